/*
 * Restarts the host screen's resend timer, cancelling it before starting it, and requests a new
 * verification code for the screen's mobile number.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {
    final RestorePasswordFragment host;

    ResendCodeClickListener(RestorePasswordFragment restorePasswordFragment) {
        host = restorePasswordFragment;
    }

    @Override
    public void onClick(View v) {
        host.resendTimer.cancel();
        host.resendTimer.start();
        new ResendCodeRequest(this, host.mobile).connect();
    }
}
