/*
 * Handles the guest-confirm button by choosing between a plain login with the generated
 * credentials and a password change followed by a login.
 */
package com.galvolin.ui.origin;

import android.view.View;

import com.galvolin.utils.Md5Util;

class GuestLoginClickListener implements View.OnClickListener {
    private final String username;
    private final String password;
    final GuestLoginSuccessFragment host;

    GuestLoginClickListener(GuestLoginSuccessFragment guestLoginSuccessFragment, String guestUsername, String guestPassword) {
        host = guestLoginSuccessFragment;
        username = guestUsername;
        password = guestPassword;
    }

    @Override
    public void onClick(View v) {
        String newPassword = host.newPasswordInput.getText().trim();
        // A blank field keeps the generated password. A non-empty one must pass validatePassword,
        // and the reset then sends the new password with an MD5 of the old one.
        if (newPassword.isEmpty()) {
            new GuestFallbackLoginRequest(this, username, password).connect();
        } else if (!host.validatePassword(newPassword)) {
            host.newPasswordInput.showAlert();
        } else {
            new GuestPasswordResetRequest(this, username, newPassword, Md5Util.md5(password)).connect();
        }
    }
}
