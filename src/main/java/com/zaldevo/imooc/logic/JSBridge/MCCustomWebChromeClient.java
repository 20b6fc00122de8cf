/*
 * Adds nothing to WebChromeClient's defaults; the constructor body is empty.
 */
package com.zaldevo.imooc.logic.JSBridge;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class MCCustomWebChromeClient extends WebChromeClient {

	public MCCustomWebChromeClient(Activity activity) {
	}
}
