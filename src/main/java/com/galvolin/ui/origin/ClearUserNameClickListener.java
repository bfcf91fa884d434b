/*
 * Empties the login screen's username field when clicked, through the same field wrapper that
 * submitLogin reads.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ClearUserNameClickListener implements View.OnClickListener {
    final LoginFragment host;

    ClearUserNameClickListener(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onClick(View v) {
        this.host.usernamePanel.setText("");
    }
}
