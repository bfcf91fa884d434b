/*
 * Opens the new-question dropdown: it sets the popup width, flips the arrow icon up, builds the
 * popup from the question bundle and shows it.
 */
package com.galvolin.ui.user;

import android.view.View;
import android.widget.ImageView;

import com.galvolin.utils.R;

class QuestionDropdownClickListener implements View.OnClickListener {
    final SecurityQuestionFragment fragment;

    QuestionDropdownClickListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWidth = fragment.newQuestionBox.getWidth()
                + fragment.newQuestionContainer.getWidth();
        ImageView img = (ImageView) fragment.rootView.findViewById(R.id.tivic_user_safe_ask_newask_pop);
        img.setBackgroundResource(R.drawable.galvolin_icon_usernamelist_up);
        // showQuestionOptions reads popupWidth, so the width has to be set first. Each click
        // builds a new PopupWindow before showPopup displays it.
        fragment.showQuestionOptions(fragment.questions);
        fragment.showPopup();
    }
}
