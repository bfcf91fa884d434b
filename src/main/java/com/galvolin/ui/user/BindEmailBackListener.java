/*
 * Click listener for the bind-email back button: every click calls the fragment's navigateBack and
 * does nothing else.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindEmailBackListener implements View.OnClickListener {
    final BindEmailFragment fragment;

    BindEmailBackListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateBack();
    }
}
