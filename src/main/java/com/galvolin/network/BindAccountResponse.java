/*
 * Turns the result code of an account-binding call into a callback on its BindAccountRequest.
 * Success echoes the stored values, and each known failure code picks its own message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class BindAccountResponse implements Response {

	final BindAccountRequest request;
	private final String user_id;
	private final String new_username;
	private final String password;
	private final String login_token;
		
	BindAccountResponse(BindAccountRequest request , String user_id,
			String new_username,
			String password,
			String login_token) {
		this.request = request;
		this.user_id = user_id;
		this.new_username = new_username;
		this.password = password;
		this.login_token = login_token;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		// The reply body is not read; on NO_ERROR the four values given at construction go to
		// onSuccess as they were sent.
		if (code == NetworkCode.NO_ERROR) {
			request.onSuccess(user_id ,new_username ,password ,login_token);
		}else{
			switch (code) {
			case NetworkCode.USERNAME_EXISTS: //用户名已被使用
				request.onError(code, GalvolinString.username_exists);
				break;
			case NetworkCode.PASSWORD_ERROR:
				request.onError(code, GalvolinString.password_format_incorrect);
				break;
			case NetworkCode.USERNAME_ERROR:
				request.onError(code, GalvolinString.username_format_incorrect);
				break;
			// Any other code, including ones not listed here, gets the shared message from
			// NetworkUtil.getCommonErrorMessage.
			default:
				request.onError(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}}
	}

}
