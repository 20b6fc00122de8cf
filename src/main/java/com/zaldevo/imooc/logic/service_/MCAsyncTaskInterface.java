/*
 * Work, completion and progress hooks for an MCAsyncTask.
 */
package com.zaldevo.imooc.logic.service_;

public interface MCAsyncTaskInterface {
	String DoInBackground(MCAsyncTask mcAsyncTask);

	void DoAfterExecute(String resultStr);

	void onProgressUpdate(Integer values);
}
