package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.manager.PaymentManager;
import com.galvolin.ui.pay.PayActivity;

/**
 * Web pay: creates the order, then the SDK's pay page (PayActivity) reports the result through
 * notifyActivityPayResult.
 */
public class GalvolinPaymentManagerImpl extends AbstractPaymentManager {

	@Override
	protected void doPay(PaymentManager.PaymentRequest request) {
		new GalvolinPayOrderRequest(this, "galvolin", request, request).connect();
	}

	void requestGalvolinPay(PaymentManager.PaymentRequest request, String orderId) {
		Context context = GalvolinController.getInstance().getContext();
		Intent intent = new Intent(context, PayActivity.class);
		// The same user id the order was created for.
		intent.putExtra("userId", GalvolinController.getInstance().getUserInfoCache().getUserId());
		intent.putExtra("orderId", orderId);
		// The page opens in the orientation the game is showing now.
		intent.putExtra("screen_orientation", context.getResources().getConfiguration().orientation);
		// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
