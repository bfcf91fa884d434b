/*
 * Opens the saved-username dropdown: sets sava_users_down_btn to the usernamelist_up drawable,
 * rebuilds the popup from host.usernames, then shows it. The order matters, because
 * showUserNamePopup uses the popup that showUserNameList creates.
 */
package com.galvolin.ui.origin;

import android.view.View;

import com.galvolin.utils.R;

class ShowUserNamesClickListener implements View.OnClickListener {
    final LoginFragment host;

    ShowUserNamesClickListener(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onClick(View v) {
        host.loginView.findViewById(R.id.sava_users_down_btn).setBackgroundResource(R.drawable
                .galvolin_icon_usernamelist_up);
        host.showUserNameList(host.usernames);
        host.showUserNamePopup();
    }
}
