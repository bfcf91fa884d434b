/*
 * Shows account details read from the arguments: a name, the bound phone or an unbound label, the
 * create_at value, and the device udid from GalvolinController. Only the back button is
 * interactive, and it returns to the user center with the same arguments.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.R;

public class UserMessageFragment extends ValidationFragment {
	private Bundle arguments;

	@Override
    protected void navigateBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.sevenga_fragment_user_message, null);

		arguments = getArguments();

		// The name falls back in order: username, then mobile, then display_name, which
		// UserCenterFragment sets to the guest label in its guest layout. username and mobile must
		// be non-null.
		if (!arguments.getString("username").isEmpty()) {
			TextView mName = (TextView) root.findViewById(R.id.sevenga_message_username);
			mName.setText(arguments.getString("username"));
		} else if (!arguments.getString("mobile").isEmpty()) {
			TextView mName = (TextView) root.findViewById(R.id.sevenga_message_username);
			mName.setText(arguments.getString("mobile"));
		} else {
			TextView mName = (TextView) root.findViewById(R.id.sevenga_message_username);
			mName.setText(arguments.getString("display_name"));
		}

		// An empty mobile shows the tivic_unbind string resource instead of a number.
		if (!"".equals(arguments.getString("mobile"))) {
			TextView mTel = (TextView) root.findViewById(R.id.sevenga_message_tel);
			mTel.setText(arguments.getString("mobile"));
		} else {
			TextView mTel = (TextView) root.findViewById(R.id.sevenga_message_tel);
			mTel.setText(R.string.tivic_unbind);
		}

		TextView mTime = (TextView) root.findViewById(R.id.sevenga_message_registtime);
		// create_at is displayed exactly as stored, with no formatting.
		mTime.setText(arguments.getString("create_at"));

		TextView mUdid = (TextView) root.findViewById(R.id.sevenga_message_udid);
		mUdid.setText(GalvolinController.getInstance().getSystemInfo().udid);

		root.findViewById(R.id.tivic_user_back_btn_message).setOnClickListener(
				new UserMessageBackListener(this));

		return root;

	}

}
