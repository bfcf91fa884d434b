/*
 * Shows or hides the typed text of all three pay-password fields whenever the show-password toggle
 * changes state.
 */
package com.galvolin.ui.user;

import android.text.InputType;
import android.widget.CompoundButton;

class PayPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final PayPasswordModifyFragment fragment;

	PayPasswordVisibilityListener(PayPasswordModifyFragment payPasswordModifyFragment) {
		this.fragment = payPasswordModifyFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// When checked, every field gets the visible-password variation. When unchecked, every
		// field goes back to the masked password variation. Both keep TYPE_CLASS_TEXT, and all
		// three fields are switched together so they always share one visibility.
		if (isChecked) {
			fragment.oldPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			fragment.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			fragment.repeatPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			fragment.oldPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			fragment.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			fragment.repeatPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
