package com.galvolin.ui.origin;

import android.widget.CompoundButton;

/**
 * Same input types as the register screen: 145 is visible text and 129 is a masked password.
 */
class RestorePasswordVisibilityListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final RestorePasswordFragment owner;

	RestorePasswordVisibilityListener(RestorePasswordFragment restorePasswordFragment) {
		this.owner = restorePasswordFragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			owner.newPasswordInput.setInputType(145);
			owner.confirmPasswordInput.setInputType(145);
		} else {
			owner.newPasswordInput.setInputType(129);
			owner.confirmPasswordInput.setInputType(129);
		}
	}
}
