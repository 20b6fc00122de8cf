package com.zaldevo.imooc.logic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer or the mail app from a url whose decoded text holds a marker word followed by
 * the number or address.
 */
public class Utils {
	public static void callPhone(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + after(url, "打电话"))));
	}

	public static void sendEmail(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + after(url, "发邮件"))));
	}

	private static String after(String url, String marker) {
		String text = Uri.decode(url);
		return text.substring(text.indexOf(marker) + marker.length());
	}
}
