/*
 * Shows the bound username and email and offers to unbind the email. onCreateView copies the
 * values from the arguments into package-private fields, which UnbindEmailClickListener later
 * reads to build the request. The back button and a successful unbind both return to the user
 * center with this arguments bundle.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.utils.R;

public class UnbindEmailFragment extends ValidationFragment {
	String username;
	String email;
	String userId;
	String loginToken;
	String password;

	Bundle arguments;

	@Override
    protected void navigateBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		arguments = getArguments();
		// When there are no arguments, all five fields stay null.
		if (arguments != null) {
			username = arguments.getString("username");
			email = arguments.getString("email");
			userId = arguments.getString("userId");
			// The password is read from the "psd" key.
			password = arguments.getString("psd");
			loginToken = arguments.getString("loginToken");
		}
		
		

		View root = inflater.inflate(R.layout.sevenga_fragment_user_unbind_email, null);
		
		
		TextView username_text = (TextView) root.findViewById(R.id.center_username_unbind_user);
		username_text.setText(username);

		TextView email_text = (TextView) root.findViewById(R.id.center_username_unbind_email);
		email_text.setText(email);

		root.findViewById(R.id.sevenga_unbind_email_immediately)
				.setOnClickListener(new UnbindEmailClickListener(this));

		root.findViewById(R.id.tivic_user_back_btn_unbind_email)
				.setOnClickListener(new UnbindEmailBackListener(this));

		return root;
	}
}
