/*
 * Maps a paypwd_modify Result onto its PayPasswordModifyRequest. NO_ERROR passes the four stored
 * constructor values to onSuccess. Two pay-password codes get dedicated messages, and every other
 * code gets NetworkUtil's common message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class PayPasswordModifyResponse implements Response {
	final PayPasswordModifyRequest request;
	private final String user_id;
	private final String login_token;
	private final String ori_password;
	private final String new_password;

	PayPasswordModifyResponse(PayPasswordModifyRequest request,
			String user_id, String login_token, String ori_password,
			String new_password) {
		this.request = request;
		this.user_id = user_id;
		this.login_token = login_token;
		this.ori_password = ori_password;
		this.new_password = new_password;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		case NetworkCode.NO_ERROR:
			request.onSuccess(user_id, login_token, ori_password, new_password);
			break;
		// USERNAME_PASSWORD_ERROR has no case here, so it falls to default and gets the common
		// message.
		case NetworkCode.PAY_PASSWORD_ERROR:
			request.onError(code,
					GalvolinString.network_pay_password_error);
			break;
		case NetworkCode.PAY_PASSWORD_INVALID:
			request.onError(code,
					GalvolinString.network_pay_password_invalid);
			break;
		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
