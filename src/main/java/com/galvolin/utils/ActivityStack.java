package com.galvolin.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's live activities in creation order, and the one that is resumed.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
	/**
	 * track replaces this field, so a reference kept from before track stops being updated.
	 */
	private static ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();
	private Activity resumed;

	public static ActivityStack getInstance() {
		return instance;
	}

	/**
	 * Starts a fresh stack, holding the given activity, that follows the application's activities.
	 */
	public static void track(Application application, Activity first) {
		// Unregistering first stops the old stack from still getting callbacks.
		application.unregisterActivityLifecycleCallbacks(instance);
		instance = new ActivityStack();
		// Added by hand, since an activity created before registering gets no onActivityCreated
		// here.
		instance.addActivity(first);
		application.registerActivityLifecycleCallbacks(instance);
	}

	public void addActivity(Activity activity) {
		// contains keeps an activity from being listed twice when track and onActivityCreated both
		// add it.
		if (!activities.contains(activity))
			activities.add(activity);
	}

	/**
	 * The resumed activity, else the newest live one, else null.
	 */
	public Activity getTopActivity() {
		if (resumed != null)
			return resumed;
		// When nothing is resumed, this is the newest by creation, not the one used last.
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		addActivity(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumed = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Cleared only if the paused activity is still the one recorded, so a resume of another
		// activity that arrived first is not undone.
		if (resumed == activity)
			resumed = null;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
		// Also cleared here, so a destroyed activity is never returned as resumed.
		if (resumed == activity)
			resumed = null;
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
