package com.galvolin.engine.manager.impl;

import com.galvolin.event.handler.EventHandler;

class PaymentEventHandler implements EventHandler {
	
	final PaymentManagerImpl paymentManager;
	
	PaymentEventHandler(PaymentManagerImpl paymentManager2) {
		paymentManager = paymentManager2;
	}
}
