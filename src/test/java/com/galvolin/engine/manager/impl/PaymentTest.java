/*
 * Each test logs in a fresh account and calls pay. That registers a PayResult on the event bus
 * before sending the request, so the outcome is caught. PayResult maps each callback to a code: 0
 * success, 1 cancel, 2 failed, 3 processing, -16 token unavailable. The web tests read the order
 * id from the started PayActivity intent before the activity is built, so the server can mark the
 * order paid first. They then feed the page's embedded js2java.payResult argument straight to the
 * activity. The store test switches the manifest payment setting to google and works the billing
 * service's class-level purchase list.
 */
package com.galvolin.engine.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.android.vending.billing.IInAppBillingService;
import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.event.handler.PayHandler;
import com.galvolin.manager.PaymentManager;
import com.galvolin.ui.pay.PayActivity;
import com.galvolin.utils.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pay from the game through the platform it creates: the SDK's web pay page, Google billing, and
 * the codes the game's PayHandler hears.
 */
public class PaymentTest extends SdkTestBase {

	/** The game's pay call, with a handler for its result. */
	public static PayResult pay(String productId, float amount) {
		PayResult result = new PayResult();
		GalvolinController.getInstance().getEventManager().registerEventHandler(result);
		GalvolinPlatform.getInstance().getPaymentManager().pay(new PaymentManager.PaymentRequest()
				.setProductId(productId).setProductName("Gems").setAmount(amount).setGameCoinAmount(60f)
				.setCount(1).setCurrency("CNY"));
		return result;
	}

	/** The web pay page the pay opened, for an order a test may first set paid, once loaded. */
	private PayActivity payPage(boolean paid) throws Exception {
		waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		// Peeking rather than taking the intent leaves it for next() to build the activity from.
		String orderId = shadowOf(app()).peekNextStartedActivity().getStringExtra("orderId");
		if (paid)
			assertTrue(server.setPaid(orderId));
		PayActivity page = next(PayActivity.class);
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.pay_szf));
		// The page's HTML arrives through loadDataWithBaseURL, so its presence means the order's
		// page has loaded.
		waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
		return page;
	}

	/** Runs the page script's js2java.payResult call, as the WebView does on load. */
	private static String runPageScript(PayActivity page) {
		String html = shadowOf((WebView) page.findViewById(R.id.pay_szf)).getLastLoadDataWithBaseURL().data;
		// The lazy group stops at the first "')", which takes the single-quoted argument as
		// written in the script.
		Matcher m = Pattern.compile("js2java\\.payResult\\('(.*?)'\\)").matcher(html);
		assertTrue(html, m.find());
		// This undoes the script's string escapes before the call. For example, it\'s becomes
		// it's, <\/div> becomes </div>, and a doubled backslash becomes one.
		page.payResult(m.group(1).replace("\\'", "'").replace("<\\/", "</").replace("\\\\", "\\"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// The message is read before confirm, because confirming dismisses the dialog and finishes
		// the page.
		confirm(dialog, page);
		return message;
	}

	private static void confirm(AlertDialog dialog, PayActivity page) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work the button click posted, so that finishing can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void webPayReportsUnpaidThenPaidOrder() throws Exception {
		startLoggedIn(newName(), "pass1234");
		PayResult unpaid = pay("gems60", 6f);
		assertEquals("订单尚未支付", runPageScript(payPage(false)));
		// An order that was never paid ends as a cancel, code 1.
		assertEquals(Integer.valueOf(1), unpaid.code);

		PayResult paid = pay("gems60", 6f);
		PayActivity page = payPage(true);
		String orderId = page.getIntent().getStringExtra("orderId");
		assertEquals("支付成功", runPageScript(page));
		assertEquals(Integer.valueOf(0), paid.code);
		assertEquals(orderId, paid.orderId);
		assertEquals("gems60", paid.productId);
	}

	@Test
	public void closingThePayPageAsksAndCancels() throws Exception {
		startLoggedIn(newName(), "pass1234");
		PayResult result = pay("gems60", 6f);
		PayActivity page = payPage(false);
		click(page, R.id.pay_close);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.tivic_pay_cancel_tips), shadowOf(ask).getMessage().toString());
		confirm(ask, page);
		assertEquals(Integer.valueOf(1), result.code);
	}

	@Test
	public void payWithExpiredTokenIsTokenUnavailable() throws Exception {
		startLoggedIn(newName(), "pass1234");
		UserInfoCache cache = GalvolinController.getInstance().getUserInfoCache();
		// The id and name are kept but the token is replaced, so the server rejects the pay
		// request and the game hears code -16.
		cache.saveLoginInfo(cache.getUserId(), cache.getUserName(), "expired");
		PayResult result = pay("gems60", 6f);
		waitUntil(() -> result.code != null);
		assertEquals(Integer.valueOf(-16), result.code);
	}

	@Test
	public void storePayIsUnpaidUntilAPurchaseIsVerifiedAndConsumed() throws Exception {
		// The meta-data must change before startLoggedIn, because the game reads it into its run
		// config in onCreate.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
				.applicationInfo.metaData.putString("galvolin.payment", "google");
		startLoggedIn(newName(), "pass1234");
		PayResult unpaid = pay("gems60", 6f);
		waitUntil(() -> unpaid.code != null);
		assertEquals(Integer.valueOf(1), unpaid.code);

		// bought on Play: the order waits while offline, and is verified on the retry once online
		String orderId = IInAppBillingService.Stub.lastPayload;
		IInAppBillingService.Stub.addPurchase("gems60", "{\"developerPayload\":\"" + orderId
				+ "\",\"purchaseToken\":\"tok1\",\"productId\":\"gems60\"}", "sig", "tok1");
		ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network, the resume-time purchase check must wait. After settle's 600 ms,
		// no code has arrived and the purchase is still owned.
		shadowOf(network).setActiveNetworkInfo(null);
		PayResult paid = new PayResult();
		GalvolinController.getInstance().getEventManager().registerEventHandler(paid);
		GalvolinPlatform.getInstance().onActivityResume();
		settle();
		assertEquals(null, paid.code);
		assertEquals(1, IInAppBillingService.Stub.ownedCount());
		shadowOf(network).setActiveNetworkInfo(online);
		// Advancing the main looper's clock by 61 seconds lets the waiting retry run now that the
		// network is back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		waitUntil(() -> paid.code != null);
		assertEquals(Integer.valueOf(0), paid.code);
		assertEquals(orderId, paid.orderId);
		// Once the server verifies the purchase, it is consumed, so none is left owned.
		assertEquals(0, IInAppBillingService.Stub.ownedCount());

		// a purchase the server doesn't know is consumed and fails
		IInAppBillingService.Stub.addPurchase("gems60",
				"{\"developerPayload\":\"nosuchorder\",\"purchaseToken\":\"tok2\",\"productId\":\"gems60\"}", "sig", "tok2");
		PayResult bad = new PayResult();
		GalvolinController.getInstance().getEventManager().registerEventHandler(bad);
		GalvolinPlatform.getInstance().onActivityResume();
		waitUntil(() -> bad.code != null);
		// A payload naming no order fails with code 2, yet the purchase is still consumed, so it
		// is not retried.
		assertEquals(Integer.valueOf(2), bad.code);
		assertEquals(0, IInAppBillingService.Stub.ownedCount());
	}

	public static class PayResult extends PayHandler {
		public Integer code;
		public String orderId, productId;

		@Override
		protected void onPaySuccess(String orderId, String productId) {
			this.orderId = orderId;
			this.productId = productId;
			code = 0;
		}

		@Override
		protected void onPayCancel() {
			code = 1;
		}

		@Override
		protected void onPayFailed() {
			code = 2;
		}

		@Override
		protected void onPayProcessing() {
			code = 3;
		}

		@Override
		protected void onUserTokenUnavailable() {
			code = -16;
		}
	}
}
