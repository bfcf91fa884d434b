package com.galvolin.ui.user;

import android.view.View;

import com.galvolin.utils.Md5Util;

/**
 * Checks the password and the new name before sending the request that unbinds the mobile and sets
 * the name.
 */
class UnbindMobileClickListener implements View.OnClickListener {

	final UnbindMobileFragment fragment;

	UnbindMobileClickListener(UnbindMobileFragment unbindMobileFragment) {
		this.fragment = unbindMobileFragment;
	}

	@Override
	public void onClick(View v) {
		// Both values are trimmed, so surrounding spaces neither fail validation nor reach the
		// server.
		String password = fragment.passwordField.getText().trim();
		String newName = fragment.newNameField.getText().trim();

		if (!fragment.validatePassword(password)) {
			fragment.passwordField.showAlert();
		} else if (!fragment.validateUsername(newName)) {
			fragment.newNameField.showAlert();
		} else {
			// newName is passed twice: once for the request and once kept for the success
			// callback. The password goes both hashed and in plain form.
			new UnbindMobileRequest(this, fragment.userId, fragment.loginToken, newName, Md5Util.md5(password),
					newName, password).connect();
		}
	}
}
