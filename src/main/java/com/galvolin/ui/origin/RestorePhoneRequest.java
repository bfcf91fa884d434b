/*
 * Checks whether an account uses the entered mobile number. onUserExists chains to
 * RestorePhoneCodeRequest with the stored number; onExists shows the invalid-number message
 * instead of continuing.
 */
package com.galvolin.ui.origin;

import com.galvolin.network.ExistsUserRequest;
import com.galvolin.utils.GalvolinString;

class RestorePhoneRequest extends ExistsUserRequest {
    private final String phone;
    final RestorePhoneSubmitListener host;

    RestorePhoneRequest(RestorePhoneSubmitListener restorePhoneSubmitListener, String username, String mobile, String phoneForCode) {
        super(username, mobile);
        this.host = restorePhoneSubmitListener;
        // Kept apart from the super arguments so it can be used once the account is confirmed.
        phone = phoneForCode;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.showErrorAndShake(message);
    }

    @Override
    protected void onExists(String username, String mobile) {
        // Code 0: no account uses this number.
        host.host.showErrorAndShake(GalvolinString.network_mobile_invalid);
    }

    @Override
    protected void onUserExists() {
        new RestorePhoneCodeRequest(this, phone, phone).connect();
    }
}
