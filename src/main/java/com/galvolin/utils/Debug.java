package com.galvolin.utils;

import android.util.Log;

/**
 * Log helpers; messages without a tag go under the SDK's own tag.
 */
public class Debug {
	/**
	 * Tag of the overloads without a tag; tests find the SDK's log lines under it.
	 */
	private static final String TAG = "GalvolinSDK";

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void w(Throwable e) {
		Log.w(TAG, e);
	}
}
