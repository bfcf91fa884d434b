/*
 * Opens the payment-password screen with the safety screen's bundle. SafeCenterFragment attaches
 * this listener only when that password is marked as set.
 */
package com.galvolin.ui.user;

import android.view.View;

class PayPasswordClickListener implements View.OnClickListener {
    final SafeCenterFragment fragment;

    PayPasswordClickListener(SafeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) fragment.getActivity()).showPayPasswordModify(fragment.arguments);
    }
}
