/*
 * Builds the bind-email screen from a layout and shows the username taken from the arguments. The
 * email and password inputs are each wrapped with their clear and alert icons. Listeners for back,
 * submit and password visibility each receive this fragment.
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

/**
 * Screen to bind an email to the account; the login password confirms it.
 */
public class BindEmailFragment extends ValidationFragment {
	/**
	 * Kept so navigateBack can hand the same Bundle back to the user center; null until
	 * onCreateView runs.
	 */
	Bundle arguments;
	ClearableEditField emailField;
	ClearableEditField passwordField;
	private CheckToggleView passwordToggle;

	/**
	 * Returns with the stored Bundle, so the user center sees any entries this screen changed.
	 */
	@Override
	protected void navigateBack() {
		((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read before the username lookup; getArguments must not be null here, or the line after
		// the inflate throws.
		arguments = getArguments();
		View root = inflater.inflate(R.layout.sevenga_fragment_user_bind_email, null);
		((TextView) root.findViewById(R.id.center_username_bind_email)).setText(arguments.getString("username"));

		emailField = new ClearableEditField(
				(EditText) root.findViewById(R.id.sevenga_bind_email_edittext),
				(ImageView) root.findViewById(R.id.sevenga_bind_email_clear),
				(ImageView) root.findViewById(R.id.sevenga_bind_email_alert));
		passwordField = new ClearableEditField(
				(EditText) root.findViewById(R.id.sevenga_bind_email_psd_edittext),
				(ImageView) root.findViewById(R.id.sevenga_bind_email_psd_clear),
				(ImageView) root.findViewById(R.id.sevenga_bind_email_psd_alert));

		root.findViewById(R.id.tivic_user_back_btn_bind_email).setOnClickListener(new BindEmailBackListener(this));
		root.findViewById(R.id.sevenga_bind_email_immediately).setOnClickListener(new BindEmailClickListener(this));

		// Pairs a tappable layout with the checkbox image; the change listener set next receives
		// this fragment.
		passwordToggle = new CheckToggleView(root.findViewById(R.id.sevenga_bind_email_show_password_layout),
				(ImageView) root.findViewById(R.id.sevenga_bind_email_show_password_checkbox));
		passwordToggle.setOnCheckedChangeListener(new BindEmailPasswordVisibilityListener(this));
		return root;
	}
}
