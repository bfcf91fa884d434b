// Stand-in for the Baidu game SDK's com.baidu.gamesdk.ActivityAnalytics (the real SDK can't be had).
package com.baidu.gamesdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity statistics; records each lifecycle call ("onResume", "onPause") in {@link #calls} so a
 * test can see them.
 */
public class ActivityAnalytics {

	public static final List<String> calls = new ArrayList<String>();

	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		calls.add("onResume");
	}

	public void onPause() {
		calls.add("onPause");
	}
}
