/*
 * Passes a click straight to the login fragment's loginAsGuest and keeps no state of its own.
 */
package com.galvolin.ui.origin;

import android.view.View;

class PlayAsGuestClickListener implements View.OnClickListener {
    final LoginFragment owner;

    PlayAsGuestClickListener(LoginFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loginAsGuest();
    }
}
