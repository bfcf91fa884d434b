/*
 * Logs in with the mobile number and password the poll returned, and the status from the poll
 * decides what success does.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class OneKeyRegisterLoginRequest extends LoginRequest {
	final RegisterMessageHandler owner;

	OneKeyRegisterLoginRequest(RegisterMessageHandler registerMessageHandler,
			String mobile, String password, int loginType) {
		super(mobile, password);
		this.owner = registerMessageHandler;
		this.loginType = loginType;
	}

	@Override
	protected void onError(int errorCode, String message) {
		this.owner.owner.showErrorAndShake(message);
	}

	/**
	 * Status from the poll: 1 goes to the guest-login-success screen, 0 finishes a normal login,
	 * and any other value does nothing on success.
	 */
	private final int loginType;

	protected void onLoginSuccess(String mobile, String username, String password, String userId,
			String displayName, String loginToken) {
		Bundle arguments = new Bundle();
		// The mobile number is stored as the username, not the username from the server reply.
		arguments.putString("username", mobile);
		arguments.putString("password", password);
		// The same mobile number also goes under "mobile".
		arguments.putString("mobile", mobile);
		arguments.putString("userId", userId);
		arguments.putString("loginToken", loginToken);
		if (loginType == 1)
			((OriginalLoginActivity) this.owner.owner.getActivity())
					.showGuestLoginSuccess(arguments);
		if (loginType == 0) {
			GalvolinController.getInstance().notifyNormalLoginSuccess(mobile,
					username, password, userId, displayName, loginToken);
			this.owner.owner.finishLogin(false);
		}
	}
}
