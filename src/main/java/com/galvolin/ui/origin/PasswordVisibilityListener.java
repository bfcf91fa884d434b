/*
 * Bound to the register screen's show-password toggle; on every change it sets the input type of
 * both password fields.
 */
package com.galvolin.ui.origin;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * Shows or masks the password as text, applied to both fields.
 */
class PasswordVisibilityListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	PasswordVisibilityListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The text class with the visible-password variation shows the characters, and the
		// password variation masks them. Both fields get the same type so they stay in step.
		if (isChecked) {
			owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			owner.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			owner.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	final RegisterFragment owner;
}
