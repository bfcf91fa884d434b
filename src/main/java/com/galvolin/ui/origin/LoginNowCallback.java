package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class LoginNowCallback extends LoginRequest {
	LoginNowCallback(LoginNowClickListener paramLoginNowClickListener,
			String username, String password) {
		super(username, password);
		this.owner = paramLoginNowClickListener;
	}

	final LoginNowClickListener owner;

	protected void onError(int errorCode, String message) {
		this.owner.owner.showErrorAndShake(message);
	}

	protected void onLoginSuccess(String username, String email,
			String password, String userId, String skey,
			String loginToken) {
		GalvolinController.getInstance().notifyNormalLoginSuccess(username, email,
				password, userId, skey, loginToken);
		this.owner.owner.finishLogin(false);
	}
}
