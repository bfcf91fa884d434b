package com.galvolin.ui.origin;

import android.widget.CompoundButton;

import com.galvolin.utils.R;

/**
 * Ties the register button to the terms checkbox; when unchecked, the button can't be clicked and
 * shows the disabled background.
 */
class ProtocolCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final RegisterFragment owner;

	ProtocolCheckListener(RegisterFragment paramRegisterFragment) {
		this.owner = paramRegisterFragment;
	}

	public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
		if (flag) {
			this.owner.registerButton.setClickable(true);
			this.owner.registerButton.setBackgroundResource(R.drawable.btn_lan);
		} else {
			this.owner.registerButton.setClickable(false);
			this.owner.registerButton
					.setBackgroundResource(R.drawable.btn_bukexuan);
		}
	}
}
