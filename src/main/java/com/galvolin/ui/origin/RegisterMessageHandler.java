package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handles the mobile lookup result on the main thread, then logs in with the returned credentials.
 */
class RegisterMessageHandler extends Handler {
	final RegisterFragment owner;

	RegisterMessageHandler(RegisterFragment paramRegisterFragment) {
		this.owner = paramRegisterFragment;
	}

	public void handleMessage(Message paramMessage) {
		// Any message stops polling, even an unknown what.
		this.owner.mobilePollTimer.cancel();
		Bundle localBundle = paramMessage.getData();
		switch (paramMessage.what) {
		case 1:
			String mobile = localBundle.getString("mobile");
			String password = localBundle.getString("password");
			int type = localBundle.getInt("status");
			this.owner.resolveDialogState();
			new OneKeyRegisterLoginRequest(this, mobile, password, type).connect();
			break;
		default:
			return;
		}
	}
}
