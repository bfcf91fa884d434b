/*
 * Sends the mobile number with the new and current password to the pwd_reset_lightning endpoint,
 * showing the login loading text. PwdResetResponseHandler then calls onPwdResetSuccess with the
 * mobile and password the server returns, or calls onError.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * reset the password of the account bound to a mobile number
 *
 */
public abstract class PwdResetRequest extends GalvolinRequest {

    public PwdResetRequest(String mobile, String newPassword, String password) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/pwd_reset_lightning");
        addParam("mobile", mobile);
        addParam("new_password", newPassword);
        addParam("password", password);
        loadingMessage = GalvolinString.network_loading_login;
        setResponse(new PwdResetResponseHandler(this));
    }
    protected abstract void onPwdResetSuccess(String account,String password);

    protected abstract void onError(int errorCode, String errorMessage);
}
