/*
 * Shows the progress dialog on the main thread. The state stays 1 until DialogShowListener sets 2,
 * and falls to 0 if there is no dialog or show throws.
 */
package com.galvolin.ui.origin;

import com.galvolin.utils.Debug;

class ShowProgressTask implements Runnable {
	final RegisterFragment owner;

	ShowProgressTask(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void run() {
		try {
			this.owner.dialogState = 1;
			if (this.owner.progressDialog != null)
				this.owner.progressDialog.show();
			else
				this.owner.dialogState = 0;
		} catch (Exception e) {
			Debug.w("Show ProgressDialog throw Exception : ");
			Debug.w(e);
			this.owner.dialogState = 0;
		}
	}
}
