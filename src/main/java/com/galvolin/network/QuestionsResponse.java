/*
 * Fills the GetValidQuestionsRequest's validQuestions store with id-to-question pairs from a
 * successful reply, then passes that store to onSuccess.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuestionsResponse implements Response {

	final GetValidQuestionsRequest request;

	QuestionsResponse(GetValidQuestionsRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		JSONObject data = result.getData();
		if (code == NetworkCode.NO_ERROR) {
			try {
				JSONArray questions = data.getJSONArray("questions");
				for (int i = 0; i < questions.length(); i++) {
					JSONObject q = questions.getJSONObject(i);
					String id = q.getString("id");
					String question = q.getString("question");
					request.validQuestions.putString(id, question);
				}
			} catch (JSONException e) {
				// A parse error is only logged: the loop stops at the bad entry and the pairs read
				// before it stay in the store.
				Debug.w(e);
			}
			// onSuccess runs even after a JSONException. For example, a list whose third entry
			// lacks an id arrives here with two pairs.
			request.onSuccess(request.validQuestions);
		} else {
			switch (code) {
			// A wrong username or password gets its own message; every other failure code uses the
			// common lookup.
			case NetworkCode.USERNAME_PASSWORD_ERROR: // 密码错误
				request.onError(code,
						GalvolinString.network_login_password_incorrect);
				break;
			default:
				request.onError(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}
		}
	}

}
