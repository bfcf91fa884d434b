/*
 * Registers a new guest account from the login screen. On success the controller records the guest
 * id, token and name, and the activity finishes with no cancel event; errors toast and shake the
 * login fragment.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.RegisterGuestRequest;

class GuestLoginRequest extends RegisterGuestRequest {
    final LoginFragment host;

    GuestLoginRequest(LoginFragment loginFragment) {
        super();
        host = loginFragment;
    }

    @Override
    protected void onError(int code, String message) {
        host.showErrorAndShake(message);
    }

    @Override
    protected void onGuestRegistered(String userId, String loginToken, String displayName) {
        GalvolinController.getInstance().notifyGuestLoginSuccess(userId, loginToken, displayName);
        host.finishLogin(false);
    }
}
