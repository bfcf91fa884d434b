/*
 * Builds a GalvolinPlatform whose run config names one third-party platform by class and gives it
 * a name parameter. It then checks that ShareManager lists that platform, routes a share request
 * to it and refuses a name that was never configured. Wechat records each request in a static list
 * and answers by dispatching a success ShareEvent on the controller's event manager. Heard records
 * which ShareHandler callback the share manager invoked, so each test result is a list of outcome
 * words.
 */
package com.galvolin.engine.thirdplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.ShareEvent;
import com.galvolin.event.handler.ShareHandler;
import com.galvolin.manager.ShareManager;
import com.galvolin.manager.ShareManager.ShareRequest;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ThirdPlatformRegistryTest extends SdkTestBase {

	/** The game's share platform: it takes the request and its SDK answers at once. */
	public static class Wechat extends BaseThirdPlatform {
		/**
		 * Static because the platform instance is made from its class name, not by the test, so
		 * the test reads the requests through the class.
		 */
		static final List<ShareRequest> shared = new ArrayList<ShareRequest>();

		public Wechat(Map<String, String> params) {
			super(params);
		}

		/**
		 * The name comes from the config params, so the "name" entry decides what ShareManager
		 * lists and matches against.
		 */
		public String getName() {
			return getParam("name");
		}

		public int getIconResource() {
			return 0;
		}

		public void requestLogin() {
		}

		public void requestShare(ShareRequest request) {
			shared.add(request);
			// Answers before returning, so the handler already has its result when requestShare
			// comes back to the test.
			GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(ShareEvent.SUCCESS));
		}
	}

	private static class Heard extends ShareHandler {
		final List<String> results = new ArrayList<String>();

		protected void onShareSuccess() {
			results.add("success");
		}

		protected void onShareFailed() {
			results.add("failed");
		}

		protected void onShareCancel() {
			results.add("cancel");
		}
	}

	@Test
	public void shareGoesToTheConfiguredPlatformAndAnUnknownOneIsRefused() throws Exception {
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
		// the game hands its platforms in through the run config
		new GalvolinPlatform(new GalvolinRunConfig(game, game.getPackageManager().getApplicationInfo(
				game.getPackageName(), PackageManager.GET_META_DATA).metaData).addThirdPlatform(new ThirdPlatformConfig(
				"ThirdPlatformRegistryTest$Wechat", Collections.singletonMap("name", "wechat"))), null);
		// The config gave the nested class's binary name "ThirdPlatformRegistryTest$Wechat" with
		// name "wechat", so "wechat" is the only enabled name.
		ShareManager share = GalvolinPlatform.getInstance().getShareManager();
		assertEquals(Collections.singletonList("wechat"), share.getEnabledPlatformNames());
		assertTrue(share.isPlatformEnabled("wechat"));

		Heard first = new Heard();
		ShareRequest request = new ShareRequest().setMessage("come and play");
		share.requestShare(game, "wechat", request, first);
		assertEquals(Collections.singletonList(request), Wechat.shared);
		assertEquals(Collections.singletonList("success"), first.results);

		Heard second = new Heard();
		// An unknown name reaches onShareFailed on its own handler; nothing is passed to Wechat,
		// and the first handler gets no second result.
		share.requestShare(game, "weibo", new ShareRequest(), second);
		assertEquals(Collections.singletonList("failed"), second.results);
		assertEquals(1, Wechat.shared.size());
		assertEquals(1, first.results.size());
	}
}
