/*
 * Opens the showSafeSite screen from the signed-in user center, passing the fragment's arguments
 * to the host activity. The pay-password screen returns there.
 */
package com.galvolin.ui.user;

import android.view.View;

class SafeSiteClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	SafeSiteClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).showSafeSite(fragment.arguments);
	}

}
