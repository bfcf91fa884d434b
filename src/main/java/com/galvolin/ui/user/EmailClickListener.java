package com.galvolin.ui.user;

import android.view.View;

/**
 * Like the phone row: opens bind-email when no email is set, and unbind-email otherwise.
 */
class EmailClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	EmailClickListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onClick(View v) {
		// Only an empty string counts as unset. A missing key gives null, which opens
		// unbind-email.
		if ("".equals(fragment.arguments.getString("email"))) {
			((OriginalUserCenterActivity) fragment.getActivity()).showBindEmail(fragment.arguments);
		} else {
			((OriginalUserCenterActivity) fragment.getActivity()).showUnbindEmail(fragment.arguments);
		}
	}

}
