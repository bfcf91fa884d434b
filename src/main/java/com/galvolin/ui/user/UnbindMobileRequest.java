/*
 * Sends the unbind-mobile-and-set-name call. On success it updates the fragment's arguments,
 * reports a normal login with the new name and the plain password, reports the unbound mobile, and
 * returns to the user center.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.UnbindMobileSetNameRequest;
import com.galvolin.utils.GalvolinString;

class UnbindMobileRequest extends UnbindMobileSetNameRequest {

	final UnbindMobileClickListener listener;
	private final String username;
	private final String password;

	UnbindMobileRequest(UnbindMobileClickListener listener, String userId, String loginToken, String username,
			String passwordMd5, String newUsername, String password) {
		super(userId, loginToken, username, passwordMd5);
		this.listener = listener;
		// Stores the newUsername argument, not the username handed to the superclass.
		// UnbindMobileClickListener passes the same value for both.
		this.username = newUsername;
		this.password = password;
	}

	@Override
	protected void onError(int errorCode, String errorMessage) {
		listener.fragment.showToast(errorMessage);
	}

	@Override
	protected void onSuccess() {

		listener.fragment.arguments.putString("username", username);
		listener.fragment.arguments.putString("mobile", "");

		listener.fragment.showToast(GalvolinString.moblie_already_unbind);

		// The controller gets an empty first argument and the new name twice, along with the
		// fragment's userId and loginToken.
		GalvolinController.getInstance().notifyNormalLoginSuccess("", username, password, listener.fragment.userId,
				username, listener.fragment.loginToken);

		// This reads the fragment's mobile field, which still holds the old number; only the
		// bundle entry was emptied.
		GalvolinController.getInstance().notifyUnbindMobileSuccess(listener.fragment.mobile);

		((OriginalUserCenterActivity) listener.fragment.getActivity()).showUserCenter(listener.fragment.arguments);
	}
}
