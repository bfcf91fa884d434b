package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

/**
 * Login after a one-key registration; type decides the next screen.
 */
class OneKeyRegisterLoginRequest extends LoginRequest {
	final RegisterMessageHandler owner;

	OneKeyRegisterLoginRequest(RegisterMessageHandler paramRegisterMessageHandler,
			String mobile, String password, int paramLoginType) {
		super(mobile, password);
		this.owner = paramRegisterMessageHandler;
		this.loginType = paramLoginType;
	}

	@Override
	protected void onError(int errorCode, String message) {
		this.owner.owner.showErrorAndShake(message);
	}

	private final int loginType;

	protected void onLoginSuccess(String username, String email, String password, String userId,
			String skey, String loginToken) {
		Bundle localBundle = new Bundle();
		localBundle.putString("username", username);
		localBundle.putString("password", password);
		// The mobile number is taken from the returned username.
		localBundle.putString("mobile", username);
		localBundle.putString("userId", userId);
		localBundle.putString("loginToken", loginToken);
		// Type 1 opens the guest success screen and type 0 completes the login; other values do
		// nothing.
		if (loginType == 1)
			((OriginalLoginActivity) this.owner.owner.getActivity())
					.showGuestLoginSuccess(localBundle);
		if (loginType == 0) {
			GalvolinController.getInstance().notifyNormalLoginSuccess(username,
					email, password, userId, skey, loginToken);
			this.owner.owner.finishLogin(false);
		}
	}
}
