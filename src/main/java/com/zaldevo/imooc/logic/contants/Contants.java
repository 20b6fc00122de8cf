/*
 * Keys and values shared across screens: the uid key and its logged-out value, the login and
 * logout broadcast actions, and preference names.
 */
package com.zaldevo.imooc.logic.contants;

public class Contants {
	public static final String UID = "uid";
	/**
	 * The uid read back when none is saved; PreprocessParams and MCLoginProxy compare against it.
	 */
	public static final String DEFAULT_UID = "-1";
	public static final String USER_LOGIN_ACTION = "cn.com.jalnorio.mooc.USER_LOGIN";
	public static final String USER_LOGOUT_ACTION = "cn.com.jalnorio.mooc.USER_LOGOUT";
	public static final String FIRST_ENTER = "first_enter";
	public static final String USERINFO_FILE = "userinfo";
	public static final String ADDRESS = "address";
	public static final String SITE_CODE = "site_code";
	public static final String LEARNSPACEADDRESS = "learnspace_address";
}
