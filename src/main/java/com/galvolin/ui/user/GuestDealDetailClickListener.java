/*
 * Opens the deal-detail screen from the guest user center layout, handing the fragment's arguments
 * bundle to the host activity.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestDealDetailClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	GuestDealDetailClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).showDealDetail(fragment.arguments);
	}

}
