/*
 * Submits the email restore form. The untrimmed text must pass validateEmail, or the field shows
 * its alert; a valid address is both sent and kept for the success screen.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RestoreEmailSubmitListener implements View.OnClickListener {
    final RestoreEmailFragment host;

    RestoreEmailSubmitListener(RestoreEmailFragment restoreEmailFragment) {
        host = restoreEmailFragment;
    }

    @Override
    public void onClick(View v) {
        String email = host.emailInput.getText();
        if (!host.validateEmail(email)) {
            host.emailInput.showAlert();
        } else {
            new RestoreEmailRequest(this, email, email).connect();
        }
    }
}
