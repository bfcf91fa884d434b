package com.galvolin.event.handler;

import com.galvolin.event.Handle;
import com.galvolin.event.PayEvent;

/**
 * Maps pay results to callbacks: 0 success, 1 cancel, 2 failure, 3 processing, -16 token
 * unavailable; other values do nothing.
 */
public abstract class PayHandler implements OnceEventHandler {
	abstract protected void onPaySuccess(String orderId, String productId);
	abstract protected void onPayCancel();
	abstract protected void onPayFailed();
	abstract protected void onPayProcessing();
	abstract protected void onUserTokenUnavailable();

	@Handle(PayEvent.class)
	private void onPay(PayEvent event) {
		switch (event.getResult()) {
		case PayEvent.SUCCESS:
			// Only the success path passes the order on.
			this.onPaySuccess(event.getOrderId(), event.getProductId());
			break;
		case PayEvent.CANCEL:
			this.onPayCancel();
			break;
		case PayEvent.FAILED:
			this.onPayFailed();
			break;
		case PayEvent.PROCESSING:
			this.onPayProcessing();
			break;
		case PayEvent.TOKEN_UNAVAILABLE:
			this.onUserTokenUnavailable();
			break;
		// An unknown result calls nothing, so a new PayEvent code needs its own case here.
		default:
			break;
		}
	}
}
