package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuestionsResponse implements Response {

	final GetValidQuestionsRequest callback;

	QuestionsResponse(GetValidQuestionsRequest callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		JSONObject data = result.getData();
		if (code == 0) {
			try {
				JSONArray questions = data.getJSONArray("questions");
				for (int i = 0; i < questions.length(); i++) {
					JSONObject q = questions.getJSONObject(i);
					String id = q.getString("id");
					String question = q.getString("question");
					callback.validQuestions.putString(id, question);
				}
			} catch (JSONException e) {
				Debug.w(e);
			}
			callback.onSuccess(callback.validQuestions);
		} else {
			switch (code) {
			case -104: // 密码错误
				callback.onError(code,
						GalvolinString.network_login_password_incorrect);
				break;
			default:
				callback.onError(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}
		}
	}

}
