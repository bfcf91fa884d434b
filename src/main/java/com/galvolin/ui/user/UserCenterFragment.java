/*
 * Builds the user center in one of two layouts chosen from the arguments. The guest layout has
 * bind-account, message, deal-detail and close actions. The signed-in layout has phone, email,
 * message, showSafeSite, deal-detail and close actions. Each button gets a small listener class
 * that holds this fragment and calls the host OriginalUserCenterActivity with the shared arguments
 * bundle. Other screens come back through showUserCenter, passing that bundle back.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.utils.R;
import com.galvolin.utils.GalvolinString;

public class UserCenterFragment extends ValidationFragment {
	private View view;
	private ImageView telBoundIcon;

	Bundle arguments;

	@Override
	protected void navigateBack() {
		((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		arguments = getArguments();
		// device_id, mobile and username must all be non-null, because isEmpty is called on each
		// of them.
		String device_id = arguments.getString("device_id");
		String mobile = arguments.getString("mobile");
		String username = arguments.getString("username");

		// Guest view unless there is no device id and a username or mobile is set
		if (!device_id.isEmpty() || (mobile.isEmpty() && username.isEmpty())) {

			// Example: an empty device_id with an empty username and mobile still gives this guest
			// layout, while an empty device_id with a mobile set gives the signed-in layout.
			view = inflater.inflate(R.layout.sevenga_fragment_user_center_guest, null);

			// The guest label is written into the arguments as display_name. UserMessageFragment
			// falls back to it when username and mobile are both empty.
			arguments.putString("display_name", GalvolinString.user_guest);
			TextView guestName = (TextView) view.findViewById(R.id.center_username_guest_text);
			guestName.setText(arguments.getString("display_name"));

			view.findViewById(R.id.sevenga_bind_user_guest).setOnClickListener(
					new BindGuestClickListener(this));

			view.findViewById(R.id.sevenga_user_message_guest).setOnClickListener(
					new GuestMessageClickListener(this));

			view.findViewById(R.id.sevenga_user_deal_detail_guest).setOnClickListener(
					new GuestDealDetailClickListener(this));

			view.findViewById(R.id.tivic_user_guest_close_btn)
					.setOnClickListener(new GuestCloseClickListener(this));

		} else {

			view = inflater.inflate(R.layout.sevenga_fragment_user_center, null);

			if (!arguments.getString("username").isEmpty()) {
				TextView mName = (TextView) view.findViewById(R.id.center_username);
				mName.setText(arguments.getString("username"));
			} else {
				TextView mName = (TextView) view.findViewById(R.id.center_username);
				mName.setText(arguments.getString("mobile"));
			}
			// The phone-bound icon is visible only when the mobile is non-empty.
			telBoundIcon = (ImageView) view.findViewById(R.id.sevenga_bind_tel_has_bind);
			if ("".equals(arguments.getString("mobile"))) {
				telBoundIcon.setVisibility(View.GONE);
			} else {
				telBoundIcon.setVisibility(View.VISIBLE);
			}

			// The mobile captured here decides between bind and unbind when the phone row is
			// tapped.
			view.findViewById(R.id.sevenga_bind_tel).setOnClickListener(
					new BindTelClickListener(this, mobile));

			view.findViewById(R.id.sevenga_bind_email).setOnClickListener(
					new EmailClickListener(this));

			view.findViewById(R.id.sevenga_user_message).setOnClickListener(
					new UserMessageClickListener(this));

			view.findViewById(R.id.sevenga_user_safe_site).setOnClickListener(
					new SafeSiteClickListener(this));

			view.findViewById(R.id.sevenga_user_deal_detail).setOnClickListener(
					new DealDetailClickListener(this));

			view.findViewById(R.id.tivic_user_close_btn).setOnClickListener(
					new CloseClickListener(this));
		}
		return view;

	}

}
