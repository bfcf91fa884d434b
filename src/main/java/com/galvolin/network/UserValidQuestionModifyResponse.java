/*
 * Maps a user_valid_question_modify Result onto its request. NO_ERROR calls onSuccess with no
 * data. PAY_ANSWER_ERROR and PAY_ASK_INVALID get their own messages, and every other code gets
 * NetworkUtil's common message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class UserValidQuestionModifyResponse implements Response {
	final UserValidQuestionModifyRequest request;

	UserValidQuestionModifyResponse(UserValidQuestionModifyRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		case NetworkCode.NO_ERROR:
			request.onSuccess();
			break;
		case NetworkCode.PAY_ANSWER_ERROR:
			request.onError(code,
					GalvolinString.network_pay_answer_error);
			break;
		case NetworkCode.PAY_ASK_INVALID:
			request.onError(code,
					GalvolinString.network_pay_ask_invalid);
			break;
		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
