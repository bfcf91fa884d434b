package com.galvolin.ui.origin;

import android.view.View;

/**
 * Listener on the success screen that returns to the login screen.
 */
class FindMethodClickListener implements View.OnClickListener {
    final LoginSuccessFragment host;

    FindMethodClickListener(LoginSuccessFragment loginSuccessFragment) {
        host = loginSuccessFragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showLogin();
    }
}
