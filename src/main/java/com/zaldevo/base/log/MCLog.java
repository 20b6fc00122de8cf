/*
 * Sends debug messages to Android's Log.d under the given tag.
 */
package com.zaldevo.base.log;

import android.util.Log;

public class MCLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
