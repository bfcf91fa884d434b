/*
 * Starts the unbind-email request with the user id, username, password, token and email that
 * UnbindEmailFragment copied from its arguments. No input is read or validated first.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindEmailClickListener implements View.OnClickListener {

	final UnbindEmailFragment fragment;

	UnbindEmailClickListener(UnbindEmailFragment unbindEmailFragment) {
		this.fragment = unbindEmailFragment;
	}

	@Override
	public void onClick(View v) {
		new UnbindEmailRequest(this, fragment.userId, fragment.username, fragment.password,
				fragment.loginToken, fragment.email).connect();
	}

}
