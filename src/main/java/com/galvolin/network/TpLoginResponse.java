/*
 * Handles a third-party login Result for a TPLoginRequest. On NO_ERROR it reads user_id,
 * display_name and login_token, which are required, plus optional tp_name and tp_uid from
 * extra_data. Any failure goes to onLoginFailed with a message only.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class TpLoginResponse implements Response {
	final TPLoginRequest request;

	TpLoginResponse(TPLoginRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		if (code == NetworkCode.NO_ERROR) {
			try {
				String userId = data.getString("user_id");
				String displayName = data.getString("display_name");
				String loginToken = data.getString("login_token");
				String tpName = null;
				String tpUid = null;
				JSONObject extraData = data.optJSONObject("extra_data");
				if (extraData != null) {
					tpName = extraData.optString("tp_name",null);
					// Empty values are passed on as they are; null results only from a missing key
					// or missing extra_data.
					tpUid = extraData.optString("tp_uid",null);
				}
				request.onLoginSuccess(userId, displayName, loginToken, tpName, tpUid);
			} catch (JSONException e) {
				Debug.w(e);
				request.onLoginFailed(NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
		} else {
			// Only the message is passed on; the numeric code is not given to the request.
			request.onLoginFailed(NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
