/*
 * Runs the game activity under Robolectric with the manifest setting galvolin.platform set to
 * baidu. It checks what the SDK's user, toolbar and payment managers report for each result that
 * the static BDGameSDK fields are set to return. Those fields, the token and the recorded
 * lifecycle calls on ActivityAnalytics and ActivityAdPage are static and shared across tests, so
 * chooseBaidu resets all of them before each test. startBaidu detects that login has finished
 * through the game's own AppActivity log, not through a listener, then reads the user from the
 * user manager.
 */
package com.galvolin.engine.sdkproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractUserManager;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.engine.manager.impl.PaymentTest;
import com.galvolin.engine.manager.impl.PaymentTest.PayResult;
import com.galvolin.entity.User;
import com.galvolin.event.handler.AccountEventHandler;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The game on the Baidu platform (settings galvolin.platform=baidu): init, login, logout, switch,
 * floating-window account events, pay and lifecycle through the Baidu SDK stand-in.
 */
public class BaiduPlatformTest extends SdkTestBase {
	/**
	 * Kept so a test can drive the later lifecycle steps (pause, stop, destroy) of the activity it
	 * set up.
	 */
	private ActivityController<AppActivity> controller;

	@Before
	public void chooseBaidu() {
		// Writes into the package's live metadata before any activity is built, so the game
		// started afterwards runs with baidu as its platform.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
				.applicationInfo.metaData.putString("galvolin.platform", "baidu");
		// Defaults for every test: init and login return 0, and pay returns -31, which
		// payCreatesTheOrderAndReportsTheBaiduResult maps to result code 2.
		BDGameSDK.initResult = 0;
		BDGameSDK.loginResult = 0;
		BDGameSDK.payResult = -31;
		// Logging out here means no token from an earlier test carries over through BDGameSDK's
		// static state.
		BDGameSDK.logout();
		// These lists are static, so they are emptied before each test;
		// lifecycleReachesAnalyticsAndAdPage compares them as exact lists.
		ActivityAnalytics.calls.clear();
		ActivityAdPage.calls.clear();
	}

	/** Starts the game, which inits the Baidu platform and logs in; the game's handler has the user. */
	private User startBaidu() throws Exception {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		game = controller.get();
		// The game's login handler writes "logged in: " to the AppActivity log, so this waits for
		// the whole init-then-login chain before the user is read.
		waitUntil(() -> gameLog("logged in: "));
		return users().getUserInfo();
	}

	/** The game's own log (its init callback and login handler write it). */
	private static boolean gameLog(String text) {
		// Matches by prefix, so "logged in: " alone matches any user, while a full string with id
		// and name pins one user.
		return ShadowLog.getLogsForTag("AppActivity").stream().anyMatch(l -> l.msg.startsWith(text));
	}

	private static AbstractUserManager users() {
		return GalvolinPlatform.getInstance().getUserManager();
	}

	@Test
	public void initLogsInWithTheBaiduTokenAsThirdParty() throws Exception {
		User user = startBaidu();
		assertTrue(gameLog("platform init: 0"));
		assertTrue(gameLog("logged in: " + user.getUserId() + " " + user.getDisplayName()));
		assertEquals("baidu", user.getThirdPlatformName());
		// The third-party user id is the Baidu login access token itself.
		assertEquals(BDGameSDK.getLoginAccessToken(), user.getThirdPlatfromUserId());

		// Each attempt gets its own loginResult and a fresh listener, so the code seen belongs to
		// that attempt: -20 gives 1 and -21 gives 2.
		BDGameSDK.loginResult = -20;
		LoginResult cancel = listenLogin();
		users().login();
		waitUntil(() -> cancel.code != null);
		assertEquals(Integer.valueOf(1), cancel.code);
		BDGameSDK.loginResult = -21;
		LoginResult failed = listenLogin();
		users().login();
		waitUntil(() -> failed.code != null);
		assertEquals(Integer.valueOf(2), failed.code);
	}

	@Test
	public void failedInitIsReportedAndNoLoginStarts() throws Exception {
		// Set before setup because init runs as the activity starts; the game's init callback then
		// logs "platform init: -2".
		BDGameSDK.initResult = -2;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		game = controller.get();
		waitUntil(() -> gameLog("platform init: -2"));
		// After settle, a null token shows that no login followed the failed init.
		settle();
		assertNull(BDGameSDK.getLoginAccessToken());
		// no ad page or analytics was made: the lifecycle passes them by and raises nothing
		controller.pause().stop().destroy();
		// An exception logged under the GalvolinSDK tag would carry a throwable; none may appear
		// while an uninitialized game goes through its lifecycle.
		assertTrue(ShadowLog.getLogsForTag("GalvolinSDK").stream().noneMatch(l -> l.throwable != null));
	}

	@Test
	public void switchUserLogsInAnewAndLogoutEnds() throws Exception {
		User first = startBaidu();
		LoginResult result = listenLogin();
		users().switchUser();
		waitUntil(() -> result.code != null);
		// The switch must give a different user id, and that new user must be the one the manager
		// now holds.
		assertNotEquals(first.getUserId(), result.user.getUserId());
		assertEquals(result.user, users().getUserInfo());

		users().logout();
		assertNull(users().getUserInfo());
		assertNull(BDGameSDK.getLoginAccessToken());
		// the token is forgotten: no order is made and the pay fails
		BDGameSDK.lastOrder = null;
		PayResult after = PaymentTest.pay("gems105", 1.05f);
		waitUntil(() -> after.code != null);
		assertEquals(Integer.valueOf(2), after.code);
		assertNull(BDGameSDK.lastOrder);
	}

	@Test
	public void floatingWindowAccountChangeAndSessionInvalidLogOut() throws Exception {
		startBaidu();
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
		// A non-zero result leaves the user logged in and calls no handler; 0 calls
		// onAccountChange once and clears the user.
		BDGameSDK.fireAccountChange(-20);
		assertEquals(0, changes[0]);
		assertTrue(users().getUserInfo() != null);
		BDGameSDK.fireAccountChange(0);
		assertEquals(1, changes[0]);
		assertNull(users().getUserInfo());

		LoginResult again = listenLogin();
		users().login();
		waitUntil(() -> again.code != null);
		// Session invalid with 0 takes the same onAccountChange path, which brings the count to 2
		// and clears the user again.
		BDGameSDK.fireSessionInvalid(0);
		assertEquals(2, changes[0]);
		assertNull(users().getUserInfo());
	}

	@Test
	public void payCreatesTheOrderAndReportsTheBaiduResult() throws Exception {
		startBaidu();
		// Pairs of {Baidu pay result, expected SDK result code}; the first pair is the default
		// that chooseBaidu sets.
		int[][] codes = { { -31, 2 }, { 0, 0 }, { -30, 1 }, { -32, 3 } };
		for (int[] code : codes) {
			BDGameSDK.payResult = code[0];
			BDGameSDK.lastOrder = null;
			PayResult result = PaymentTest.pay("gems105", 1.05f);
			waitUntil(() -> result.code != null);
			assertEquals(Integer.valueOf(code[1]), result.code);
			// A price of 1.05 becomes 105 cents, and the ratio 10 is checked on every order,
			// whatever the pay result.
			assertEquals(105, BDGameSDK.lastOrder.getTotalPriceCent());
			assertEquals(10, BDGameSDK.lastOrder.getRatio());
			if (code[1] == 0) {
				// Only on success does the result carry the order id, equal to the order's
				// cooperator serial, and the product id.
				assertEquals(BDGameSDK.lastOrder.getCooperatorOrderSerial(), result.orderId);
				assertEquals("gems105", result.productId);
			}
		}
		UserInfoCache cache = GalvolinController.getInstance().getUserInfoCache();
		// Keeps the cached id and name and swaps only the token, so the token is the one
		// difference from the working pays above.
		cache.saveLoginInfo(cache.getUserId(), cache.getUserName(), "expired");
		// the order can't be made: the Baidu pay fails
		PayResult expired = PaymentTest.pay("gems105", 1.05f);
		waitUntil(() -> expired.code != null);
		assertEquals(Integer.valueOf(2), expired.code);
	}

	@Test
	public void lifecycleReachesAnalyticsAndAdPage() throws Exception {
		startBaidu();
		controller.pause().stop().destroy();
		// Analytics sees only resume and pause, while the ad page also sees stop and destroy; the
		// exact lists allow no extra or repeated call.
		assertEquals(Arrays.asList("onResume", "onPause"), ActivityAnalytics.calls);
		assertEquals(Arrays.asList("onResume", "onPause", "onStop", "onDestroy"), ActivityAdPage.calls);
	}
}
