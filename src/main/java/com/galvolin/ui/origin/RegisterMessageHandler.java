/*
 * Main-thread end of one-key registration: it takes the poll result, stops the timer, closes the
 * loading dialog and logs in with the returned mobile number and password.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RegisterMessageHandler extends Handler {
	final RegisterFragment owner;

	RegisterMessageHandler(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void handleMessage(Message msg) {
		// Cancelled before the what check, so any message stops polling.
		this.owner.mobilePollTimer.cancel();
		Bundle data = msg.getData();
		switch (msg.what) {
		case 1:
			String mobile = data.getString("mobile");
			String password = data.getString("password");
			int type = data.getInt("status");
			this.owner.closeLoading();
			new OneKeyRegisterLoginRequest(this, mobile, password, type).connect();
			break;
		default:
			return;
		}
	}
}
