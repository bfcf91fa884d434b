/*
 * Sends the user id and login token to the logout endpoint with the generic loading text, and lets
 * LogoutResponse route the reply to onLogoutSuccess or onLogoutFailed.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class LogoutRequest extends GalvolinRequest {
    public LogoutRequest(String userId, String loginToken) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/logout");
        addParam("user_id", userId);
        addParam("login_token", loginToken);
        loadingMessage = GalvolinString.network_loading_loading;
        setResponse(new LogoutResponse(this));
    }

    protected abstract void onLogoutFailed(int errorCode, String errorMessage);

    protected abstract void onLogoutSuccess();
}
