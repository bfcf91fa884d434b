package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.content.Context;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.ActivityStack;

/**
 * Answers which activity is on top, from the application-wide ActivityStack.
 */
public class ActivityTracker {

	public Activity getActiveActivity() {
		return ActivityStack.getInstance().getTopActivity();
	}

	/**
	 * The activity on top, else the game's context.
	 */
	public Context getCurrentContext() {
		Activity active = getActiveActivity();
		// Falls back so callers get a context even before any activity is tracked.
		return active != null ? active : GalvolinController.getInstance().getContext();
	}

	public void finishActivity(Activity activity) {
		// A null activity is ignored.
		if (activity != null)
			activity.finish();
	}
}
