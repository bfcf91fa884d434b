/*
 * Pays through Google Play billing over the bound IInAppBillingService. The constructor binds the
 * service and registers a PaymentEventHandler. doPay fails at once while available is false;
 * otherwise an order request creates the order and passes its id to requestGooglePay.
 * verifyPurchase reads that id back from each purchase's developer payload and sends the purchase
 * to the server, and consumePurchase clears the token from verifyingTokens and consumes the
 * purchase with Play. checkUnconsumePurchases runs verifyPurchase over every owned purchase, and
 * verifyingTokens keeps a purchase from being sent twice at once.
 */
package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.manager.PaymentManager;
import com.galvolin.network.UpdateOrderRequest;
import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Store pay through Google Play billing (API v3): the order id goes to Play as the developer
 * payload, and every owned purchase is verified with the server before it is consumed.
 */
public class PaymentManagerImpl extends AbstractPaymentManager {

	IInAppBillingService billingService;

	boolean available;

	final BillingServiceConnection connection = new BillingServiceConnection(this);

	/**
	 * Tokens of the purchases whose verification is under way, so a purchase is verified once at a
	 * time.
	 */
	private final Set<String> verifyingTokens = new HashSet<String>();

	public PaymentManagerImpl() {
		// Binding by action needs the explicit package to reach the store's service.
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		GalvolinController.getInstance().getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
		GalvolinController.getInstance().getEventManager().registerEventHandler(new PaymentEventHandler(this));
	}

	@Override
	protected void doPay(PaymentManager.PaymentRequest request) {
		if (!available) {
			// No order is created on the server.
			notifyPayFailed();
			return;
		}
		new GooglePayOrderRequest(this, "google", request, request).connect();
	}

	void requestGooglePay(PaymentManager.PaymentRequest request, String orderId) {
		// Requires the game's context to be an Activity; the purchase screen is started from it.
		Activity activity = (Activity) GalvolinController.getInstance().getContext();
		try {
			// Billing API version 3, product type "inapp"; the order id is the developer payload
			// that verifyPurchase reads back.
			Bundle buyIntent = billingService.getBuyIntent(3, activity.getPackageName(), request.getProductId(), "inapp", orderId);
			// Play's codes: 0 is OK and 1 is cancelled by the user; any other code counts as a
			// failure.
			switch (buyIntent.getInt("RESPONSE_CODE")) {
			case 0:
				// The purchase is verified when the game activity resumes (PaymentEventHandler).
				PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
				activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
				break;
			case 1:
				notifyCancelPay();
				break;
			default:
				notifyPayFailed();
				break;
			}
		} catch (RemoteException e) {
			Debug.w(e);
			notifyPayFailed();
		} catch (IntentSender.SendIntentException e) {
			Debug.w(e);
			notifyPayFailed();
		}
	}

	void checkUnconsumePurchases() {
		try {
			Bundle owned = billingService.getPurchases(3, GalvolinController.getInstance().getContext().getPackageName(), "inapp", null);
			// On any error code nothing is verified.
			if (owned.getInt("RESPONSE_CODE") != 0) {
				return;
			}
			ArrayList<String> purchaseDataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			// The two lists are parallel: the signature for data i is at index i.
			for (int i = 0; i < purchaseDataList.size(); i++) {
				verifyPurchase(purchaseDataList.get(i), signatureList.get(i), false);
			}
		} catch (RemoteException e) {
			Debug.w(e);
		}
	}

	/**
	 * Sends the purchase to the server; retry is true when the call repeats a verification that
	 * failed on a server or network error.
	 */
	void verifyPurchase(String purchaseData, String signature, boolean retry) {
		try {
			JSONObject purchase = new JSONObject(purchaseData);
			String orderId = purchase.getString("developerPayload");
			String purchaseToken = purchase.getString("purchaseToken");
			// add is false when the token is already present. For example, a first call for token
			// t proceeds; a second call for t with retry false returns; with retry true it is sent
			// again.
			if (!verifyingTokens.add(purchaseToken) && !retry) {
				return;
			}
			Map<String, String> extra = new HashMap<String, String>();
			extra.put("purchase_data", purchaseData);
			extra.put("signature", signature);
			new VerifyOrderRequest(this, orderId, UpdateOrderRequest.SUCCESS, extra, orderId, purchaseToken, purchaseData, signature).connect();
		} catch (JSONException e) {
			Debug.w(e);
		}
	}

	void consumePurchase(String purchaseToken) {
		// Removed before consuming, so if consuming throws, a later check can verify this purchase
		// again.
		verifyingTokens.remove(purchaseToken);
		try {
			int response = billingService.consumePurchase(3, GalvolinController.getInstance().getContext().getPackageName(), purchaseToken);
			// The response code is only logged; a failed consume does not raise an event.
			Debug.i("GooglePayManager", "consumePurchase response : " + response);
		} catch (RemoteException e) {
			Debug.w(e);
		}
	}
}
