/*
 * Runs once the progress dialog is on screen. It either marks the dialog shown (state 2) or, if a
 * close was asked for while it was still opening, dismisses it at once.
 */
package com.galvolin.ui.origin;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {
	DialogShowListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	final RegisterFragment owner;

	public void onShow(DialogInterface dialog) {
		if (this.owner.pendingShow) {
			this.owner.pendingShow = false;
			this.owner.dismissProgress();
		} else {
			this.owner.dialogState = 2;
		}
	}
}
