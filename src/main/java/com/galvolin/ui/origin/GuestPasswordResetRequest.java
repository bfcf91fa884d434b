/*
 * Sends a guest's new password together with the old password's MD5 hash. On success it chains
 * straight into GuestPasswordResetLoginRequest with the returned credentials; a failure ends the
 * chain and shows the message on the guest fragment.
 */
package com.galvolin.ui.origin;

import com.galvolin.network.PwdResetRequest;

class GuestPasswordResetRequest extends PwdResetRequest {
    final GuestLoginClickListener host;

    GuestPasswordResetRequest(GuestLoginClickListener guestLoginClickListener, String username, String newPassword,
                         String oldPasswordHash) {
        super(username, newPassword, oldPasswordHash);
        this.host = guestLoginClickListener;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.showErrorAndShake(message);
    }

    @Override
    protected void onPwdResetSuccess(String username, String password) {
        new GuestPasswordResetLoginRequest(this, username, password).connect();
    }
}
