/*
 * Asks the host activity, which must be an OriginalUserCenterActivity, to show the bind-account
 * screen with the guest user center's arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindGuestClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	BindGuestClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).showBindAccount(fragment.arguments);
	}

}
