/*
 * Posted to the main thread to close the progress dialog. State 3 marks it as closing until
 * ProgressDismissListener resets it, and with no dialog the state drops straight to 0.
 */
package com.galvolin.ui.origin;

import com.galvolin.utils.Debug;

class DismissProgressTask implements Runnable {
	final RegisterFragment owner;

	DismissProgressTask(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void run() {
		try {
			this.owner.dialogState = 3;
			if (this.owner.progressDialog != null)
				this.owner.progressDialog.dismiss();
			else
				this.owner.dialogState = 0;
		} catch (Exception e) {
			Debug.w("Dismiss ProgressDialog throw Exception : ");
			Debug.w(e);
		}
	}
}
