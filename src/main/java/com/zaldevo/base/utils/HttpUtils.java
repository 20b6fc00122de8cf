/*
 * Undoes URL encoding of the separators in a url, and copies network session cookies into the
 * WebView cookie store.
 */
package com.zaldevo.base.utils;

import com.zaldevo.base.network.MCNetwork;

import java.net.HttpCookie;

public class HttpUtils {
	public static String encodeUrl(String url) {
		// e.g. a%3Fb+c becomes a?b%20c.
		return url.replace("%3A", ":").replace("%2F", "/").replace("%3F", "?").replace("%3D", "=")
				.replace("%26", "&").replace("%23", "#").replace("+", "%20");
	}

	public static void setCookies(String url) {
		for (HttpCookie cookie : MCNetwork.cookieManager.getCookieStore().getCookies()) {
			android.webkit.CookieManager.getInstance().setCookie(url, cookie.getName() + "=" + cookie.getValue());
		}
	}
}
