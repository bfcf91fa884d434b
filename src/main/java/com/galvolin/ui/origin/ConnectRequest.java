package com.galvolin.ui.origin;

import com.galvolin.network.GetIdentifyCodeRequest;

/**
 * Code-send request for the resend button; only failures are reported, success leaves the screen
 * as is.
 */
class ConnectRequest extends GetIdentifyCodeRequest {
    final ConnectClickListener owner;

    ConnectRequest(ConnectClickListener connectClickListener, String mobile) {
        super(mobile);
        this.owner = connectClickListener;
    }

    @Override
    protected void onError(int code, String message) {
        // Any failure shows the message and schedules a return to the login screen.
        this.owner.host.showErrorAndReturn(message);
    }

    @Override
    protected void onSuccess() {
    }
}
