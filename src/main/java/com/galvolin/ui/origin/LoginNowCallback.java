/*
 * Login request sent from the register-success screen with the stored username and password.
 * Success tells the controller and ends the login flow; failure shows the server message with a
 * shake.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class LoginNowCallback extends LoginRequest {
	LoginNowCallback(LoginNowClickListener loginNowClickListener,
			String username, String password) {
		super(username, password);
		this.owner = loginNowClickListener;
	}

	final LoginNowClickListener owner;

	protected void onError(int errorCode, String message) {
		this.owner.owner.showErrorAndShake(message);
	}

	protected void onLoginSuccess(String mobile, String username,
			String password, String userId, String displayName,
			String loginToken) {
		GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username,
				password, userId, displayName, loginToken);
		this.owner.owner.finishLogin(false);
	}
}
