/*
 * Handles the reply to a token login. On NO_ERROR it reads user_id, display_name and login_token,
 * which are all required, plus optional third-party name and uid from extra_data. Missing required
 * keys become PARSE_JSON_ERROR. USERNAME_PASSWORD_ERROR gets the incorrect-password message, and
 * other codes get the common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginWithTokenResponse implements Response {
	final LoginWithTokenRequest request;

	LoginWithTokenResponse(LoginWithTokenRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		switch (code) {
		case NetworkCode.NO_ERROR:
			try {
				String userId = data.getString("user_id");
				String displayName = data.getString("display_name");
				String loginToken = data.getString("login_token");
				String tpName = null;
				String tpUid = null;
				// optJSONObject returns null when extra_data is absent or not an object, and then
				// tpName and tpUid stay null.
				JSONObject extraData = data.optJSONObject("extra_data");
				if (extraData != null) {
					tpName = extraData.optString("tp_name",null);
					tpUid = extraData.optString("tp_uid",null);
					// Any value VerifyUtil.notEmpty rejects is replaced by null, so onSuccess
					// never receives such a value for tpName or tpUid.
					if(!VerifyUtil.notEmpty(tpName)){
						tpName = null;
					}
					if(!VerifyUtil.notEmpty(tpUid)){
						tpUid = null;
					}
				}
				request.onSuccess(userId, displayName, loginToken, tpName, tpUid);
			} catch (JSONException e) {
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
			break;
		case NetworkCode.USERNAME_PASSWORD_ERROR:
			request.onError(code, GalvolinString.network_login_password_incorrect);
			break;

		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
