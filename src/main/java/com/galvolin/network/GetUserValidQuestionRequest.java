/*
 * Sets up the get_user_valid_question call with user_id and login_token as parameters. It
 * registers a GetUserValidQuestionResponse, which reports the question's id and text or an error
 * code with a message.
 */
package com.galvolin.network;

public abstract class GetUserValidQuestionRequest extends GalvolinRequest {

	/**
	 * 获取用户验证问题
	 * 
	 * @param user_id
	 * @param login_token
	 */

	public GetUserValidQuestionRequest(String user_id, String login_token) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/get_user_valid_question");
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		setResponse(new GetUserValidQuestionResponse(this));
	}

	protected abstract void onSuccess(String id, String question);

	protected abstract void onError(int code, String errMsg);

}
