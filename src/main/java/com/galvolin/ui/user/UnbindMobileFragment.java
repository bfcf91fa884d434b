package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;

/**
 * Screen to unbind a mobile number; the account needs a new username, so one is asked for here.
 */
public class UnbindMobileFragment extends ValidationFragment {

	String username;
	String userId;
	String loginToken;
	ClearableEditField mobileField;
	ClearableEditField newNameField;

	Bundle arguments;

	@Override
	protected void navigateBack() {
		((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		arguments = getArguments();
		if (arguments != null) {
			// The "mobile" argument is stored in username and is what the header shows.
			username = arguments.getString("mobile");
			userId = arguments.getString("userId");
			loginToken = arguments.getString("loginToken");
		}

		View root = inflater.inflate(R.layout.galvolin_fragment_user_unbind_mobile, null);
		TextView email_text = (TextView) root.findViewById(R.id.center_user_unbind_mobile);
		email_text.setText(username);

		// Each field wraps an edit text, a clear button and an alert icon that the click handler
		// shows when validation fails.
		mobileField = new ClearableEditField(
				(EditText) root.findViewById(R.id.user_unbind_mobile_edittext),
				(ImageView) root.findViewById(R.id.user_unbind_mobile_clear),
				(ImageView) root.findViewById(R.id.user_unbind_mobile_alert));
		newNameField = new ClearableEditField(
				(EditText) root.findViewById(R.id.user_unbind_mobile_newname_edittext),
				(ImageView) root.findViewById(R.id.user_unbind_mobile_newname_clear),
				(ImageView) root.findViewById(R.id.user_unbind_mobile_newname_alert));

		root.findViewById(R.id.sevenga_unbind_mobile_immediately)
				.setOnClickListener(new UnbindMobileClickListener(this));

		root.findViewById(R.id.tivic_user_back_btn_unbind_mobile).setOnClickListener(
				new UnbindMobileBackListener(this));

		return root;
	}

}
