/*
 * Calls the phone restore fragment's goBack, which returns the activity to the login screen.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RestorePhoneBackListener implements View.OnClickListener {
    final RestorePhoneFragment host;

    RestorePhoneBackListener(RestorePhoneFragment restorePhoneFragment) {
        host = restorePhoneFragment;
    }

    @Override
    public void onClick(View v) {
        host.goBack();
    }
}
