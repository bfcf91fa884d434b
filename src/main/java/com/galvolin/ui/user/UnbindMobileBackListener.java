/*
 * Back button of the unbind-mobile set-name screen. It calls navigateBack to return to the user
 * center with the same arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindMobileBackListener implements View.OnClickListener {

	final UnbindMobileFragment fragment;

	UnbindMobileBackListener(UnbindMobileFragment unbindTelFragment) {
		this.fragment = unbindTelFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.navigateBack();
	}

}
