/*
 * Forwards the login button's click to submitLogin, which validates the fields and starts
 * UserLoginRequest.
 */
package com.galvolin.ui.origin;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginFragment host;

    LoginSubmitClickListener(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onClick(View v) {
        host.submitLogin();
    }
}
