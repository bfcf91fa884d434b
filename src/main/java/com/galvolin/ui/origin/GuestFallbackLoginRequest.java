/*
 * Logs a guest in with the generated username and password when no new password was entered.
 * Success reports the login to the controller, then finishes the activity without a cancel event.
 * Errors are shown on the guest fragment, reached through host.host.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class GuestFallbackLoginRequest extends LoginRequest {
    final GuestLoginClickListener host;

    GuestFallbackLoginRequest(GuestLoginClickListener guestLoginClickListener, String username, String password) {
        super(username, password);
        this.host = guestLoginClickListener;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.showErrorAndShake(message);
    }

    @Override
    protected void onLoginSuccess(String mobile, String username, String password, String userId, String displayName, String loginToken) {
        GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username, password, userId, displayName, loginToken);
        host.host.finishLogin(false);
    }
}
