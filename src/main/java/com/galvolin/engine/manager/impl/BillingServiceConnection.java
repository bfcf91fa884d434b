/*
 * Links the billing service lifecycle to PaymentManagerImpl. On connect it stores the billing
 * interface, marks payments available and checks for unconsumed purchases. On disconnect it clears
 * both fields again.
 */
package com.galvolin.engine.manager.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {

	final PaymentManagerImpl paymentManager;

	BillingServiceConnection(PaymentManagerImpl paymentManagerImpl) {
		this.paymentManager = paymentManagerImpl;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		this.paymentManager.billingService = IInAppBillingService.Stub.asInterface(service);
		this.paymentManager.available = true;
		// This runs only after both fields are set, so the check sees the new binding.
		this.paymentManager.checkUnconsumePurchases();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		paymentManager.billingService = null;
		paymentManager.available = false;
	}
}
