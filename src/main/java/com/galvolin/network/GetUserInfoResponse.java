/*
 * Turns a get_user_info Result into a call on its GetUserInfoRequest. On NO_ERROR it reads eight
 * string fields from the data object and hands them to onSuccess. A JSON failure is reported as
 * PARSE_JSON_ERROR, two known codes map to their own messages, and all other codes use the common
 * message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

class GetUserInfoResponse implements Response {
	final GetUserInfoRequest request;

	GetUserInfoResponse(GetUserInfoRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		// These empty defaults are overwritten before use, since onSuccess is reached only after
		// all eight reads succeed.
		String username = "";
		String mobile = "";
		String deviceId = "";
		String user_id = "";
		String userValidEmail = "";
		String userCreateAt = "";
		String userValidQuestion = "";
		String userPayPwd = "";
		switch (code) {
		case NetworkCode.NO_ERROR:
			try {
				// All eight keys are required; one missing key goes to onError.
				mobile = data.getString("mobile");
				deviceId = data.getString("device_id");
				username = data.getString("username");
				user_id = data.getString("user_id");
				userValidEmail = data.getString("email");
				userCreateAt = data.getString("create_at");
				userValidQuestion = data.getString("user_valid_question");
				userPayPwd = data.getString("user_pay_pwd");
				// Arguments are reordered here: username goes first although mobile is read first.
				request.onSuccess(username, mobile, deviceId, user_id,
						userValidEmail, userCreateAt, userValidQuestion,
						userPayPwd);
			} catch (JSONException e) {
				e.printStackTrace();
				// The server's NO_ERROR is replaced by PARSE_JSON_ERROR, so the caller sees a
				// failure code rather than success for a malformed reply.
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
			break;
		case NetworkCode.EMAIL_HAS_BEEN_BOUND:
			request.onError(code, GalvolinString.network_email_has_been_bound);
			break;
		case NetworkCode.USERNAME_EXISTS:
			request.onError(code,
					GalvolinString.network_register_username_exists);
			break;

		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
