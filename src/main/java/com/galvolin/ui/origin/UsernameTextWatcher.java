package com.galvolin.ui.origin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the second clear button of the username field while the field holds text.
 */
class UsernameTextWatcher implements TextWatcher {
    final LoginFragment host;

    UsernameTextWatcher(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Unlike InputTextWatcher, focus is not checked here. GONE also frees the button's space
        // in the layout.
        host.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
