/*
 * Runs field updates for the pay-password screen when messages reach this handler. Message code 0,
 * posted by SetPayPasswordRequest after a successful change, empties the three password fields,
 * and any other code changes nothing.
 */
package com.galvolin.ui.user;

import android.os.Handler;
import android.os.Message;

class PayPasswordHandler extends Handler {

	final PayPasswordModifyFragment fragment;

	PayPasswordHandler(PayPasswordModifyFragment payPasswordModifyFragment) {
		this.fragment = payPasswordModifyFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Clear all password fields
			fragment.oldPasswordField.setText("");
			fragment.newPasswordField.setText("");
			fragment.repeatPasswordField.setText("");
			
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}
