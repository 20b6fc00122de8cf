// 友盟分享 SDK 的替身：open() 不分享，以第一个平台回调开始与成功
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
	private SHARE_MEDIA[] displayList;
	private UMShareListener listener;

	public ShareAction(Activity activity) {
	}

	public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
		this.displayList = displayList;
		return this;
	}

	/**
	 * The media is dropped here, unlike the SDK, which attaches it to the share.
	 */
	public ShareAction withMedia(UMWeb web) {
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public void open() {
		listener.onStart(displayList[0]);
		listener.onResult(displayList[0]);
	}
}
