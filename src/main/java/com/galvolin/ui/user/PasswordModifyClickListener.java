/*
 * Opens the change-password screen from the safety screen and hands it the same argument bundle,
 * so the user details and token carry over.
 */
package com.galvolin.ui.user;

import android.view.View;

class PasswordModifyClickListener implements View.OnClickListener {
    final SafeCenterFragment fragment;

    PasswordModifyClickListener(SafeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) fragment.getActivity()).showChangePassword(fragment.arguments);
    }
}
