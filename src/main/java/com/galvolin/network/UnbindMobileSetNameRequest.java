/*
 * Sets up the unbind_mobile_set_name call, which sends a username and password along with user_id
 * and login_token. It also sets the loading message and registers an UnbindMobileSetNameResponse.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class UnbindMobileSetNameRequest extends GalvolinRequest {

    public UnbindMobileSetNameRequest(String user_id, String login_token, String username, String password) {
        setRequestAddress(NetworkUtil.getBaseUrl()
                + "/api/usercenter/unbind_mobile_set_name");
        addParam("user_id", user_id);
        addParam("login_token", login_token);
        addParam("username", username);
        // password is added as passed in, with no Md5Util step.
        addParam("password", password);
        loadingMessage = GalvolinString.network_loading_login;
        setResponse(new UnbindMobileSetNameResponse(this));
    }

    protected abstract void onSuccess();

    protected abstract void onError(int code, String errMsg);
}
