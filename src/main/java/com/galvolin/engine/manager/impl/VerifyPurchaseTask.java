/*
 * Restarts verification of a purchase by passing its stored purchaseData and signature to
 * PaymentManagerImpl.verifyPurchase with true. It reaches the manager through the
 * VerifyOrderRequest that scheduled it.
 */
package com.galvolin.engine.manager.impl;

class VerifyPurchaseTask implements Runnable {

	final VerifyOrderRequest verifyRequest;
	
	private final String purchaseData;
	
	private final String signature;

	VerifyPurchaseTask(VerifyOrderRequest verifyRequestP, String purchaseData2, String signature2) {
		verifyRequest = verifyRequestP;
		purchaseData = purchaseData2;
		signature = signature2;
	}

	@Override
	public void run() {
		verifyRequest.paymentManager.verifyPurchase(purchaseData, signature, true);
	}
}
