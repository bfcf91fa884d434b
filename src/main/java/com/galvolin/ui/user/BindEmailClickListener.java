/*
 * Handles the submit tap on the bind-email screen. It reads the user id, token and username from
 * the fragment's arguments and the typed email and password, then starts a BindEmailRequest only
 * when both inputs pass validation.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindEmailClickListener implements View.OnClickListener {

	final BindEmailFragment fragment;

	BindEmailClickListener(BindEmailFragment bindEmailFragment) {
		this.fragment = bindEmailFragment;
	}

	@Override
	public void onClick(View v) {

		String user_id = fragment.arguments.getString("userId");
		String token = fragment.arguments.getString("loginToken");
		String username = fragment.arguments.getString("username");
		String email = fragment.emailField.getText().toString();
		String password = fragment.passwordField.getText().toString();

		// The email is checked first. A bad email flags only that field, and the password is not
		// checked until the email passes.
		if (!fragment.validateEmail(email)) {
			fragment.emailField.showAlert();
		} else if (!(fragment.validatePassword(password))) {
			fragment.passwordField.showAlert();
		} else {
			new BindEmailRequest(this, user_id, username, password, token, email).connect();
		}
	}
}
