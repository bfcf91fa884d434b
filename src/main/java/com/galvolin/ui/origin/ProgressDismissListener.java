/*
 * Resets the fragment's dialog state to none and drops the dialog, so the next showLoading builds
 * a new one.
 */
package com.galvolin.ui.origin;

import android.content.DialogInterface;

class ProgressDismissListener implements DialogInterface.OnDismissListener {
	final RegisterFragment owner;

	ProgressDismissListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onDismiss(DialogInterface dialog) {
		this.owner.dialogState = 0;
		this.owner.progressDialog = null;
	}
}
