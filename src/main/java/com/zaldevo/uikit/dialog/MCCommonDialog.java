/*
 * Yes/no download prompt: yes queues path into the files folder under the name target and starts
 * the queue worker; no just closes.
 */
package com.zaldevo.uikit.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zaldevo.base.download.MCDownloadQueue;

import java.io.File;

public class MCCommonDialog extends DialogFragment {
	private String target;
	private String path;

	public MCCommonDialog(String target, String path, int mcType) {
		this.target = target;
		this.path = path;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle("下载").setMessage("是否下载" + target + "？")
				.setPositiveButton("是", (dialog, which) -> {
					// e.g. target yes lands at files/yes.
					MCDownloadQueue.getInstance().addTask(path, new File(getActivity().getFilesDir(), target));
					// Needed because addTask alone downloads nothing.
					MCDownloadQueue.getInstance().initQueue();
				}).setNegativeButton("否", null).create();
	}
}
