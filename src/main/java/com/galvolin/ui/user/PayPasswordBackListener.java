/*
 * Back button of the pay-password screen. It delegates to the fragment's navigateBack, which opens
 * the showSafeSite screen.
 */
package com.galvolin.ui.user;

import android.view.View;

class PayPasswordBackListener implements View.OnClickListener {

	final PayPasswordModifyFragment fragment;

	PayPasswordBackListener(PayPasswordModifyFragment payPasswordModifyFragment) {
		this.fragment = payPasswordModifyFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.navigateBack();
	}
}
