/*
 * Short toasts; tests check messages through the latest toast's text.
 */
package com.zaldevo.uikit.toast;

import android.content.Context;
import android.widget.Toast;

public class MCToast {
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
