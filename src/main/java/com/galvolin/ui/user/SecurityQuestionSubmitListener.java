/*
 * Collects the security-question form on submit and turns the displayed old and new question texts
 * back into ids through the fragment's question bundle. It then checks that both answers are
 * present and sends the update request.
 */
package com.galvolin.ui.user;

import android.view.View;

import com.galvolin.utils.GalvolinString;

import java.util.Set;

class SecurityQuestionSubmitListener implements View.OnClickListener {
    final SecurityQuestionFragment fragment;

    SecurityQuestionSubmitListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String userId = fragment.arguments.getString("userId");
        String loginToken = fragment.arguments.getString("loginToken");
        String oldQuestionText = fragment.oldQuestionText.getText().toString();
        String oldAnswer = fragment.oldAnswerInput.getText();
        String newQuestionText = fragment.newQuestionText.getText().toString();
        String newAnswer = fragment.newAnswerInput.getText();
        // An id stays empty when no bundle value matches the text, and the empty id is sent as it
        // is.
        String oldQuestionId = "", newQuestionId = "";
        Set<String> keySet = fragment.questions.keySet();
        for (String key : keySet) {
            // Each lookup scans every key without breaking, so if two keys hold the same text, the
            // last key visited wins.
            if (oldQuestionText.equals(fragment.questions.getString(key))) {
                oldQuestionId = key;
            }
            if (newQuestionText.equals(fragment.questions.getString(key))) {
                newQuestionId = key;
            }
        }
        // The answers are not trimmed, so an answer made only of spaces passes this check.
        if (oldAnswer == null || "".equals(oldAnswer)) {
            fragment.oldAnswerInput.showAlert();
            fragment.showToast(GalvolinString.secure_question_empty_tips);
        } else if (newAnswer == null || "".equals(newAnswer)) {
            fragment.newAnswerInput.showAlert();
            fragment.showToast(GalvolinString.secure_question_empty_tips);
        } else {
            SetSecurityQuestionRequest setQuestionRequest = new SetSecurityQuestionRequest(this, userId,
                    loginToken, oldQuestionId, oldAnswer, newQuestionId, newAnswer);
            setQuestionRequest.connect();
        }
    }
}
