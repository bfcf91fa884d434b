/*
 * Checks the register form in order: username, password, then confirmation. The first failing
 * field shows its alert and stops the chain, and only a fully valid form sends the register
 * request.
 */
package com.galvolin.ui.origin;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	SubmitClickListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	final RegisterFragment owner;

	public void onClick(View v) {
		// The texts are read once at tap time, so every check and the request see the same values.
		String username = this.owner.usernameInput.getText();
		String password = this.owner.passwordInput.getText();
		String confirmPassword = this.owner.confirmPasswordInput.getText();
		if (this.owner.validateUsername(username)) {
			if (this.owner.validatePassword(password)) {
				if (this.owner.validateConfirmPassword(password, confirmPassword)) {
					new SubmitRegisterCallback(this, username, password).connect();
				} else {
					this.owner.confirmPasswordInput.showAlert();
				}
			} else {
				this.owner.passwordInput.showAlert();
			}
		} else {
			this.owner.usernameInput.showAlert();
		}
	}
}
