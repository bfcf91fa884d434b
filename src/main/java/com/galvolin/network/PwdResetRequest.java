package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * reset the password of the account bound to a mobile number
 *
 */
public abstract class PwdResetRequest extends GalvolinRequest {

    public PwdResetRequest(String mobile_address, String newPassword, String code) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/pwd_reset_lightning");
        addParam("mobile", mobile_address);
        addParam("new_password", newPassword);
        addParam("password", code);
        loadingMessage = GalvolinString.network_loading_login;
        setResponse(new PwdResetResponseHandler(this));
    }
    protected abstract void onPwdResetSuccess(String account,String password);

    protected abstract void onError(int errorCode, String errorMessage);
}
