/*
 * Application start: keeps a static handle, runs MCInitInformation.initPluginParams, and registers
 * ActivityManager to track every activity.
 */
package com.jalnorio.imooc.ui.index;

import android.app.Application;

import com.zaldevo.imooc.ui.ActivityManager;

public class MCMainApplication extends Application {
	private static MCMainApplication instance;

	public static MCMainApplication getInstance() {
		// Null until onCreate has run.
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		MCInitInformation.initPluginParams(this);
		registerActivityLifecycleCallbacks(ActivityManager.getInstance());
	}
}
