/*
 * Screen shown by UnbindTelRequest when the plain unbind call fails with code -170. It displays
 * the mobile and asks for a password and a new name. UnbindMobileClickListener validates both
 * fields and sends UnbindMobileRequest, whose success callback reads mobile, userId, loginToken
 * and arguments from this fragment. These package-private fields are set only in onCreateView.
 */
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

public class UnbindMobileFragment extends ValidationFragment {

	/**
	 * Also passed to notifyUnbindMobileSuccess after a successful unbind. It still holds the old
	 * number at that point.
	 */
	String mobile;
	String userId;
	String loginToken;
	ClearableEditField passwordField;
	ClearableEditField newNameField;

	/**
	 * Kept so the success callback can write the new username and an empty mobile into it before
	 * handing it back to the user center.
	 */
	Bundle arguments;

	@Override
	protected void navigateBack() {
		((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		arguments = getArguments();
		if (arguments != null) {
			// The header shows the "mobile" argument.
			mobile = arguments.getString("mobile");
			userId = arguments.getString("userId");
			loginToken = arguments.getString("loginToken");
		}

		View root = inflater.inflate(R.layout.galvolin_fragment_user_unbind_mobile, null);
		TextView mobileText = (TextView) root.findViewById(R.id.center_user_unbind_mobile);
		mobileText.setText(mobile);

		passwordField = new ClearableEditField(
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
