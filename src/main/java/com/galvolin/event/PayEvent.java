/*
 * Carries one pay outcome: a result code plus order and product id strings, all set in the
 * constructor and only read back through getters.
 */
package com.galvolin.event;

/**
 * Pay result posted to PayHandler; only SUCCESS carries the order and product ids.
 */
public final class PayEvent implements Event {
	public final static int SUCCESS = 0;
	public final static int CANCEL = 1;
	public final static int FAILED = 2;
	public final static int PROCESSING = 3;
	/**
	 * Negative, unlike the 0 to 3 codes above; PayHandler routes it to onUserTokenUnavailable.
	 */
	public final static int TOKEN_UNAVAILABLE = -16;

	private int result;
	private String orderId;
	private String productId;

	public PayEvent(int result, String orderId, String productId) {
		this.result = result;
		this.orderId = orderId;
		this.productId = productId;
	}

	public int getResult() {
		return result;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}
}
