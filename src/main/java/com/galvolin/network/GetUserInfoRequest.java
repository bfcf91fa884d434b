/*
 * Sets up the get_user_info call with the base URL plus the endpoint path and the user_id and
 * login_token parameters. It then registers a GetUserInfoResponse bound to this request, which
 * turns the reply into onSuccess or onError.
 */
package com.galvolin.network;

public abstract class GetUserInfoRequest extends GalvolinRequest {

	/**
	 * 获取用户信息
	 * 
	 * @param user_id
	 * @param login_token
	 */

	public GetUserInfoRequest(String user_id, String login_token) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/get_user_info");
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		setResponse(new GetUserInfoResponse(this));
	}

	/**
	 * The eight strings arrive in this parameter order: username first, user_id fourth. This is
	 * not the order the response reads them in.
	 */
	protected abstract void onSuccess(String username, String mobile,
			String deviceId, String user_id, String userValidEmail,
			String userCreateAt, String userValidQuestion, String userPayPwd);

	protected abstract void onError(int code, String errMsg);

}
