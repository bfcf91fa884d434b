/*
 * Register request from the form. Failure shows the server message with a shake. Success shows the
 * controller's login progress dialog, tells the controller, and moves to the register-success
 * screen with the username and password.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.RegisterRequest;
import com.galvolin.utils.GalvolinString;

class SubmitRegisterCallback extends RegisterRequest {

	SubmitRegisterCallback(SubmitClickListener submitClickListener,
			String username, String password) {
		super(username, password);
		this.owner = submitClickListener;
	}

	final SubmitClickListener owner;

	protected void onRegisterFailed(int errorCode, String message) {
		this.owner.owner.showErrorAndShake(message);
	}

	protected void onRegisterSuccess(String username, String password,
			String userId, String loginToken) {

		GalvolinController.getInstance().showProgressDialog(
				GalvolinString.network_loading_login);
		GalvolinController.getInstance().notifyRegisterSuccess(username,
				password, username);
		// Only username and password are passed on; RegisterSuccessFragment reads these keys in
		// onStart and logs in with them.
		Bundle arguments = new Bundle();
		arguments.putString("username", username);
		arguments.putString("password", password);
		((OriginalLoginActivity) this.owner.owner.getActivity())
				.showRegisterSuccess(arguments);
	}
}
