/*
 * Starts loading the question list when the safety screen's question button is clicked. The
 * request receives this listener so its callbacks can reach the fragment.
 */
package com.galvolin.ui.user;

import android.view.View;

class QuestionClickListener implements View.OnClickListener {
    final SafeCenterFragment fragment;

    QuestionClickListener(SafeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FetchValidQuestionsRequest validQuestionsRequest = new FetchValidQuestionsRequest(this);
        validQuestionsRequest.connect();
    }
}
