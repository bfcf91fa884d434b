/*
 * Shows a newly registered guest the generated username and password and offers an optional new
 * password. Both values come from the fragment arguments under "username" and "password". The
 * confirm button and goBack both hand them to GuestLoginClickListener.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

public class GuestLoginSuccessFragment extends BaseLoginFragment {
    ClearableEditField newPasswordInput;
    private Bundle args;

    @Override
    protected void goBack() {
        // The guest is already signed up, so back logs in as the main button does.
        new GuestLoginClickListener(this, this.args.getString("username"), this.args.getString("password")).onClick(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // goBack also reads args, so it relies on onCreateView having run first.
        this.args = this.getArguments();
        String username = this.args.getString("username");
        String password = this.args.getString("password");
        View v = inflater.inflate(R.layout.sevenga_fragment_guest_login_success, null);
        ((TextView) v.findViewById(R.id.login_guest_username)).setText(username);
        ((TextView) v.findViewById(R.id.login_guest_psd)).setText(password);
        // Wraps the new-password field so the click listener can read its text and flag it with
        // showAlert.
        this.newPasswordInput = new ClearableEditField((EditText) v.findViewById(R.id.guest_login_newpsd_edittext), (ImageView) v
                .findViewById(R.id.guest_login_newpsd_clear), (ImageView) v.findViewById(R.id
                .guest_login_newpsd_alert));
        v.findViewById(R.id.guest_login_success_btn).setOnClickListener(new
                GuestLoginClickListener(this, username, password));
        return v;
    }
}
