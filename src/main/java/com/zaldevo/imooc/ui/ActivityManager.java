/*
 * Lifecycle callbacks registered by MCMainApplication: each created activity is added and removed
 * again when destroyed, so killAll can finish all that are still alive. The other callbacks do
 * nothing.
 */
package com.zaldevo.imooc.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// 记录打开的界面
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
	private static ActivityManager instance = new ActivityManager();
	/**
	 * Holds each activity until its onActivityDestroyed.
	 */
	private List<Activity> activities = new ArrayList<Activity>();

	public static ActivityManager getInstance() {
		return instance;
	}

	public void killAll() {
		// Loops over a copy, so removals by onActivityDestroyed cannot disturb the iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
