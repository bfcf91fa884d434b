/*
 * Maps an unbind_email Result onto its UnbindEmailRequest. NO_ERROR passes the email captured at
 * construction to onSuccess. Wrong credentials, bad email format and email-already-bound get their
 * own messages, and all other codes get NetworkUtil's common message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class UnbindEmailResponse implements Response {
	final UnbindEmailRequest request;
	private final String email;

	UnbindEmailResponse(UnbindEmailRequest request, String email) {
		this.request = request;
		this.email = email;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		case NetworkCode.NO_ERROR:
			request.onSuccess(email);
			break;
		case NetworkCode.USERNAME_PASSWORD_ERROR:
			request.onError(code,
					GalvolinString.network_login_password_incorrect);
			break;
		case NetworkCode.EMAIL_FORMAT_INCORRECT:
			request.onError(code, GalvolinString.email_format_incorrect);
			break;
		case NetworkCode.EMAIL_HAS_BEEN_BOUND:
			request.onError(code, GalvolinString.network_email_has_been_bound);
			break;
		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
