/*
 * Wraps one private preferences file per instance; reads default to "" and writes commit before
 * returning.
 */
package com.zaldevo.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class MCUserDefaults {
	private SharedPreferences sp;

	public static MCUserDefaults getUserDefaults(Context context, String fileName) {
		MCUserDefaults userDefaults = new MCUserDefaults();
		userDefaults.sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return userDefaults;
	}

	public String getString(String key) {
		// MCSaveData relies on the "" for a missing key to fall back to DEFAULT_UID.
		return sp.getString(key, "");
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public void clearData(Context context) {
		sp.edit().clear().commit();
	}
}
