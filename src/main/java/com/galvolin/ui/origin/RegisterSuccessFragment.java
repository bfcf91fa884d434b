/*
 * Screen shown after form registration. It reads the new username and password from its arguments
 * and logs in with them when its button or the back key is pressed.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.utils.R;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

public class RegisterSuccessFragment extends BaseLoginFragment {
	/**
	 * Filled in onStart and read by LoginNowClickListener when it fires, so they hold the values
	 * from the latest arguments.
	 */
	String username;
	String password;
	private String email;

	@Override
	protected void goBack() {
		// The account is made, so back logs in as the "log in now" button does.
		new LoginNowClickListener(this).onClick(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(
				R.layout.sevenga_fragment_register_success, null);
		v.findViewById(R.id.registersuccess_loginnow_btn)
				.setOnClickListener(new LoginNowClickListener(this));
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Bundle arguments = getArguments();
		// With no arguments the fields keep their earlier values, which are null on the first
		// start.
		if (arguments != null) {
			this.username = arguments.getString("username");
			this.password = arguments.getString("password");
			this.email = arguments.getString("email");
			// Builds one "label : value" line per field with CRLF endings; the email line is added
			// only when an email is present.
			StringBuilder summary = new StringBuilder();
			summary
					.append(GalvolinString.username_hint)
					.append(" : ")
					.append(this.username)
					.append("\r\n")
					.append(GalvolinString.password_hint)
					.append(" : ")
					.append(this.password)
					.append("\r\n");
			if (VerifyUtil.notEmpty(this.email)) {
				summary.append(GalvolinString.email_hint)
						.append(" : ").append(this.email).append("\r\n");
			}
		}
	}
}
