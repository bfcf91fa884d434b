package com.galvolin.engine.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CreateOrderRequest;

import org.json.JSONObject;

class GalvolinPayOrderRequest extends CreateOrderRequest {
	
	final GalvolinPaymentManagerImpl paymentManager;
	
	private final PaymentManager.PaymentRequest paymentRequest3;

	GalvolinPayOrderRequest(GalvolinPaymentManagerImpl paymentManager3, String str, PaymentManager.PaymentRequest paymentRequest, PaymentManager.PaymentRequest paymentRequest3) {
		super(str, paymentRequest);
		paymentManager = paymentManager3;
		this.paymentRequest3 = paymentRequest3;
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
		new Handler(Looper.getMainLooper()).post(new RequestGalvolinPayTask(this, paymentRequest3, orderId));
		GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.Event("CREATE_ORDER").put("orderId", orderId).put("amount", new StringBuilder(String.valueOf(paymentRequest3.getAmount())).toString()).put("productId", paymentRequest3.getProductId()).put("currency", paymentRequest3.getCurrency()).put("gameCoinAmount", new StringBuilder(String.valueOf(paymentRequest3.getGameCoinAmount())).toString()).put("paymentType", "galvolin"));
	}
}
