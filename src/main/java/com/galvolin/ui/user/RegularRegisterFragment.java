/*
 * Register screen where the current user picks a username and password. It builds three clearable
 * input fields, back and register buttons, a show-password toggle and an agreement toggle. The
 * click and toggle listeners reach these fields through package access. CheckAccountRequest and
 * BindAccountTask carry the request forward, and a successful bind writes the result back into the
 * argument bundle.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.ui.views.CheckToggleView;
import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

public class RegularRegisterFragment extends ValidationFragment
{
	/**
	 * Kept so that ProtocolCheckedListener can find the register button after creation.
	 */
	View rootView;
	ClearableEditField usernameInput;
	ClearableEditField passwordInput;
	ClearableEditField repeatPasswordInput;
	/**
	 * Must contain display_name, userId and loginToken; it is passed back to showUserCenter.
	 */
	Bundle userInfo;
	private CheckToggleView showPasswordToggle;
	private CheckToggleView protocolToggle;

	@Override
	protected void navigateBack()
	{
		((OriginalUserCenterActivity)getActivity()).showUserCenter(userInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Read before inflating because the header text comes from it.
		this.userInfo = getArguments();
		this.rootView = inflater.inflate(
				R.layout.sevenga_regular_user_register, null);
		((TextView) this.rootView
				.findViewById(R.id.tivic_user_back_regular_username))
				.setText(this.userInfo.getString("display_name"));

		this.usernameInput = new ClearableEditField(
				(EditText) this.rootView
						.findViewById(R.id.tivic_regular_username_edittext),
				(ImageView) this.rootView
						.findViewById(R.id.tivic_regular_username_clear),
				(ImageView) this.rootView
						.findViewById(R.id.tivic_regular_username_alert));
		this.passwordInput = new ClearableEditField(
				(EditText) this.rootView
						.findViewById(R.id.tivic_regular_password_edittext),
				(ImageView) this.rootView
						.findViewById(R.id.tivic_regular_password_clear),
				(ImageView) this.rootView
						.findViewById(R.id.tivic_regular_password_alert));
		this.repeatPasswordInput = new ClearableEditField(
				(EditText) this.rootView
						.findViewById(R.id.tivic_regular_password_rep_edittext),
				(ImageView) this.rootView
						.findViewById(R.id.tivic_regular_password_rep_clear),
				(ImageView) this.rootView
						.findViewById(R.id.tivic_regular_password_rep_alert));

		this.rootView.findViewById(R.id.tivic_user_back_regular_btn)
				.setOnClickListener(new RegularBackClickListener(this));
		this.rootView.findViewById(R.id.tivic_regular_immediately)
				.setOnClickListener(new RegularRegisterClickListener(this));
		
		// 显示密码
		showPasswordToggle = new CheckToggleView(rootView.findViewById(R.id.tivic_regular_show_password_layout),(ImageView)rootView
				.findViewById(R.id.tivic_regular_show_password_checkbox));
		showPasswordToggle.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this));
		
		//协议条款
		protocolToggle = new CheckToggleView(rootView.findViewById(R.id.regular_show_protocol_layout),(ImageView)rootView
				.findViewById(R.id.regular_show_protocol_checkbox));
		// Checked before the listener is attached, so ProtocolCheckedListener does not run for
		// this initial state.
		protocolToggle.setChecked(true);
		protocolToggle.setOnCheckedChangeListener(new ProtocolCheckedListener(this));
		rootView.findViewById(R.id.sevenga_regular_show_protocol_text).setOnClickListener(new ShowProtocolClickListener(this));
		return this.rootView;
	}
	
	
}
