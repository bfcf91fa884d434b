/*
 * Connects the pay-password change call to the pay-password screen. Errors show the server's
 * message as a toast. Success shows a confirmation, clears the fields and navigates back.
 */
package com.galvolin.ui.user;

import android.os.Message;

import com.galvolin.network.PayPasswordModifyRequest;
import com.galvolin.utils.GalvolinString;

class SetPayPasswordRequest extends PayPasswordModifyRequest {

	final PayPasswordSubmitListener listener;

	SetPayPasswordRequest(PayPasswordSubmitListener listener, String user_id,
			String token, String oldPassword, String newPassword) {
		super(user_id, token, oldPassword, newPassword);
		this.listener = listener;
	}

	@Override
	protected void onError(int errorCode, String errorMessage) {
		listener.fragment.showToast(errorMessage);
	}

	@Override
	protected void onSuccess(String userId, String loginToken, String oldPassword, String newPassword) {
		listener.fragment.showToast(GalvolinString.pay_pwd_set_success);
		// The clear is queued through the fragment's handler with what 0 rather than done inline.
		// It runs when that handler's looper processes the message.
		Message msg = new Message();
		msg.what = 0;
		listener.fragment.handler.sendMessage(msg);
		listener.fragment.navigateBack();
	}
}
