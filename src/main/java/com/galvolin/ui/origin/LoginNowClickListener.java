/*
 * Logs in with the username and password that the register-success fragment read from its
 * arguments at its last onStart.
 */
package com.galvolin.ui.origin;

import android.view.View;

class LoginNowClickListener implements View.OnClickListener {
	LoginNowClickListener(RegisterSuccessFragment registerSuccessFragment) {
		this.owner = registerSuccessFragment;
	}

	final RegisterSuccessFragment owner;

	public void onClick(View v) {
		new LoginNowCallback(this, this.owner.username, this.owner.password)
				.connect();
	}
}
