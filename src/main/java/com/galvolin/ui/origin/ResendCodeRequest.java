/*
 * Requests another verification code for the restore-password screen; errors reach that screen
 * through the click listener's host.
 */
package com.galvolin.ui.origin;

import com.galvolin.network.GetIdentifyCodeRequest;

class ResendCodeRequest extends GetIdentifyCodeRequest {
    final ResendCodeClickListener owner;

    ResendCodeRequest(ResendCodeClickListener resendCodeClickListener, String mobile) {
        super(mobile);
        this.owner = resendCodeClickListener;
    }

    @Override
    protected void onError(int code, String message) {
        // Any failure shows the message and shakes the screen.
        this.owner.host.showErrorAndShake(message);
    }

    /**
     * Nothing changes on success; the screen stays as it is.
     */
    @Override
    protected void onSuccess() {
    }
}
