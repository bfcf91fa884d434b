/*
 * Resets the dropdown arrow to its down icon each time the question popup closes, whether the
 * cause is a row choice, an outside touch or the back key.
 */
package com.galvolin.ui.user;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.galvolin.utils.R;

class QuestionPopupDismissListener implements PopupWindow.OnDismissListener {
    final SecurityQuestionFragment fragment;

    QuestionPopupDismissListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        ImageView img = (ImageView) fragment.rootView
                .findViewById(R.id.tivic_user_safe_ask_newask_pop);
        img.setBackgroundResource(R.drawable.galvolin_icon_usernamelist_down);
    }
}
