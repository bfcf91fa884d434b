/*
 * Login-flow fragment whose view is built from a layout and filled from its arguments. Its back
 * action returns the activity to the login screen.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.utils.R;

/**
 * Shown after the reset email was sent: names the address under "email" and leads back to login.
 */
public class LoginSuccessFragment extends BaseLoginFragment {

    @Override
    protected void goBack() {
        ((OriginalLoginActivity) this.getActivity()).showLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The arguments must already hold "email": if no arguments were
        // set, getArguments() returns null and the next line throws.
        View v = inflater.inflate(R.layout.sevenga_fragment_login_success, null);
        ((TextView) v.findViewById(R.id.login_success_email)).setText(this.getArguments().getString("email"));
        // The listener is given this fragment.
        v.findViewById(R.id.login_success_tologin_btn).setOnClickListener(new BackToLoginClickListener(this));
        return v;
    }
}
