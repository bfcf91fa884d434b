/*
 * Opens the user-message screen from the guest user center layout, handing the fragment's
 * arguments bundle to the host activity.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestMessageClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	GuestMessageClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).showUserMessage(fragment.arguments);
	}

}
