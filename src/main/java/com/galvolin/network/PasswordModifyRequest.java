/*
 * Sets up the pwd_modify call with the user's id, name, token, original password and new password.
 * It sets the loading message and registers a PasswordModifyResponse that keeps the constructor
 * arguments to report back on success.
 */
package com.galvolin.network;

import com.galvolin.utils.Md5Util;
import com.galvolin.utils.GalvolinString;

public abstract class PasswordModifyRequest extends GalvolinRequest {

	/**
	 * 密码修改
	 * 
	 * @param user_id
	 * @param username
	 * @param login_token
	 * @param ori_password
	 * @param new_password
	 */

	public PasswordModifyRequest(String user_id, String username,
			String login_token, String ori_password, String new_password) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/pwd_modify");
		addParam("user_id", user_id);
		addParam("username", username);
		addParam("login_token", login_token);
		// Only ori_password passes through Md5Util.md5 here; new_password is added as passed in.
		addParam("ori_password", Md5Util.md5(ori_password));
		addParam("new_password", new_password);
		loadingMessage = GalvolinString.network_loading_login;
		// The response receives the unhashed arguments, so onSuccess gets back exactly what the
		// caller supplied.
		setResponse(new PasswordModifyResponse(this, user_id, username,
				login_token, ori_password, new_password));
	}

	protected abstract void onSuccess(String user_id, String username,
			String login_token, String ori_password, String new_password);

	protected abstract void onError(int code, String errMsg);

}
