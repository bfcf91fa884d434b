/*
 * Sets sava_users_down_btn back to the usernamelist_down drawable whenever the saved-username
 * popup closes, whether by an outside touch or after a name is picked.
 */
package com.galvolin.ui.origin;

import android.widget.PopupWindow;

import com.galvolin.utils.R;

class UserNamePopupDismissListener implements PopupWindow.OnDismissListener {
    final LoginFragment host;

    UserNamePopupDismissListener(LoginFragment loginFragment) {
        host = loginFragment;
    }

    @Override
    public void onDismiss() {
        host.loginView.findViewById(R.id.sava_users_down_btn).setBackgroundResource(R.drawable
                .galvolin_icon_usernamelist_down);
    }
}
