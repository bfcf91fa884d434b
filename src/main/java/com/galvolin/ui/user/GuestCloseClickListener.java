/*
 * Closes the user center from its guest layout. It makes the same activity call as
 * CloseClickListener but is bound to the guest close button.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestCloseClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	GuestCloseClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).closeUserCenter();
	}

}
