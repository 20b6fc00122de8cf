/*
 * Global mutable site settings. RequestUrl.initUrl builds every endpoint from SITE_LOCAL_URL, so
 * that value must be set before it runs.
 */
package com.zaldevo.imooc.logic.utils;

public class Const {
	public static String SITECODE = "";
	public static String BASE_PATH = "";
	public static boolean SHOW_USERNAME = true;
	public static String USERNAME = "";
	public static String PASSWORD = "";
	public static String DOWNURL = "";
	public static String[] SENDMAIL = {};
	public static String SITE_LOCAL_URL = "https://learnspace.example";
	public static boolean IS_YOUXUN_DEAF = false;
	public static boolean IS_ZQ = false;
}
