// Stand-in for the Baidu game SDK's com.baidu.gamesdk.ActivityAdPage (the real SDK can't be had).
package com.baidu.gamesdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad page shown over the game; records each lifecycle call ("onResume", "onPause", "onStop",
 * "onDestroy") in {@link #calls} so a test can see them.
 */
public class ActivityAdPage {

	public interface Listener {
		void onClose();
	}

	public static final List<String> calls = new ArrayList<String>();

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onResume() {
		calls.add("onResume");
	}

	public void onPause() {
		calls.add("onPause");
	}

	public void onStop() {
		calls.add("onStop");
	}

	public void onDestroy() {
		calls.add("onDestroy");
	}
}
