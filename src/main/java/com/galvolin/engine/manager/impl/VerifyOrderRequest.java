package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.UpdateOrderRequest;
import com.galvolin.utils.Debug;

import java.util.Map;

class VerifyOrderRequest extends UpdateOrderRequest {

	final PaymentManagerImpl paymentManager;

	private final String orderId;

	private final String purchaseToken;

	private final String purchaseData;

	private final String signature;

	VerifyOrderRequest(PaymentManagerImpl paymentManagerImpl, String userToken, int orderStatus, Map googleToken, String orderId, String purchaseToken, String purchaseData, String signature) {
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
		if (errorCode <= 0 && errorCode != -10) {
			Debug.i("GooglePayManager", "Sign error , Consume this purchase.");
			paymentManager.consumePurchase(purchaseToken);
		} else {
			Debug.i("GooglePayManager", "Server or network error , Try to update it one minute later.");
			GalvolinController.getInstance().post2MainThreadDelayed(new VerifyPurchaseTask(this, purchaseData, signature), 60000);
		}
	}

	@Override
	protected void onUpdateOrderSuccess() {
		Debug.i("onUpdateOrderSuccess", "orderId : " + orderId);
		Debug.i("onUpdateOrderSuccess", "Consume this purchase.");
		paymentManager.consumePurchase(purchaseToken);
		GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.Event("VERIFIED_ORDER").put("orderId", orderId));
	}
}
