/*
 * Builds a bind-email call for an existing account. It sends the user's identity, login token and
 * email to the bind_email endpoint, with the password passed through Md5Util.md5 first. The reply
 * goes to BindEmailResponse, which also gets the email for the success callback.
 */
package com.galvolin.network;

import com.galvolin.utils.Md5Util;

public abstract class BindEmailRequest extends GalvolinRequest {
    public BindEmailRequest(String userId, String userName, String password, String loginToken, String email) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/bind_email");
        addParam("user_id", userId);
        addParam("username", userName);
        addParam("password", Md5Util.md5(password));
        addParam("login_token", loginToken);
        addParam("email", email);
        setResponse(new BindEmailResponse(this, email));
    }


    protected abstract void onBindEmailSuccess(String email);

    protected abstract void onBindEmailFailed(int errorCode, String errorMessage);
}
