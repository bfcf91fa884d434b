/*
 * Confirmation screen for unbinding the phone. It shows the account name and the bound mobile and
 * sends UnbindTelRequest when the user confirms. onCreateView copies userId, loginToken, mobile
 * and arguments, which the click listener and the request read later. The back button returns to
 * the user center.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.utils.R;

public class UnbindTelFragment extends ValidationFragment {
    private String username;
    /**
     * Read on success to tell the controller which number was unbound.
     */
    String mobile;
    String userId;
    String loginToken;

    Bundle arguments;

    @Override
    protected void navigateBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        arguments = getArguments();
        if (arguments != null) {
            username = arguments.getString("username");
            mobile = arguments.getString("mobile");
            userId = arguments.getString("userId");
            loginToken = arguments.getString("loginToken");
        }

        View root = inflater.inflate(R.layout.sevenga_fragment_user_unbind_tel, null);
        // The name row shows the username, or the mobile when the username is empty. The arguments
        // must be present and username must be non-null.
        if (!username.isEmpty()) {
            TextView mName = (TextView) root.findViewById(R.id.center_user_unbind_name);
            mName.setText(username);
        } else {
            TextView mName = (TextView) root.findViewById(R.id.center_user_unbind_name);
            mName.setText(mobile);
        }

        TextView mobileText = (TextView) root.findViewById(R.id.center_user_unbind_mobile);
        mobileText.setText(mobile);

        root.findViewById(R.id.sevenga_unbind_tel_immediately).setOnClickListener(
                new UnbindTelClickListener(this));

        root.findViewById(R.id.tivic_user_back_btn_untel)
                .setOnClickListener(new UnbindTelBackListener(this));

        return root;
    }
}
