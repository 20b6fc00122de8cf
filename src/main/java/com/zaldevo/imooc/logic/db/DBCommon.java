/*
 * Content URIs for the provider's tables; the last path segment of each is the table DBProvider
 * acts on.
 */
package com.zaldevo.imooc.logic.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class DBCommon {
	/**
	 * Must match the authority the provider is registered under.
	 */
	public static final String AUTHORITY = "cn.com.jalnorio.mooc.db";

	public static final class MsgColumns implements BaseColumns {
		public static final Uri CONTENT_URI_MSG = Uri.parse("content://" + AUTHORITY + "/msg");
	}

	public static final class UserColumns implements BaseColumns {
		public static final Uri CONTENT_URI_USER = Uri.parse("content://" + AUTHORITY + "/user");
	}
}
