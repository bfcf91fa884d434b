/*
 * Last step of a guest password change: logs in with the username and password that the reset
 * hands back. host.host.host walks from the reset request to the click listener to the guest
 * fragment. Success notifies the controller and finishes the activity; errors are shown.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class GuestPasswordResetLoginRequest extends LoginRequest {
    final GuestPasswordResetRequest host;

    GuestPasswordResetLoginRequest(GuestPasswordResetRequest guestPasswordResetRequest, String username, String password) {
        super(username, password);
        this.host = guestPasswordResetRequest;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.host.showErrorAndShake(message);
    }

    @Override
    protected void onLoginSuccess(String mobile, String username, String password, String userId, String displayName, String loginToken) {
        GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username, password, userId, displayName, loginToken);
        host.host.host.finishLogin(false);
    }
}
