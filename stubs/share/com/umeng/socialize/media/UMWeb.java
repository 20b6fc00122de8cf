// 友盟分享 SDK 的替身
package com.umeng.socialize.media;

public class UMWeb {
	/**
	 * Keeps no URL, title or thumbnail, unlike the SDK's web media.
	 */
	public UMWeb(String url) {
	}

	public void setTitle(String title) {
	}

	public void setThumb(UMImage thumb) {
	}
}
