/*
 * Starts the unbind-phone request with only the user id and login token held by UnbindTelFragment;
 * no input is read.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindTelClickListener implements View.OnClickListener {

	final UnbindTelFragment fragment;

	UnbindTelClickListener(UnbindTelFragment unbindTelFragment) {
		this.fragment = unbindTelFragment;
	}

	@Override
	public void onClick(View v) {
		new UnbindTelRequest(this, fragment.userId, fragment.loginToken).connect();
	}
}
