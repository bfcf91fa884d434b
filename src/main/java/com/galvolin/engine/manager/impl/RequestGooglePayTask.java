/*
 * Carries a created order id and its payment request to PaymentManagerImpl.requestGooglePay. It
 * reaches the manager through the GooglePayOrderRequest that posted this task to the main looper.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.manager.PaymentManager;

class RequestGooglePayTask implements Runnable {
	final GooglePayOrderRequest orderRequest;
	private final PaymentManager.PaymentRequest paymentRequest;
	private final String orderId;

	RequestGooglePayTask(GooglePayOrderRequest googlePayOrderRequest, PaymentManager.PaymentRequest paymentRequest, String orderId) {
		this.orderRequest = googlePayOrderRequest;
		this.paymentRequest = paymentRequest;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		this.orderRequest.paymentManager.requestGooglePay(this.paymentRequest, this.orderId);
	}
}
