/*
 * Turns the login reply into onLoginSuccess or onError for a LoginRequest.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponse implements Response {

	final LoginRequest request;
	private final String account;
	private final String password;

	LoginResponse(LoginRequest request, String account, String password) {
		this.request = request;
		this.account = account;
		this.password = password;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		JSONObject data = result.getData();
		if (code == NetworkCode.NO_ERROR) {
			try {
				// All three fields are required: getString throws on a missing one, and the catch
				// reports PARSE_JSON_ERROR instead.
				String userId = data.getString("user_id");
				String displayName = data.getString("display_name");
				String loginToken = data.getString("login_token");
				// The mobile check is repeated so the account goes in the right slot. An account
				// that passes validateMobile is passed as mobile with an empty username, and
				// anything else as username with an empty mobile.
				if (!request.validateMobile(account)) {
					request.onLoginSuccess("", account, password, userId,
							displayName, loginToken);
				}else{
					request.onLoginSuccess(account, "", password, userId,
							displayName, loginToken);
				}
			} catch (JSONException e) {
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
		} else {
			switch (code) {
			// Only a wrong username or password has its own message; other failure codes use the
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
