package com.galvolin.ui.origin;

import android.view.View;

/**
 * Back button handler for the restore-password screen; delegates to the fragment's own goBack
 * override.
 */
class BackClickListener2 implements View.OnClickListener {
    final RestorePasswordFragment host;

    BackClickListener2(RestorePasswordFragment restorePasswordFragment) {
        host = restorePasswordFragment;
    }

    @Override
    public void onClick(View v) {
        host.goBack();
    }
}
