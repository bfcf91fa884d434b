/*
 * Asks the server to start an email password reset. The address is also kept separately and, on
 * success, passed under "email" to the activity's login-success screen; errors toast and shake the
 * email fragment.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.network.ResetPasswordEmailRequest;

class RestoreEmailRequest extends ResetPasswordEmailRequest {
    private final String email;
    final RestoreEmailSubmitListener host;

    RestoreEmailRequest(RestoreEmailSubmitListener restoreEmailSubmitListener, String requestEmail, String resultEmail) {
        super(requestEmail);
        this.host = restoreEmailSubmitListener;
        email = resultEmail;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.showErrorAndShake(message);
    }

    @Override
    protected void onSuccess() {
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        ((OriginalLoginActivity) host.host.getActivity()).showLoginSuccess(arguments);
    }
}
