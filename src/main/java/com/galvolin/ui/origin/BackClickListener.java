/*
 * Forwards a tap on the register screen's return button to RegisterFragment.goBack, which shows
 * the login screen.
 */
package com.galvolin.ui.origin;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final RegisterFragment owner;

	BackClickListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onClick(View v) {
		this.owner.goBack();
	}
}
