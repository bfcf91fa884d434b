/*
 * Builds the change-password screen from its argument bundle and wires the three password fields,
 * the back and submit buttons and the visibility toggle to separate listener classes. The
 * listeners and the request callbacks reach this fragment through its package-private fields, so
 * they depend on onCreateView having run first. The arguments bundle is shared state: a successful
 * change writes the new password and token into it before navigateBack passes it on to the
 * activity.
 */
package com.galvolin.ui.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.ui.views.CheckToggleView;
import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

public class ChangePasswordFragment extends ValidationFragment {
    /**
     * Filled in onCreateView. It is read for the label and the credentials, updated in place after
     * a successful change, and passed back on navigation.
     */
    Bundle arguments;
    /**
     * Receives message 0 from ChangePasswordRequest to clear all three fields.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ChangePasswordHandler(this);
    ClearableEditField oldPasswordInput;
    ClearableEditField newPasswordInput;
    ClearableEditField confirmPasswordInput;
    private CheckToggleView passwordToggle;

    /**
     * Returns to the safety screen with the same bundle, so values written by the success callback
     * go along with it.
     */
    @Override
    protected void navigateBack() {
        ((OriginalUserCenterActivity) getActivity()).showSafeSite(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        arguments = getArguments();
        View rootView = inflater.inflate(
                R.layout.sevenga_login_user_psd_modify, null);
        // Shows the username when it is non-empty and otherwise uses the mobile number, so an
        // account without a username still gets a label.
        if (!arguments.getString("username").isEmpty()) {
            ((TextView) rootView.findViewById(R.id.center_username_login_modify))
                    .setText(arguments.getString("username"));
        } else {
            ((TextView) rootView.findViewById(R.id.center_username_login_modify))
                    .setText(arguments.getString("mobile"));
        }
        ;
        rootView.findViewById(R.id.tivic_user_back_btn_psd).setOnClickListener(
                new ChangePasswordBackListener(this));
        oldPasswordInput = new ClearableEditField(
                (EditText) rootView.findViewById(R.id.login_old_psd_edittext),
                (ImageView) rootView.findViewById(R.id.login_old_psd_clear),
                (ImageView) rootView.findViewById(R.id.login_old_psd_alert));
        newPasswordInput = new ClearableEditField(
                (EditText) rootView.findViewById(R.id.login_new_psd_edittext),
                (ImageView) rootView.findViewById(R.id.login_new_psd_clear),
                (ImageView) rootView.findViewById(R.id.login_new_psd_alert));
        confirmPasswordInput = new ClearableEditField(
                (EditText) rootView.findViewById(R.id.login_new_psdrep_edittext),
                (ImageView) rootView.findViewById(R.id.login_new_psdrep_clear),
                (ImageView) rootView.findViewById(R.id.login_new_psdrep_alert));
        rootView.findViewById(R.id.sevenga_modifypsd_immediately)
                .setOnClickListener(new ChangePasswordSubmitListener(this));
        passwordToggle = new CheckToggleView(
                rootView.findViewById(R.id.tivic_modify_show_password_layout),
                (ImageView) rootView.findViewById(R.id.tivic_modify_show_password_checkbox));
        passwordToggle.setOnCheckedChangeListener(new ChangePasswordVisibilityListener(this));
        return rootView;
    }

}
