/*
 * Checks the change-password form on submit. When every check passes, it sends a password-change
 * request built from the user id, username and token stored in the screen's bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    ChangePasswordSubmitListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All three inputs are trimmed, so leading or trailing spaces are never validated or sent.
        String oldPassword = fragment.oldPasswordInput.getText().trim();
        String newPassword = fragment.newPasswordInput.getText().trim();
        String confirmPassword = fragment.confirmPasswordInput.getText().trim();

        // validatePassword checks the password rules with VerifyUtil, and it
        // shows a toast when the value is invalid.
        if (!fragment.validatePassword(oldPassword)) {
            // The chain stops at the first failing check, so each click marks only one field and
            // shows one toast. The old password goes through the same rules as the new one.
            fragment.oldPasswordInput.showAlert();
        } else if (!fragment.validatePassword(newPassword)) {
            fragment.newPasswordInput.showAlert();
        } else if (!fragment.validatePasswordMatch(newPassword,
                confirmPassword)) {
            fragment.confirmPasswordInput.showAlert();
        } else {
            ChangePasswordRequest modifyRequest = new ChangePasswordRequest(this,
                    fragment.arguments.getString("userId"), fragment.arguments.getString("username"),
                    fragment.arguments.getString("loginToken"),
                    oldPassword, newPassword);

            // The result is handled in ChangePasswordRequest's onError or onSuccess, not here.
            modifyRequest.connect();
        }

    }
}
