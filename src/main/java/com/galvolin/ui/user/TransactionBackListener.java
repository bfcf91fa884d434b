/*
 * Forwards a tap straight to the fragment's navigateBack, the same path the activity's BACK
 * handling takes for this screen.
 */
package com.galvolin.ui.user;

import android.view.View;

/**
 * Back button on the trade records screen.
 */
class TransactionBackListener implements View.OnClickListener {

	final TransactionRecordsFragment fragment;

	TransactionBackListener(TransactionRecordsFragment transactionRecordsFragment) {
		this.fragment = transactionRecordsFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.navigateBack();
	}
}
