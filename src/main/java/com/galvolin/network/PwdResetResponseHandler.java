/*
 * Turns a reset result into the request's callbacks. On success it reads mobile and password from
 * the data object and passes them on, and a missing field becomes PARSE_JSON_ERROR. Every other
 * code is passed on with NetworkUtil's generic message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class PwdResetResponseHandler implements Response {
    final PwdResetRequest request;

    PwdResetResponseHandler(PwdResetRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int errorCode = result.getCode();
        String errorMessage = null;
        JSONObject data = result.getData();
        if (errorCode == NetworkCode.NO_ERROR) {
            try {
                String mobile = data.getString("mobile");
                String password = data.getString("password");
                request.onPwdResetSuccess(mobile,password);
            } catch (JSONException e) {
                Debug.w(e);
                request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
            }
        } else {
            // No reset-specific codes are mapped, so -122 gives the generic text with the number
            // appended.
            errorMessage = NetworkUtil.getCommonErrorMessage(errorCode);
            request.onError(errorCode, errorMessage);
        }
    }
}
