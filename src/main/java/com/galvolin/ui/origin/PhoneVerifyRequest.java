package com.galvolin.ui.origin;

import com.galvolin.network.ResetPasswordMobileRequest;

/**
 * Reset request whose success immediately logs in with the credentials the server returns.
 */
class PhoneVerifyRequest extends ResetPasswordMobileRequest {
    final RestorePasswordSubmitListener host;

    PhoneVerifyRequest(RestorePasswordSubmitListener submitListener, String mobile, String code, String password) {
        super(mobile, code, password);
        this.host = submitListener;
    }

    @Override
    protected void onError(int code, String message) {
        this.host.host.showErrorAndShake(message);
    }

    @Override
    protected void onSuccess(String mobile, String password) {
        // Logs in with the returned mobile and password, not the ones the user typed.
        new RestorePasswordLoginRequest(this, mobile, password).connect();
    }
}
