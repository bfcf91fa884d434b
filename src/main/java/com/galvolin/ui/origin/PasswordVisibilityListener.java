package com.galvolin.ui.origin;

import android.widget.CompoundButton;

/**
 * 145 is visible text for passwords and 129 is a masked password, applied to both fields.
 */
class PasswordVisibilityListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	PasswordVisibilityListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			owner.passwordInput.setInputType(145);
			owner.confirmPasswordInput.setInputType(145);
		} else {
			owner.passwordInput.setInputType(129);
			owner.confirmPasswordInput.setInputType(129);
		}
	}

	final RegisterFragment owner;
}
