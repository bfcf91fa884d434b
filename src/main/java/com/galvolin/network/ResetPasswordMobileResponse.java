/*
 * Handles a pwd_reset_mobile Result. On NO_ERROR it reads mobile and password from the reply data
 * and passes them to onSuccess. A missing key becomes PARSE_JSON_ERROR, and every other code goes
 * to onError with the common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordMobileResponse implements Response {
	final ResetPasswordMobileRequest request;

	ResetPasswordMobileResponse(ResetPasswordMobileRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		switch (code) {
		case NetworkCode.NO_ERROR:
			try {
				// Both keys must be present; a missing one throws JSONException and goes to onError.
				String respMobile = data.getString("mobile");
				String password = data.getString("password");
				// The values handed on come from the reply, not from the values the request sent.
				request.onSuccess(respMobile, password);
			} catch (JSONException e) {
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
			break;

		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
