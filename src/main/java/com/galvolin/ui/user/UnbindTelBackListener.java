/*
 * Back button of the unbind-phone screen. navigateBack returns to the user center with the same
 * arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindTelBackListener implements View.OnClickListener {

	final UnbindTelFragment fragment;

	UnbindTelBackListener(UnbindTelFragment unbindTelFragment) {
		this.fragment = unbindTelFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.navigateBack();
	}

}
