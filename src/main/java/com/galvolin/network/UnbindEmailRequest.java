/*
 * Sets up the unbind_email call with user_id, username, the hashed password, login_token and
 * email. It registers an UnbindEmailResponse holding the email to report back.
 */
package com.galvolin.network;

import com.galvolin.utils.Md5Util;

public abstract class UnbindEmailRequest extends GalvolinRequest {

	/**
	 * 解除邮箱绑定
	 * 
	 * @param user_id
	 * @param username
	 * @param pwd
	 *            原始密码
	 * @param login_token
	 * @param email
	 */

	public UnbindEmailRequest(String user_id, String username, String pwd,
			String login_token, String email) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/unbind_email");
		addParam("user_id", user_id);
		addParam("username", username);
		// pwd is sent only as its Md5Util.md5 hash, while the plain email is also kept for the
		// response.
		addParam("password", Md5Util.md5(pwd));
		addParam("login_token", login_token);
		addParam("email", email);
		setResponse(new UnbindEmailResponse(this, email));
	}

	protected abstract void onSuccess(String email);

	protected abstract void onError(int code, String errMsg);
}
