package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.GetMobileRequest;

/**
 * Errors are ignored, so the timer keeps polling until it finishes.
 */
class CheckMobileCallback extends GetMobileRequest {
	final RegisterFragment.MobilePollTimer owner;

	protected void onError(int errorCode, String message) {
	}

	protected void onMobileInfo(String mobile, String password,
			int status) {
		Message localMessage = new Message();
		Bundle localBundle = new Bundle();
		localBundle.putString("mobile", mobile);
		localBundle.putString("password", password);
		localBundle.putInt("status", status);
		localMessage.setData(localBundle);
		// what = 1 is the only case RegisterMessageHandler acts on.
		localMessage.what = 1;
		this.owner.outer.messageHandler.sendMessage(localMessage);
	}

	CheckMobileCallback(RegisterFragment.MobilePollTimer timer,
			String subscriberId) {
		super(subscriberId);
		this.owner = timer;
	}
}
