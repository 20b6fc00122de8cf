/*
 * Enables JavaScript and DOM storage on the given WebView.
 */
package com.zaldevo.imooc.logic.utils;

import android.webkit.WebView;

public class WebViewUtil {
	public static void configWebview(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
	}
}
