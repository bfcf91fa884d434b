/*
 * Back button of the user-message screen. navigateBack shows the user center with the same
 * arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserMessageBackListener implements View.OnClickListener {

	final UserMessageFragment fragment;

	UserMessageBackListener(UserMessageFragment userMessageFragment) {
		this.fragment = userMessageFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.navigateBack();
	}

}
