/*
 * Maps a pwd_reset Result to its ResetPasswordEmailRequest. NO_ERROR calls onSuccess with no data,
 * EMAIL_NOT_REGISTERED gets the email-not-exists message, and any other code gets the common
 * message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class ResetPasswordEmailResponse implements Response {
	final ResetPasswordEmailRequest request;

	ResetPasswordEmailResponse(ResetPasswordEmailRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		case NetworkCode.NO_ERROR:
			request.onSuccess();
			break;
		case NetworkCode.EMAIL_NOT_REGISTERED:
			
			request.onError(code, GalvolinString.network_email_not_exists);
			break;
		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
