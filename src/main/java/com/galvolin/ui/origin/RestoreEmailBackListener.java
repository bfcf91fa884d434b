/*
 * Calls the email restore fragment's goBack, which switches the activity to the login screen.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RestoreEmailBackListener implements View.OnClickListener {
    final RestoreEmailFragment host;

    RestoreEmailBackListener(RestoreEmailFragment restoreEmailFragment) {
        host = restoreEmailFragment;
    }

    @Override
    public void onClick(View v) {
        host.goBack();
    }
}
