// Stand-in for Google Play's in-app billing service (AIDL com.android.vending.billing.IInAppBillingService,
// billing API v3); the real service can't be had off a device with Google Play.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Billing service that answers unpaid: no purchase is owned and every buy intent is refused with
 * RESPONSE_CODE 1 (user canceled). Only a test's own {@link Stub#addPurchase} puts a purchase in it.
 */
public interface IInAppBillingService {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	class Stub extends Binder implements IInAppBillingService {

		private static final ArrayList<String[]> purchases = new ArrayList<String[]>();

		/** Test hook: the developer payload (the SDK's order id) of the last buy intent asked for. */
		public static String lastPayload;

		/** Test hook: the service owns this purchase until it is consumed. */
		public static void addPurchase(String productId, String purchaseData, String signature, String purchaseToken) {
			purchases.add(new String[] { productId, purchaseData, signature, purchaseToken });
		}

		/** Test hook: the purchases still owned. */
		public static int ownedCount() {
			return purchases.size();
		}

		/**
		 * The binder is ignored and a new stub is returned even for null, unlike generated AIDL
		 * code, which returns null for a null binder.
		 */
		public static IInAppBillingService asInterface(IBinder binder) {
			return new Stub();
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			lastPayload = developerPayload;
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", 1);
			return bundle;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			ArrayList<String> items = new ArrayList<String>();
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			for (String[] purchase : purchases) {
				items.add(purchase[0]);
				data.add(purchase[1]);
				signatures.add(purchase[2]);
			}
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", 0);
			bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
			bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
			return bundle;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			for (String[] purchase : purchases) {
				if (purchase[3].equals(purchaseToken)) {
					purchases.remove(purchase);
					return 0;
				}
			}
			return 8;
		}
	}
}
