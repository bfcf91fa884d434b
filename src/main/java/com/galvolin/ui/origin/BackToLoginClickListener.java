/*
 * Switches the hosting OriginalLoginActivity back to the login screen on click; any other host
 * activity makes the cast throw.
 */
package com.galvolin.ui.origin;

import android.view.View;

class BackToLoginClickListener implements View.OnClickListener {
    final LoginSuccessFragment host;

    BackToLoginClickListener(LoginSuccessFragment loginSuccessFragment) {
        host = loginSuccessFragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showLogin();
    }
}
