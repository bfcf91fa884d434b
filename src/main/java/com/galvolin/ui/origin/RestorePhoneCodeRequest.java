/*
 * Sends a verification code to a mobile number already confirmed to have an account. On success it
 * opens the restore-password screen with that number under "mobile", which
 * RestorePasswordSubmitListener reads back; errors are shown on the phone fragment.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.network.GetIdentifyCodeRequest;

class RestorePhoneCodeRequest extends GetIdentifyCodeRequest {
    private final String phone;
    final RestorePhoneRequest host;

    RestorePhoneCodeRequest(RestorePhoneRequest restorePhoneRequest, String mobile, String phoneForResult) {
        super(mobile);
        this.host = restorePhoneRequest;
        phone = phoneForResult;
    }

    @Override
    protected void onError(int code, String message) {
        host.host.host.showErrorAndShake(message);
    }

    @Override
    protected void onSuccess() {
        Bundle arguments = new Bundle();
        arguments.putString("mobile", phone);
        ((OriginalLoginActivity) host.host.host.getActivity()).showRestorePassword(arguments);
    }
}
