/*
 * Maps a pwd_modify Result onto its PasswordModifyRequest. NO_ERROR returns the five values stored
 * at construction to onSuccess, not anything read from the reply. USERNAME_PASSWORD_ERROR is shown
 * as an original-password error, and all other codes use the common message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class PasswordModifyResponse implements Response {
	final PasswordModifyRequest request;
	/**
	 * These fields hold the request's constructor arguments; ori_password is the plain value, not
	 * the hash that was sent.
	 */
	private final String user_id;
	private final String username;
	private final String login_token;
	private final String ori_password;
	private final String new_password;

	PasswordModifyResponse(PasswordModifyRequest request, String user_id,
			String username, String login_token, String ori_password,
			String new_password) {
		this.request = request;
		this.user_id = user_id;
		this.username = username;
		this.login_token = login_token;
		this.ori_password = ori_password;
		this.new_password = new_password;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		case NetworkCode.NO_ERROR:
			request.onSuccess(user_id, username, login_token, ori_password,
					new_password);
			break;
		case NetworkCode.USERNAME_PASSWORD_ERROR:
			// A wrong username or password is reported to the user as a wrong original password.
			request.onError(code,
					GalvolinString.network_ori_password_error);
			break;
		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
