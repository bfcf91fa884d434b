/*
 * Carries a created order id and its payment request to
 * GalvolinPaymentManagerImpl.requestGalvolinPay. It reaches the manager through the order request
 * that posted this task to the main looper.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.manager.PaymentManager;

class RequestGalvolinPayTask implements Runnable {

	final GalvolinPayOrderRequest orderRequest;
	
	private final PaymentManager.PaymentRequest paymentRequest;
	
	private final String orderId;

	RequestGalvolinPayTask(GalvolinPayOrderRequest galvolinPayOrderRequest, PaymentManager.PaymentRequest paymentRequest, String orderId) {
		orderRequest = galvolinPayOrderRequest;
		this.paymentRequest = paymentRequest;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		orderRequest.paymentManager.requestGalvolinPay(paymentRequest, orderId);
	}
}
