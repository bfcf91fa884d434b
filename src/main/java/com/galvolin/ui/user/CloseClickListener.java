/*
 * Closes the user center through the host activity, which must be an OriginalUserCenterActivity,
 * when the close button is tapped.
 */
package com.galvolin.ui.user;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	CloseClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).closeUserCenter();
	}
}
