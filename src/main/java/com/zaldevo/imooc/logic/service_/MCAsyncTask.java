/*
 * Delegates to an MCAsyncTaskInterface: DoInBackground runs off the main thread, and its string
 * goes to DoAfterExecute on the main thread.
 */
package com.zaldevo.imooc.logic.service_;

import android.os.AsyncTask;

public class MCAsyncTask extends AsyncTask<Integer, Integer, String> {
	private MCAsyncTaskInterface taskInterface;

	public MCAsyncTask(MCAsyncTaskInterface taskInterface) {
		this.taskInterface = taskInterface;
	}

	@Override
	protected String doInBackground(Integer... params) {
		// Passes itself; the Integer params are not forwarded.
		return taskInterface.DoInBackground(this);
	}

	@Override
	protected void onPostExecute(String result) {
		taskInterface.DoAfterExecute(result);
	}
}
