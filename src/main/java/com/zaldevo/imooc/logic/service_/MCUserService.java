/*
 * loginOut clears session cookies from both the network cookieManager and the WebView store, so
 * neither requests nor pages stay signed in.
 */
package com.zaldevo.imooc.logic.service_;

import android.content.Context;
import android.webkit.CookieManager;

import com.zaldevo.base.network.MCNetwork;

public class MCUserService {
	public void loginOut(Context context) {
		MCNetwork.cookieManager.getCookieStore().removeAll();
		CookieManager.getInstance().removeAllCookies(null);
	}
}
