/*
 * Base for account listeners: a private Handle-annotated method receives an AccountEvent and
 * forwards it by result code to one of three abstract callbacks that subclasses implement.
 */
package com.galvolin.event.handler;

import android.util.Log;

import com.galvolin.event.AccountEvent;
import com.galvolin.event.Handle;

public abstract class AccountEventHandler implements EventHandler{
	abstract protected void onAccountLogout();
	abstract protected void onAccountLogin();
	abstract protected void onAccountChange();

	@Handle(AccountEvent.class)
	private void onAccountEvent(AccountEvent event) {
		switch (event.getResult()) {
		case AccountEvent.ACCOUNT_LOGOUT:
			this.onAccountLogout();
			break;
		case AccountEvent.ACCOUNT_LOGIN:
			this.onAccountLogin();
			break;
		case AccountEvent.ACCOUNT_CHANGE:
			Log.e("RRR","ACCOUNT_CHANGE");
			this.onAccountChange();
			break;
		// Result codes other than 0, 1 and 2 are dropped without any callback.
		default:
			break;
		}
	}
}
