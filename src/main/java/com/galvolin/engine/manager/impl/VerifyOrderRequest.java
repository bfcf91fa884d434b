/*
 * Reports the server's verification of a purchase for an order. On success it consumes the
 * purchase, notifies PaymentManagerImpl with the order and product ids and tracks VERIFIED_ORDER.
 * A failure that rejects the purchase consumes it and reports a pay failure. Server or network
 * trouble instead schedules a fresh verification through VerifyPurchaseTask.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.NetworkCode;
import com.galvolin.network.UpdateOrderRequest;
import com.galvolin.utils.Debug;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyOrderRequest extends UpdateOrderRequest {

	final PaymentManagerImpl paymentManager;

	private final String orderId;

	private final String purchaseToken;

	private final String purchaseData;

	private final String signature;

	VerifyOrderRequest(PaymentManagerImpl paymentManagerImpl, String userToken, int orderStatus, Map googleToken, String orderId, String purchaseToken, String purchaseData, String signature) {
		// orderStatus and googleToken go to the base request; the other values are kept for
		// consuming, notifying and a retry.
		super(userToken, orderStatus, googleToken);
		paymentManager = paymentManagerImpl;
		this.orderId = orderId;
		this.purchaseToken = purchaseToken;
		this.purchaseData = purchaseData;
		this.signature = signature;
	}

	@Override
	protected void onUpdateOrderFailed(int errorCode, String message) {
		Debug.i("onUpdateOrderFailed", "orderId : " + orderId);
		// Client-side errors are positive or -1 (no network); -10 and a verify timeout are the server's
		// own trouble. Only the rest say the purchase itself is bad.
		if (errorCode < 0 && errorCode != NetworkCode.SERVER_ERROR && errorCode != NetworkCode.NETWORK_NOT_AVAILABLE
				&& errorCode != NetworkCode.PAY_VERIFY_ORDER_TIMED_OUT) {
			// For example, a positive errorCode such as 3 fails the first test and is retried,
			// while a negative code matching none of the three constants reaches this branch.
			Debug.i("GooglePayManager", "Sign error , Consume this purchase.");
			paymentManager.consumePurchase(purchaseToken);
			paymentManager.notifyPayFailed();
		} else {
			Debug.i("GooglePayManager", "Server or network error , Try to update it one minute later.");
			// 60000 ms is the one-minute delay, and the task verifies purchaseData and signature
			// again through the manager rather than resending this request.
			GalvolinController.getInstance().post2MainThreadDelayed(new VerifyPurchaseTask(this, purchaseData, signature), 60000);
		}
	}

	@Override
	protected void onUpdateOrderSuccess() {
		Debug.i("onUpdateOrderSuccess", "orderId : " + orderId);
		Debug.i("onUpdateOrderSuccess", "Consume this purchase.");
		// The purchase is consumed before productId is parsed, so a JSONException skips
		// notifyPaySuccess but not the consume or the tracking event below.
		paymentManager.consumePurchase(purchaseToken);
		try {
			paymentManager.notifyPaySuccess(orderId, new JSONObject(purchaseData).getString("productId"));
		} catch (JSONException e) {
			Debug.w(e);
		}
		GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.Event("VERIFIED_ORDER").put("orderId", orderId));
	}
}
