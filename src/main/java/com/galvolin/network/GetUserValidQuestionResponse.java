/*
 * Turns a get_user_valid_question Result into a callback. On NO_ERROR it reads id and question
 * from the data object and passes both to onSuccess. A missing key logs through Debug.w and
 * reports PARSE_JSON_ERROR, and two known codes get dedicated messages. Any other code gets the
 * common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

class GetUserValidQuestionResponse implements Response {
	final GetUserValidQuestionRequest request;

	GetUserValidQuestionResponse(GetUserValidQuestionRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		// These empty defaults are never passed on, because a JSON error goes to onError.
		String id="";
		String question = "";
		switch (code) {
		case NetworkCode.NO_ERROR:
			try {
				// id is read first; if it is missing, question is never read and control jumps to
				// the catch.
				id = data.getString("id");
				question = data.getString("question");
				request.onSuccess(id,question);
			} catch (JSONException e) {
				Debug.w(e);
				// The reply's own code is discarded here, and the caller gets PARSE_JSON_ERROR
				// with its common message.
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
			break;
		case NetworkCode.EMAIL_HAS_BEEN_BOUND:
			request.onError(code, GalvolinString.network_email_has_been_bound);
			break;
		case NetworkCode.USERNAME_EXISTS:
			request.onError(code, GalvolinString.network_register_username_exists);
			break;

		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
