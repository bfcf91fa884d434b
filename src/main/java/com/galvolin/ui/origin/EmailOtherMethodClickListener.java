package com.galvolin.ui.origin;

import android.view.View;

/**
 * Switches from restore by email back to restore by phone.
 */
class EmailOtherMethodClickListener implements View.OnClickListener {
    final RestoreEmailFragment host;

    EmailOtherMethodClickListener(RestoreEmailFragment restoreEmailFragment) {
        host = restoreEmailFragment;
    }

    /**
     * Goes back through showRestorePhone, while the phone side calls showFragment directly.
     */
    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showRestorePhone();
    }
}
