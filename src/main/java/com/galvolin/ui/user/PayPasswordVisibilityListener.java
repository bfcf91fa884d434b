package com.galvolin.ui.user;

import android.widget.CompoundButton;

/**
 * Switches all three payment password fields between visible and hidden text.
 */
class PayPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final PayPasswordModifyFragment fragment;

	PayPasswordVisibilityListener(PayPasswordModifyFragment payPasswordModifyFragment) {
		this.fragment = payPasswordModifyFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 145: visible password text, 129: hidden password text
		if (isChecked) {
			fragment.oldPasswordField.setInputType(145);
			fragment.newPasswordField.setInputType(145);
			fragment.repeatPasswordField.setInputType(145);
		} else {
			fragment.oldPasswordField.setInputType(129);
			fragment.newPasswordField.setInputType(129);
			fragment.repeatPasswordField.setInputType(129);
		}
	}
}
