/*
 * Checks the game's push wiring: the application hands its context to JPushInterface.init, and the
 * receiver the manifest registers for the notification-opened action starts AppActivity carrying
 * the push's extra. A message-received push sent to the same receiver starts nothing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.SdkTestBase;

import org.junit.Test;

import java.util.List;

/**
 * Push: the application starts JPush, and opening a notification brings up the game with the
 * push's extras.
 */
public class UserJpushReceiverTest extends SdkTestBase {

	@Test
	public void openedNotificationStartsTheGameOtherPushesAreIgnored() throws Exception {
		// init stores the context it was given, so this proves the application called it with
		// itself.
		assertSame(app(), JPushInterface.initContext);
		// delivered as the system does to the receiver the manifest names for the action
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra("cn.jpush.android.EXTRA", "{\"gift\":\"7\"}");
		// Asks the package manager which receivers the manifest declares for this action; exactly
		// one must match.
		List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(push, 0);
		assertEquals(1, receivers.size());
		((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app(), push);
		Intent started = shadowOf(app()).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("{\"gift\":\"7\"}", started.getStringExtra("cn.jpush.android.EXTRA"));
		// The flags must be exactly new task plus clear top, with no others set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());

		new UserJpushReceiver().onReceive(app(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
				.putExtra("cn.jpush.android.MESSAGE", "hello"));
		// getNextStartedActivity already removed the earlier start, so null means this broadcast
		// started no activity.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
