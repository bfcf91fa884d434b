package com.galvolin.engine.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CreateOrderRequest;

import org.json.JSONObject;

class GooglePayOrderRequest extends CreateOrderRequest {
	
	final PaymentManagerImpl paymentManager;
	
	private final PaymentManager.PaymentRequest paymentRequest2;

	GooglePayOrderRequest(PaymentManagerImpl paymentManager2, String str, PaymentManager.PaymentRequest paymentRequest, PaymentManager.PaymentRequest paymentRequest2) {
		super(str, paymentRequest);
		paymentManager = paymentManager2;
		this.paymentRequest2 = paymentRequest2;
	}

	@Override
	protected void onCreateOrderFailed(int errorCode, String message) {
		switch (errorCode) {
			case -16:
				paymentManager.notifyUserTokenUnavailable();
				break;
			default:
				paymentManager.notifyPayFailed();
				break;
		}
	}

	@Override
	protected void onCreateOrderSuccess(String orderId, JSONObject res) {
		new Handler(Looper.getMainLooper()).post(new RequestGooglePayTask(this, paymentRequest2, orderId));
		GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.Event("CREATE_ORDER").put("orderId", orderId).put("amount", new StringBuilder(String.valueOf(paymentRequest2.getAmount())).toString()).put("productId", paymentRequest2.getProductId()).put("currency", paymentRequest2.getCurrency()).put("gameCoinAmount", new StringBuilder(String.valueOf(paymentRequest2.getGameCoinAmount())).toString()).put("paymentType", "google"));
	}
}
