/*
 * Static helpers over the user preference file: saveUserInfo stores the uid, getUserInfo reads any
 * key, and clearUser erases every key, after which the uid reads as DEFAULT_UID.
 */
package com.zaldevo.imooc.logic.save;

import android.content.Context;

import com.jalnorio.imooc.logic.model.MCMyUserModel;
import com.zaldevo.base.storage.MCUserDefaults;
import com.zaldevo.imooc.logic.contants.Contants;

// 未登录时 UID 为 DEFAULT_UID
public class MCSaveData {

	private static MCUserDefaults user(Context context) {
		return MCUserDefaults.getUserDefaults(context, "user");
	}

	public static Object getUserInfo(String key, Context context) {
		String value = user(context).getString(key);
		// Only the uid key gets a fallback; other missing keys return "".
		return value.isEmpty() && key.equals(Contants.UID) ? Contants.DEFAULT_UID : value;
	}

	public static void saveUserInfo(MCMyUserModel user, Context context) {
		user(context).putString(Contants.UID, user.id);
	}

	public static void clearUser(Context context) {
		user(context).clearData(context);
	}

	public static void saveUserLoginId(String loginId, Context context) {
		// Kept under its own key; clearUser removes it too.
		user(context).putString("loginId", loginId);
	}
}
