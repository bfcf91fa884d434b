/*
 * Registers a username and password at the register_user endpoint. It hands both to
 * RegisterResponseHandler, which returns them with the new user id and login token through
 * onRegisterSuccess, or calls onRegisterFailed.
 */
package com.galvolin.network;

/**
 * register a new account
 *
 */
public abstract class RegisterRequest extends GalvolinRequest {

    public RegisterRequest(String username, String password) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/register_user");
        addParam("username", username);
        addParam("password", password);
        setResponse(new RegisterResponseHandler(this, username, password));
    }

    protected abstract void onRegisterSuccess(String username, String password, String userId, String loginToken);

    protected abstract void onRegisterFailed(int errorCode, String errorMessage);

}
