/*
 * On a click, asks the register fragment's activity to show that activity's protocol fragment
 * instance.
 */
package com.galvolin.ui.origin;

import android.view.View;

/**
 * Opens the terms screen from the register screen.
 */
class ProtocolClickListener implements View.OnClickListener {
	final RegisterFragment owner;

	ProtocolClickListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onClick(View v) {
		// Assumes the host is OriginalLoginActivity; any other activity makes this cast throw.
		OriginalLoginActivity activity = (OriginalLoginActivity) this.owner.getActivity();
		activity.showFragment(activity.protocolFragment, true);
	}
}
