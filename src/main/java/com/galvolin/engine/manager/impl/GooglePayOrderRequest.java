/*
 * Handles the result of a server-side order creation for Google payments. A failure becomes a
 * token or payment failure notice on PaymentManagerImpl. A success hands the new order id to
 * RequestGooglePayTask on the main thread and records a CREATE_ORDER tracking event tagged
 * "google".
 */
package com.galvolin.engine.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CreateOrderRequest;
import com.galvolin.network.NetworkCode;

import org.json.JSONObject;

class GooglePayOrderRequest extends CreateOrderRequest {
	
	/**
	 * It is package-private so that RequestGooglePayTask can reach the manager through this
	 * request.
	 */
	final PaymentManagerImpl paymentManager;
	
	private final PaymentManager.PaymentRequest request;

	GooglePayOrderRequest(PaymentManagerImpl manager, String paymentType, PaymentManager.PaymentRequest paymentRequest, PaymentManager.PaymentRequest request) {
		// The paymentRequest argument goes to the base request, while request is kept for the pay
		// task and the tracking fields.
		super(paymentType, paymentRequest);
		paymentManager = manager;
		this.request = request;
	}

	@Override
	protected void onCreateOrderFailed(int errorCode, String message) {
		// Only TOKEN_INVALID is told apart; every other code ends in a pay failure, and the
		// message is not used.
		switch (errorCode) {
			case NetworkCode.TOKEN_INVALID:
				paymentManager.notifyUserTokenUnavailable();
				break;
			default:
				paymentManager.notifyPayFailed();
				break;
		}
	}

	@Override
	protected void onCreateOrderSuccess(String orderId, JSONObject res) {
		// Posting to the main looper runs requestGooglePay on the UI thread, and post returns at
		// once, so the tracking below does not wait for it.
		new Handler(Looper.getMainLooper()).post(new RequestGooglePayTask(this, request, orderId));
		GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.Event("CREATE_ORDER").put("orderId", orderId).put("amount", String.valueOf(request.getAmount())).put("productId", request.getProductId()).put("currency", request.getCurrency()).put("gameCoinAmount", String.valueOf(request.getGameCoinAmount())).put("paymentType", "google"));
	}
}
