/*
 * Reacts only to the JPush notification-opened broadcast, starting AppActivity with the
 * notification's extras; any other action is ignored.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class UserJpushReceiver extends BroadcastReceiver{

	private static final String TAG = "JPush";

	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知  "+ context.toString());

			//打开自定义的Activity
			Intent i = new Intent(context, AppActivity.class);
			i.putExtras(bundle);
			// NEW_TASK is required when starting an activity from a receiver's context; CLEAR_TOP
			// removes any activities above an existing AppActivity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);

		}
	}
}
