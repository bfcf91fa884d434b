/*
 * Turns a registration result into the request's callbacks. On success it reads user_id and
 * login_token from the data and returns them with the username and password kept from
 * construction. Duplicate or malformed names, passwords and emails get specific texts. Every other
 * code goes through NetworkUtil.getCommonErrorMessage, and missing success fields become
 * PARSE_JSON_ERROR.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler implements Response {
    final RegisterRequest request;
    /**
     * Kept from the request, so the success callback can report the credentials that were sent.
     */
    private final String username;
    private final String password;

    RegisterResponseHandler(RegisterRequest request, String username, String password) {
        this.request = request;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(Result result) {
        int errorCode = result.getCode();
        String errorMessage = null;
        JSONObject data = result.getData();
        if (errorCode == NetworkCode.NO_ERROR) {
            try {
                String userId = data.getString("user_id");
                String loginToken = data.getString("login_token");
                request.onRegisterSuccess(username, password, userId, loginToken);
            } catch (JSONException e) {
                Debug.w(e);
                // A parse failure goes to the same failure callback as server errors, with code 6.
                request.onRegisterFailed(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
            }
        } else {
            // Each branch calls onRegisterFailed exactly once. For example, ret -107 shows the
            // username-exists text, while -113 (USERNAME_INVALID) has no case and falls to the
            // generic text with its number.
            switch (errorCode) {
                case NetworkCode.USERNAME_EXISTS:
                    errorMessage = GalvolinString.username_exists;
                    request.onRegisterFailed(errorCode, errorMessage);
                    break;
                case NetworkCode.USERNAME_ERROR:
                    errorMessage = GalvolinString.username_format_incorrect;
                    request.onRegisterFailed(errorCode, errorMessage);
                    break;
                case NetworkCode.PASSWORD_ERROR:
                    errorMessage = GalvolinString.password_format_incorrect;
                    request.onRegisterFailed(errorCode, errorMessage);
                    break;
                case NetworkCode.EMAIL_FORMAT_INCORRECT:
                    errorMessage = GalvolinString.email_format_incorrect;
                    request.onRegisterFailed(errorCode, errorMessage);
                    break;
                case NetworkCode.EMAIL_HAS_BEEN_BOUND:
                    errorMessage = GalvolinString.network_email_has_been_bound;
                    request.onRegisterFailed(errorCode, errorMessage);
                    break;

                default:
                    errorMessage = NetworkUtil.getCommonErrorMessage(errorCode);
                    request.onRegisterFailed(errorCode, errorMessage);
                    break;
            }
        }
    }
}
