package com.galvolin.ui.origin;

import android.view.View;

/**
 * Opens the registration screen.
 */
class RegisterClickListener2 implements View.OnClickListener {
    final LoginFragment host;

    RegisterClickListener2(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showRegister();
    }
}
