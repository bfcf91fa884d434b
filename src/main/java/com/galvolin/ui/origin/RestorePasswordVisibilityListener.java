/*
 * Bound to the reset screen's show-password toggle; on each change it gives the new-password and
 * confirm fields the same input type.
 */
package com.galvolin.ui.origin;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * Same input types as the register screen: the password shown or masked as text.
 */
class RestorePasswordVisibilityListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final RestorePasswordFragment owner;

	RestorePasswordVisibilityListener(RestorePasswordFragment restorePasswordFragment) {
		this.owner = restorePasswordFragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked uses the text class with the visible-password variation to show the characters,
		// and unchecked uses the password variation to mask them. Setting both fields together
		// keeps them from showing differently.
		if (isChecked) {
			owner.newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			owner.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			owner.newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			owner.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
