/*
 * Ties the register button to the terms checkbox. Checked makes it clickable with the btn_lan
 * background; unchecked makes it unclickable with btn_bukexuan.
 */
package com.galvolin.ui.origin;

import android.widget.CompoundButton;

import com.galvolin.utils.R;

class ProtocolCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final RegisterFragment owner;

	ProtocolCheckListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.owner.registerButton.setClickable(true);
			this.owner.registerButton.setBackgroundResource(R.drawable.btn_lan);
		} else {
			this.owner.registerButton.setClickable(false);
			this.owner.registerButton
					.setBackgroundResource(R.drawable.btn_bukexuan);
		}
	}
}
