/*
 * Sets up the unbind_mobile call from user_id and login_token, sets the loading message and
 * registers an UnbindMobileResponse to report success or an error.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class UnbindMobileRequest extends GalvolinRequest {

    public UnbindMobileRequest(String user_id, String login_token) {
        setRequestAddress(NetworkUtil.getBaseUrl()
                + "/api/usercenter/unbind_mobile");
        addParam("user_id", user_id);
        addParam("login_token", login_token);
        loadingMessage = GalvolinString.network_loading_login;
        setResponse(new UnbindMobileResponse(this));
    }

    protected abstract void onSuccess();

    protected abstract void onError(int code, String errMsg);
}
