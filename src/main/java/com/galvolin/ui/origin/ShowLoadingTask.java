/*
 * First main-thread step of showing the loading dialog: it builds the dialog on first use with the
 * given context, sets its text, then posts ShowProgressTask to show it.
 */
package com.galvolin.ui.origin;

import android.content.Context;

class ShowLoadingTask implements Runnable {
	ShowLoadingTask(RegisterFragment registerFragment,
			Context context, String text) {
		this.owner = registerFragment;
		this.context = context;
		this.text = text;
	}

	private final Context context;

	final RegisterFragment owner;

	private final String text;

	public void run() {
		if (this.owner.progressDialog == null) {
			this.owner.createProgressDialog(this.context);
		}
		// progressText is set by createProgressDialog, so it always belongs to the current dialog.
		this.owner.progressText.setText(this.text);

		this.owner.showProgress();
	}
}
