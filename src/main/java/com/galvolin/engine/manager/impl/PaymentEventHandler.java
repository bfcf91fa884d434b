/*
 * Reacts to two platform events for PaymentManagerImpl. On activity resume it rechecks unconsumed
 * purchases if billing is connected. On platform release it unbinds the billing service
 * connection.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.Handle;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.event.exevent.ActivityResumeEvent;
import com.galvolin.event.handler.EventHandler;

class PaymentEventHandler implements EventHandler {
	
	final PaymentManagerImpl paymentManager;
	
	PaymentEventHandler(PaymentManagerImpl paymentManager2) {
		paymentManager = paymentManager2;
	}

	/**
	 * The game activity resumes after Google Play's buy screen: verify what it bought.
	 */
	@Handle(ActivityResumeEvent.class)
	private void onActivityResume(ActivityResumeEvent event) {
		// When billing is not yet bound the check is skipped; BillingServiceConnection runs the
		// same check once it connects.
		if (paymentManager.available) {
			paymentManager.checkUnconsumePurchases();
		}
	}

	@Handle(PlatformReleaseEvent.class)
	private void onPlatformRelease(PlatformReleaseEvent event) {
		GalvolinController.getInstance().getContext().unbindService(paymentManager.connection);
	}
}
