/*
 * Click listener for the change-password back button: each click calls navigateBack, which returns
 * to the safety screen.
 */
package com.galvolin.ui.user;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    ChangePasswordBackListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateBack();
    }
}
