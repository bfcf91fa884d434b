/*
 * Builds the screen for changing the pay password: a header name, three clearable password fields,
 * a show-password toggle, a submit button and a back button. PayPasswordSubmitListener reads the
 * fields and the arguments, validates them and sends SetPayPasswordRequest. On success that
 * request posts a message to handler to clear the fields and then calls navigateBack. The fields,
 * arguments and handler are package-private and are read directly by these helper classes, so they
 * must not be used before onCreateView has run.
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

public class PayPasswordModifyFragment extends ValidationFragment {
	
	private CheckToggleView passwordToggle;
	/**
	 * Set from getArguments in onCreateView. It must hold username and mobile for the header, and
	 * userId and loginToken for the submit listener.
	 */
	Bundle arguments;
	@SuppressLint("HandlerLeak")
	Handler handler = new PayPasswordHandler(this);
	ClearableEditField oldPasswordField;
	ClearableEditField newPasswordField;
	ClearableEditField repeatPasswordField;

	@Override
	protected void navigateBack() {
		((OriginalUserCenterActivity) getActivity()).showSafeSite(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		arguments = getArguments();

		View root = inflater.inflate(R.layout.sevenga_pay_user_psd_modify, null);
		
		root.findViewById(R.id.tivic_pay_psd_back_btn).setOnClickListener(
				new PayPasswordBackListener(this));

		// The header shows the username, or the mobile when the username is empty. The username
		// must be non-null.
		if (!arguments.getString("username").isEmpty()) {
			TextView mTextView = (TextView) root.findViewById(R.id.user_pay_psd_user);
			mTextView.setText(arguments.getString("username"));
		} else {
			TextView mTextView = (TextView) root.findViewById(R.id.user_pay_psd_user);
			mTextView.setText(arguments.getString("mobile"));
		}

		oldPasswordField = new ClearableEditField((EditText) root
				.findViewById(R.id.user_pay_ori_psd_edittext), (ImageView) root
				.findViewById(R.id.user_pay_ori_psd_clear), (ImageView) root
				.findViewById(R.id.user_pay_ori_psd_alert));

		newPasswordField = new ClearableEditField(
				(EditText) root.findViewById(R.id.user_pay_new_psd_edittext),
				(ImageView) root.findViewById(R.id.user_pay_new_psd_clear),
				(ImageView) root.findViewById(R.id.user_pay_new_psd_alert));

		repeatPasswordField = new ClearableEditField((EditText) root
				.findViewById(R.id.user_pay_new_psd_rep_edittext), (ImageView) root
				.findViewById(R.id.user_pay_new_psd_rep_clear), (ImageView) root
				.findViewById(R.id.user_pay_new_psd_rep_alert));

		oldPasswordField.setText("");
		newPasswordField.setText("");
		repeatPasswordField.setText("");

		root.findViewById(R.id.tivic_pay_psd_modify_immediately).setOnClickListener(
				new PayPasswordSubmitListener(this));

		passwordToggle = new CheckToggleView(
				root.findViewById(R.id.tivic_modify_pay_show_password_layout),
				(ImageView) root.findViewById(R.id.tivic_modify_pay_show_password_checkbox)
		);
		passwordToggle.setOnCheckedChangeListener(new PayPasswordVisibilityListener(this));
		return root;
	}
}
