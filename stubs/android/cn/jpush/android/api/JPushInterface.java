// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (the real SDK can't be had).
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push service entry. {@link #initContext} (a test hook) holds the context init was called with.
 */
public class JPushInterface {

	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	public static Context initContext;

	/**
	 * This only records the context; the SDK's real init also starts the push service.
	 */
	public static void init(Context context) {
		initContext = context;
	}
}
