package com.galvolin.ui.origin;

import android.view.View;

/**
 * Validates the number, then starts the account check, code send, restore-password chain.
 */
class RestorePhoneSubmitListener implements View.OnClickListener {
    final RestorePhoneFragment host;

    RestorePhoneSubmitListener(RestorePhoneFragment restorePhoneFragment) {
        host = restorePhoneFragment;
    }

    @Override
    public void onClick(View v) {
        String mobile = host.mobileInput.getText();
        if (!host.validateMobile(mobile)) {
            host.mobileInput.showAlert();
        } else {
            // "0" for the username: the account is looked up by the mobile number.
            new RestorePhoneRequest(this, "0", mobile, mobile).connect();
        }
    }
}
