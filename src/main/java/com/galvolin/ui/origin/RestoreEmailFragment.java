/*
 * Password restore by email: the screen holds an email field and three buttons, which submit,
 * return to login, or switch to another restore method. RestoreEmailSubmitListener handles the
 * submit and reads emailInput.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

public class RestoreEmailFragment extends BaseLoginFragment {
    ClearableEditField emailInput;

    @Override
    protected void goBack() {
        ((OriginalLoginActivity) this.getActivity()).showLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sevenga_fragment_restore_password, null);
        // restore_password_bytel_sure_btn submits the form, and restorepassword_sure_btn returns
        // to the login screen.
        v.findViewById(R.id.restore_password_bytel_sure_btn).setOnClickListener(new
                RestoreEmailSubmitListener(this));
        v.findViewById(R.id.restorepassword_sure_btn).setOnClickListener(new RestoreEmailBackListener
                (this));
        // Field wrapper that gives RestoreEmailSubmitListener the entered text and showAlert for a
        // rejected address.
        this.emailInput = new ClearableEditField((EditText) v.findViewById(R.id.restore_password_email_edittext),
                (ImageView) v.findViewById(R.id.restorepassword_username_clear), (ImageView) v.findViewById(R.id
                .restorepassword_username_alert));
        v.findViewById(R.id.other_method_to_find).setOnClickListener(new EmailOtherMethodClickListener(this));
        return v;
    }
}
