/*
 * Submits the new-password form after a phone code was sent.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RestorePasswordSubmitListener implements View.OnClickListener {
    final RestorePasswordFragment host;

    RestorePasswordSubmitListener(RestorePasswordFragment restorePasswordFragment) {
        host = restorePasswordFragment;
    }

    @Override
    public void onClick(View v) {
        // Fields are read untrimmed and checked in the order code, password, confirmation; only
        // the first failure is flagged. The mobile number comes from the fragment arguments that
        // RestorePhoneCodeRequest filled under "mobile".
        String code = host.codeInput.getText();
        String password = host.newPasswordInput.getText();
        String confirmPwd = host.confirmPasswordInput.getText();
        if (!host.validateCode(code)) {
            host.codeInput.showAlert();
        } else if (!host.validatePassword(password)) {
            host.newPasswordInput.showAlert();
        } else if (!host.validateConfirmPassword(password, confirmPwd)) {
            host.confirmPasswordInput.showAlert();
        } else {
            new PhoneVerifyRequest(this, host.arguments.getString("mobile"), code, password).connect();
        }
    }
}
