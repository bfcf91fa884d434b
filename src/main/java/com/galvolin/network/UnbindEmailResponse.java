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
		case 0:
			request.onSuccess(email);
			break;
		case -104:
			request.onError(code,
					GalvolinString.network_login_password_incorrect);
			break;
		// -116 and -117 use the same messages as BindEmailResponse.
		case -116:
			request.onError(code, GalvolinString.email_format_incorrect);
			break;
		case -117:
			request.onError(code, GalvolinString.network_email_has_been_bound);
			break;
		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
