/*
 * Sets up the user_valid_question_modify call. It sends the current question id and answer with
 * the replacement question id and answer, along with user_id and login_token. It then registers an
 * UserValidQuestionModifyResponse.
 */
package com.galvolin.network;

public abstract class UserValidQuestionModifyRequest extends GalvolinRequest {

	/**
	 * 验证问题修改
	 * 
	 * @param user_id
	 * @param login_token
	 * @param old_question_id
	 * @param old_answer
	 * @param new_question_id
	 * @param new_answer
	 */

	public UserValidQuestionModifyRequest(String user_id, String login_token,
			String old_question_id, String old_answer, String new_question_id,
			String new_answer) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/user_valid_question_modify");
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("old_question_id", old_question_id);
		// Both answers are sent as given, with no Md5Util step.
		addParam("old_answer", old_answer);
		addParam("new_question_id", new_question_id);
		addParam("new_answer", new_answer);
		setResponse(new UserValidQuestionModifyResponse(this));
	}

	protected abstract void onSuccess();

	protected abstract void onError(int code, String errMsg);

}
