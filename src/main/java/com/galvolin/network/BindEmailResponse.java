/*
 * Routes the result of an email-binding call to the BindEmailRequest it holds. NO_ERROR reports
 * the email captured when this response was built, three known codes get their own message, and
 * every other code gets NetworkUtil's common message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class BindEmailResponse implements Response {
	final BindEmailRequest request;
	private final String email;

	BindEmailResponse(BindEmailRequest request, String email) {
		this.request = request;
		this.email = email;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		case NetworkCode.NO_ERROR:
			request.onBindEmailSuccess(email);
			break;
		case NetworkCode.USERNAME_PASSWORD_ERROR:
			request.onBindEmailFailed(code,
					GalvolinString.network_login_password_incorrect);
			break;
		case NetworkCode.EMAIL_FORMAT_INCORRECT:
			request.onBindEmailFailed(code, GalvolinString.email_format_incorrect);
			break;
		case NetworkCode.EMAIL_HAS_BEEN_BOUND:
			request.onBindEmailFailed(code, GalvolinString.network_email_has_been_bound);
			break;
		default:
			request.onBindEmailFailed(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
