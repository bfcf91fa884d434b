/*
 * Routes a tap on the user center's phone row to the bind-phone screen when no mobile is held, or
 * to the unbind-phone screen otherwise.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindTelClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;
	private final String mobile;

	BindTelClickListener(UserCenterFragment userCenterFragment, String mobile) {
		this.fragment = userCenterFragment;
		this.mobile = mobile;
	}

	@Override
	public void onClick(View v) {
		// A null mobile and an empty mobile both count as unbound and open the bind screen. The
		// value is fixed when the listener is built.
		if ("".equals(mobile) || mobile == null) {
			((OriginalUserCenterActivity) fragment.getActivity()).showBindTel(fragment.arguments);
		} else {
			((OriginalUserCenterActivity) fragment.getActivity()).showUnbindTel(fragment.arguments);
		}
	}

}
