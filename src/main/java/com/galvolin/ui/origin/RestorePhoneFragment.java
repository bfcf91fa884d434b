/*
 * Password restore by phone: collects a mobile number and, through RestorePhoneSubmitListener,
 * starts a chain of account check, code request and restore-password screen. Back returns to the
 * login screen.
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

public class RestorePhoneFragment extends BaseLoginFragment {
    ClearableEditField mobileInput;

    @Override
    protected void goBack() {
        ((OriginalLoginActivity) this.getActivity()).showLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sevenga_fragment_restore_password_tel, null);
        // The clear and alert ids match the email screen's; each lookup searches only this
        // fragment's inflated view.
        this.mobileInput = new ClearableEditField((EditText) v.findViewById(R.id.restore_password_telnum_edittext),
                (ImageView) v.findViewById(R.id.restorepassword_username_clear), (ImageView) v.findViewById(R.id
                .restorepassword_username_alert));
        v.findViewById(R.id.restore_password_bytel_sure_btn).setOnClickListener(new
                RestorePhoneSubmitListener(this));
        v.findViewById(R.id.restore_password_tel_return_btn).setOnClickListener(new
                RestorePhoneBackListener(this));
        // Leads to another restore method through PhoneOtherMethodClickListener.
        v.findViewById(R.id.other_method_to_find).setOnClickListener(new PhoneOtherMethodClickListener(this));
        return v;
    }
}
