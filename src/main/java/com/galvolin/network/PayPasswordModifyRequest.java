/*
 * Sets up the paypwd_modify call with user_id, login_token, the original pay password and the new
 * one. It sets the loading message and registers a PayPasswordModifyResponse holding the arguments
 * to return on success.
 */
package com.galvolin.network;

import com.galvolin.utils.Md5Util;
import com.galvolin.utils.GalvolinString;

public abstract class PayPasswordModifyRequest extends GalvolinRequest {

	/**
	 * 支付密码修改
	 * 
	 * @param user_id
	 * @param login_token
	 * @param ori_password
	 * @param new_password
	 */

	public PayPasswordModifyRequest(String user_id, String login_token,
			String ori_password, String new_password) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/paypwd_modify");
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		// ori_password is sent as its Md5Util.md5 hash, and new_password is sent unchanged.
		addParam("ori_password", Md5Util.md5(ori_password));
		addParam("new_password", new_password);
		loadingMessage = GalvolinString.network_loading_login;
		// The plain arguments go to the response so onSuccess can report them unchanged.
		setResponse(new PayPasswordModifyResponse(this, user_id, login_token,
				ori_password, new_password));
	}

	protected abstract void onSuccess(String user_id, String login_token,
			String ori_password, String new_password);

	protected abstract void onError(int code, String errMsg);

}
