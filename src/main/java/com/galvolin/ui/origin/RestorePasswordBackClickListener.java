/*
 * Delegates a click to the restore-password fragment's goBack, so that fragment alone decides
 * where back leads.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RestorePasswordBackClickListener implements View.OnClickListener {
    final RestorePasswordFragment host;

    RestorePasswordBackClickListener(RestorePasswordFragment restorePasswordFragment) {
        host = restorePasswordFragment;
    }

    @Override
    public void onClick(View v) {
        host.goBack();
    }
}
