/*
 * Builds a platform with two Tracker instances, logs in a registered user through the original
 * login screen, then pays twice. A pay request without a product id still produces a PayEvent but
 * no tracked event. A full request opens the pay screen and sends one CREATE_ORDER event, with the
 * same data, to each tracker. The final check hands the tracked orderId to the test server,
 * confirming that it names an order the server holds.
 */
package com.galvolin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.track.Tracker;
import com.galvolin.event.Handle;
import com.galvolin.event.PayEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.ui.pay.PayActivity;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackManagerTest extends SdkTestBase {

	/** A game's analytics tracker. */
	private static class Tracked implements Tracker {
		/**
		 * Kept in call order, so the two trackers' lists can be compared with equals.
		 */
		final List<TrackManager.TrackData> events = new ArrayList<TrackManager.TrackData>();

		public void trackEvent(TrackManager.TrackData event) {
			events.add(event);
		}
	}

	@Test
	public void createdOrderIsTrackedByEveryConfiguredTracker() throws Exception {
		Tracked first = new Tracked(), second = new Tracked();
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
		// the game hands its trackers in through the run config
		new GalvolinPlatform(new GalvolinRunConfig(game, game.getPackageManager().getApplicationInfo(
				game.getPackageName(), PackageManager.GET_META_DATA).metaData).addTracker(first).addTracker(second), null);
		String name = newName();
		register(name, "abc123456");
		assertEquals(Integer.valueOf(0), login(next(OriginalLoginActivity.class), name, "abc123456").code);

		List<Integer> results = new ArrayList<Integer>();
		// The handler receives pay results through a @Handle-annotated method, here a private one.
		GalvolinController.getInstance().getEventManager().registerEventHandler(new EventHandler() {
			@Handle(PayEvent.class)
			private void onPay(PayEvent event) {
				results.add(event.getResult());
			}
		});
		PaymentManager pay = GalvolinPlatform.getInstance().getPaymentManager();
		pay.pay(new PaymentManager.PaymentRequest().setProductName("gems")); // no product: no order
		// Waiting for the first pay's event before the second pay keeps the two results apart; no
		// event is tracked for an order that was never made.
		waitUntil(() -> results.size() == 1);
		assertEquals(0, first.events.size());

		pay.pay(new PaymentManager.PaymentRequest().setProductId("gem60").setProductName("gems")
				.setAmount(6).setGameCoinAmount(60).setCurrency("CNY").setCount(1));
		// next waits for the pay screen, and by then exactly one order event has reached each
		// tracker.
		next(PayActivity.class);
		assertEquals(1, first.events.size());
		assertEquals(first.events, second.events);
		assertEquals("CREATE_ORDER", first.events.get(0).getEventName());
		Map<String, String> params = first.events.get(0).getParams();
		// Amount and game coin count come back as float strings: 6 becomes "6.0" and 60 becomes
		// "60.0"; the payment type is "galvolin".
		assertEquals("gem60 6.0 60.0 CNY galvolin", params.get("productId") + " " + params.get("amount") + " "
				+ params.get("gameCoinAmount") + " " + params.get("currency") + " " + params.get("paymentType"));
		assertTrue(server.setPaid(params.get("orderId"))); // the server's order
	}
}
