/*
 * Opens the phone-based restore screen from the login screen; the login fragment must be attached
 * to OriginalLoginActivity.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RestorePasswordClickListener implements View.OnClickListener {
    final LoginFragment host;

    RestorePasswordClickListener(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showRestorePhone();
    }
}
