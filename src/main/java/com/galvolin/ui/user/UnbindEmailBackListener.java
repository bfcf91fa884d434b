/*
 * Back button of the unbind-email screen. It calls the fragment's navigateBack, which shows the
 * user center with the same arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindEmailBackListener implements View.OnClickListener {

	final UnbindEmailFragment fragment;

	UnbindEmailBackListener(UnbindEmailFragment unbindEmailFragment) {
		this.fragment = unbindEmailFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.navigateBack();
	}

}
