package com.galvolin.engine.manager;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.PayEvent;
import com.galvolin.manager.PaymentManager;

/**
 * Base for payment managers; subclasses start the platform's pay in doPay and report the result
 * through the notify methods, which post a PayEvent to the registered PayHandler.
 */
public abstract class AbstractPaymentManager implements PaymentManager {

	/**
	 * The request of the pay in progress.
	 */
	protected PaymentManager.PaymentRequest paymentRequest;

	@Override
	public void pay(PaymentManager.PaymentRequest request) {
		// Stored before doPay, so a result that arrives during or after doPay can read the product
		// id.
		this.paymentRequest = request;
		doPay(request);
	}

	protected abstract void doPay(PaymentManager.PaymentRequest request);

	/**
	 * Result of the SDK's pay page (PayActivity): 0 paid, 1 unpaid or cancelled, 3 processing,
	 * anything else failed.
	 */
	public void notifyActivityPayResult(int resultCode, String orderId, String misc) {
		switch (resultCode) {
		case 0:
			// Requires an earlier pay(), because the product id comes from its request.
			notifyPaySuccess(orderId, paymentRequest.getProductId());
			break;
		case 1:
			notifyCancelPay();
			break;
		case 3:
			notifyPayProcessing();
			break;
		default:
			notifyPayFailed();
			break;
		}
	}

	public void notifyPaySuccess(String orderId, String productId) {
		// Only success carries the order and product ids; every other result sends null for both.
		GalvolinController.getInstance().getEventManager().dispatchEvent(new PayEvent(PayEvent.SUCCESS, orderId, productId));
	}

	public void notifyCancelPay() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new PayEvent(PayEvent.CANCEL, null, null));
	}

	public void notifyPayFailed() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new PayEvent(PayEvent.FAILED, null, null));
	}

	public void notifyPayProcessing() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new PayEvent(PayEvent.PROCESSING, null, null));
	}

	public void notifyUserTokenUnavailable() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new PayEvent(PayEvent.TOKEN_UNAVAILABLE, null, null));
	}
}
