/*
 * Handles the pay-password submit tap. It checks the old and new passwords against the fragment's
 * password rule and the repeat against the new one, shows an alert on the first field that fails,
 * and otherwise sends SetPayPasswordRequest with the user id and token taken from the arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class PayPasswordSubmitListener implements View.OnClickListener {
	final PayPasswordModifyFragment fragment;

	PayPasswordSubmitListener(PayPasswordModifyFragment payPasswordModifyFragment) {
		this.fragment = payPasswordModifyFragment;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = fragment.oldPasswordField.getText();
		String newPassword = fragment.newPasswordField.getText();
		String repeatPassword = fragment.repeatPasswordField.getText();

		String user_id = fragment.arguments.getString("userId");
		String token = fragment.arguments.getString("loginToken");

		// Both the old and the new password must pass the password format rule.
		if (!fragment.validatePassword(oldPassword)) {
			// Only the first failure is flagged. For example, a bad old password leaves a
			// mismatched repeat unflagged until the old one passes.
			fragment.oldPasswordField.showAlert();
		} else if (!fragment.validatePassword(newPassword)) {
			fragment.newPasswordField.showAlert();
		} else if (!fragment.validatePasswordMatch(newPassword, repeatPassword)) {
			fragment.repeatPasswordField.showAlert();
		} else if (newPassword.equals(repeatPassword)) {
			new SetPayPasswordRequest(this, user_id, token, oldPassword,
					newPassword).connect();
		}
	}
}
