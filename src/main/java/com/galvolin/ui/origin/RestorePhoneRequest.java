package com.galvolin.ui.origin;

import com.galvolin.network.AccountCheckRequest;

/**
 * Account check for phone recovery; only a found user moves the flow on.
 */
class RestorePhoneRequest extends AccountCheckRequest {
    private final String phone;
    final RestorePhoneSubmitListener host;

    RestorePhoneRequest(RestorePhoneSubmitListener restorePhoneSubmitListener, String type, String account, String mobile) {
        super(type, account);
        this.host = restorePhoneSubmitListener;
        phone = mobile;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.showErrorAndReturn(message);
    }

    @Override
    protected void onExists(String first, String second) {
    }

    @Override
    protected void onUserExists() {
        // Mobile number serves both as the code target and as the value handed to the next screen.
        new RestorePhoneResultRequest(this, phone, phone).connect();
    }
}
