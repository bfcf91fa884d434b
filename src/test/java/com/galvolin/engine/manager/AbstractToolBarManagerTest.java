package com.galvolin.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.baidu.gamesdk.BDGameSDK;
import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.handler.AccountEventHandler;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AbstractToolBarManagerTest extends SdkTestBase {

	@Test
	public void floatingWindowAccountSwitchLogsOutAndTellsTheGame() throws Exception {
		Bundle settings = shadowOf(app().getPackageManager())
				.getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
		settings.putString("galvolin.platform", "baidu");
		try {
			game = Robolectric.buildActivity(AppActivity.class).setup().get();
		} finally {
			settings.putString("galvolin.platform", "galvolin");
		}
		GalvolinController.UserSession session = GalvolinController.getInstance().getUserSession();
		waitUntil(() -> session.getActiveUser() != null);
		int[] changes = new int[1];
		GalvolinPlatform.getInstance().getToolBarManager().registerAccountEvent(game, new AccountEventHandler() {
			protected void onAccountLogout() {
			}

			protected void onAccountLogin() {
			}

			protected void onAccountChange() {
				changes[0]++;
			}
		});

		BDGameSDK.fireAccountChange(-20); // the user cancels the switch
		assertEquals(0, changes[0]);
		assertNotNull(session.getActiveUser());
		BDGameSDK.fireAccountChange(0);
		assertEquals(1, changes[0]);
		assertNull(session.getActiveUser());
		BDGameSDK.fireSessionInvalid(0);
		assertEquals(2, changes[0]);
	}
}
