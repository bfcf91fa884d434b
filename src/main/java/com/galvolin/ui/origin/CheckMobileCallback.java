/*
 * Each tick of the register screen's poll timer sends one of these requests for the subscriber id.
 * A reply is handed to the fragment's message handler as a what-1 Message carrying mobile,
 * password and status.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.GetMobileRequest;

class CheckMobileCallback extends GetMobileRequest {
	final RegisterFragment.MobilePollTimer owner;

	/**
	 * Errors are dropped. The next timer tick polls again, and the timer's finish reports failure
	 * if no poll ever succeeds.
	 */
	protected void onError(int errorCode, String message) {
	}

	protected void onMobileInfo(String mobile, String password,
			int status) {
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("mobile", mobile);
		data.putString("password", password);
		data.putInt("status", status);
		message.setData(data);
		// The value 1 is the only case RegisterMessageHandler acts on.
		message.what = 1;
		this.owner.outer.messageHandler.sendMessage(message);
	}

	CheckMobileCallback(RegisterFragment.MobilePollTimer timer,
			String subscriberId) {
		super(subscriberId);
		this.owner = timer;
	}
}
