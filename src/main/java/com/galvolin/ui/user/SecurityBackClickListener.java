/*
 * Back-button listener for the security-question screen; a click calls navigateBack, which returns
 * to the safety screen with the shared bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class SecurityBackClickListener implements View.OnClickListener {
    final SecurityQuestionFragment fragment;

    SecurityBackClickListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateBack();
    }
}
