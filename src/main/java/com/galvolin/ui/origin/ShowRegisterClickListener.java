/*
 * Switches from the login screen to registration; the cast requires the fragment's activity to be
 * OriginalLoginActivity.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ShowRegisterClickListener implements View.OnClickListener {
    final LoginFragment host;

    ShowRegisterClickListener(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showRegister();
    }
}
