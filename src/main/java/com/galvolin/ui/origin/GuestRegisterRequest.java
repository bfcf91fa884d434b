package com.galvolin.ui.origin;

import com.galvolin.network.ChangePasswordRequest;

/**
 * Password change for a guest account, followed by a login with the returned credentials.
 */
class GuestRegisterRequest extends ChangePasswordRequest {
    final GuestLoginClickListener host;

    GuestRegisterRequest(GuestLoginClickListener guestLoginClickListener, String username, String newPassword,
                         String oldPasswordHash) {
        super(username, newPassword, oldPasswordHash);
        this.host = guestLoginClickListener;
    }

    @Override
    protected void onError(int code, String message) {
    }

    @Override
    protected void onPwdResetSuccess(String username, String password) {
        new GuestRegisterLoginRequest(this, username, password).connect();
    }
}
