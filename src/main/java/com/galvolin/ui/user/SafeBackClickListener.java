/*
 * Back-button listener for the safety screen; a click calls navigateBack, which shows the user
 * center with the bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class SafeBackClickListener implements View.OnClickListener {
    final SafeCenterFragment fragment;

    SafeBackClickListener(SafeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateBack();
    }
}
