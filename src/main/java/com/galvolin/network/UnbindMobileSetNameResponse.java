/*
 * Maps an unbind_mobile_set_name Result onto its request. NO_ERROR calls onSuccess, and four known
 * codes each get a dedicated message: bad username format, bad password format, username taken,
 * and wrong credentials. Any other code gets NetworkUtil's common message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class UnbindMobileSetNameResponse implements Response {
    final UnbindMobileSetNameRequest request;

    UnbindMobileSetNameResponse(UnbindMobileSetNameRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        switch (code) {
            case NetworkCode.NO_ERROR:
                request.onSuccess();
                break;
            case NetworkCode.USERNAME_ERROR:
                request.onError(code, GalvolinString.username_format_incorrect);
                break;
            case NetworkCode.PASSWORD_ERROR:
                request.onError(code, GalvolinString.password_format_incorrect);
                break;
            case NetworkCode.USERNAME_EXISTS:
                request.onError(code, GalvolinString.username_exists);
                break;
            // This code uses the general password-error message, not the incorrect-login-password
            // message used by the email calls.
            case NetworkCode.USERNAME_PASSWORD_ERROR:
                request.onError(code, GalvolinString.network_password_error);
                break;
            default:
                request.onError(code, NetworkUtil.getCommonErrorMessage(code));
                break;
        }
    }
}
