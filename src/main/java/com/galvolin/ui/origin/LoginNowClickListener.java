package com.galvolin.ui.origin;

import android.view.View;

/**
 * Logs in with the username and password saved in onStart.
 */
class LoginNowClickListener implements View.OnClickListener {
	LoginNowClickListener(RegisterSuccessFragment paramRegisterSuccessFragment) {
		this.owner = paramRegisterSuccessFragment;
	}

	final RegisterSuccessFragment owner;

	public void onClick(View paramView) {
		new LoginNowCallback(this, this.owner.username, this.owner.password)
				.connect();
	}
}
