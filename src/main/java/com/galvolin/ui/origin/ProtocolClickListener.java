package com.galvolin.ui.origin;

import android.view.View;

/**
 * Opens the terms screen from the register screen.
 */
class ProtocolClickListener implements View.OnClickListener {
	final RegisterFragment owner;

	ProtocolClickListener(RegisterFragment paramRegisterFragment) {
		this.owner = paramRegisterFragment;
	}

	public void onClick(View paramView) {
		OriginalLoginActivity activity = (OriginalLoginActivity) this.owner.getActivity();
		activity.showFragment(activity.protocolFragment, true);
	}
}
