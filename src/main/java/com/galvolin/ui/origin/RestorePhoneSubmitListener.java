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
        String mobile = host.mobileInput.getText().toString();
        if (!host.validateMobile(mobile)) {
            host.mobileInput.showAlert();
        } else {
            // The mobile number is passed as the account, with type "0".
            new RestorePhoneRequest(this, "0", mobile, mobile).connect();
        }
    }
}
