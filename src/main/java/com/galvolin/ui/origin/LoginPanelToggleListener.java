package com.galvolin.ui.origin;

import android.view.View;

class LoginPanelToggleListener implements View.OnClickListener {
    final LoginFragment owner;

    LoginPanelToggleListener(LoginFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loginAsGuest();
    }
}
