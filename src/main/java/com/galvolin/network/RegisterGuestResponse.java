/*
 * Extracts the guest's user id, login token and display name from a successful reply and reports
 * them to the request.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterGuestResponse implements Response {

	final RegisterGuestRequest request;

	RegisterGuestResponse(RegisterGuestRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		JSONObject data = result.getData();
		if (code == NetworkCode.NO_ERROR) {
			try {
				String user_id = data.getString("user_id");
				String login_token = data.getString("login_token");
				String display_name = data.getString("display_name");

				// All three fields must be present. A missing one makes getString throw, and the
				// guest is reported as PARSE_JSON_ERROR instead of registered.
				request.onGuestRegistered(user_id, login_token, display_name);
			} catch (JSONException e) {
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
		} else {
			// Server failure codes carry only the common message.
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
