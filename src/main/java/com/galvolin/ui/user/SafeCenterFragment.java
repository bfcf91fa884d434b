/*
 * Builds the account safety screen from its argument bundle: a name label, a back button, a
 * login-password change button and two status rows, one for the payment password and one for the
 * security question. A flag in the bundle drives each status row, and the matching button only
 * becomes clickable and gets a listener when that flag equals "1". The listeners read the
 * package-private arguments field and pass it on, so one bundle travels between the screens.
 */
package com.galvolin.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvolin.utils.R;

public class SafeCenterFragment extends ValidationFragment {
    /**
     * Set in onCreateView and shared by every listener this screen creates; it stays null until
     * the view has been created.
     */
    Bundle arguments;
    private Button passwordButton;
    private Button questionButton;
    private TextView passwordStatusText;
    private TextView questionStatusText;

    @Override
    protected void navigateBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        arguments = getArguments();
        View rootView = inflater.inflate(
                R.layout.sevenga_fragment_user_safe_site, null);
        // A non-empty username is used first; otherwise the mobile number labels the account.
        if (!arguments.getString("username").isEmpty()) {
            ((TextView) rootView.findViewById(R.id.center_username_safe))
                    .setText(arguments.getString("username"));
        } else {
            ((TextView) rootView.findViewById(R.id.center_username_safe))
                    .setText(arguments.getString("mobile"));
        }
        ;

        passwordStatusText = (TextView) rootView.findViewById(R.id.sevenga_user_has_bind_paypsd);
        questionStatusText = (TextView) rootView.findViewById(R.id.sevenga_user_ask_has_bind);
        rootView.findViewById(R.id.tivic_user_back_btn_safe).setOnClickListener(
                new SafeBackClickListener(this));
        rootView.findViewById(R.id.sevenga_user_login_psd_site_modify).setOnClickListener(
                new PasswordModifyClickListener(this));
        passwordButton = (Button) rootView.findViewById(R.id.sevenga_user_pay_site_modify);
        questionButton = (Button) rootView
                .findViewById(R.id.sevenga_user_pay_ask_modify);

        // ----- Initialize password button status
        if ("1".equals(arguments.getString("user_pay_pwd"))) {
            // Reached only when user_pay_pwd is exactly "1". A missing key gives null, which
            // equals() rejects, so that case falls through to the unset branch.
            passwordButton.setClickable(true);
            passwordButton.setBackgroundResource(R.drawable.galvolin_btn_amend);
            passwordStatusText.setText(R.string.tivic_set);
            passwordStatusText.setTextColor(Color.rgb(84, 173, 40));
            passwordButton.setOnClickListener(new PayPasswordClickListener(this));
        } else {
            // No listener is attached here. setOnClickListener would make the view clickable
            // again, so the set branch calls setClickable(true) and the unset branch attaches
            // nothing.
            passwordButton.setClickable(false);
            passwordStatusText.setText(R.string.tivic_unset);
            passwordStatusText.setTextColor(Color.rgb(255, 90, 57));
            passwordButton
                    .setBackgroundResource(R.drawable.galvolin_btn_notamend);
        }

        // ----- Initialize secret question button status
        if ("1".equals(arguments.getString("user_valid_question"))) {
            // The same rule applies to the security question: the flag must equal "1" before the
            // button gets QuestionClickListener.
            questionButton.setClickable(true);
            questionButton.setBackgroundResource(R.drawable.galvolin_btn_amend);
            questionStatusText.setText(R.string.tivic_set);
            questionStatusText.setTextColor(Color.rgb(84, 173, 40));
            questionButton.setOnClickListener(new QuestionClickListener(this));
        } else {
            questionButton.setClickable(false);
            questionButton
                    .setBackgroundResource(R.drawable.galvolin_btn_notamend);
            questionStatusText.setText(R.string.tivic_unset);
            questionStatusText.setTextColor(Color.rgb(255, 90, 57));
        }

        return rootView;
    }

}
