/*
 * Opens the deal-detail screen from the signed-in user center layout, passing the fragment's
 * arguments bundle to the host activity.
 */
package com.galvolin.ui.user;

import android.view.View;

class DealDetailClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	DealDetailClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		((OriginalUserCenterActivity) fragment.getActivity()).showDealDetail(fragment.arguments);
	}

}
