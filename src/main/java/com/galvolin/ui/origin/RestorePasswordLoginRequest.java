/*
 * Logs in right after a phone password reset, using the credentials the reset returned.
 * host.host.host walks from the verify request to the submit listener to the restore-password
 * fragment. Success notifies the controller and finishes the activity without a cancel event;
 * errors toast and shake.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class RestorePasswordLoginRequest extends LoginRequest {
    final PhoneVerifyRequest host;

    RestorePasswordLoginRequest(PhoneVerifyRequest phoneVerifyRequest, String username, String password) {
        super(username, password);
        this.host = phoneVerifyRequest;
    }

    @Override
    protected void onError(int code, String message) {
        this.host.host.host.showErrorAndShake(message);
    }

    @Override
    protected void onLoginSuccess(String mobile, String username, String password, String userId, String displayName,
                                  String loginToken) {
        GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username, password, userId, displayName, loginToken);
        host.host.host.finishLogin(false);
    }
}
