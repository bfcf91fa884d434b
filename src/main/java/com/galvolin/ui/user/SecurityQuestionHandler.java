/*
 * Applies UI changes for the security-question screen from messages. Code 0 clears both answer
 * fields after a successful update; code 1 shows the picked question from the "name" entry and
 * closes the popup.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SecurityQuestionHandler extends Handler {
    final SecurityQuestionFragment fragment;

    SecurityQuestionHandler(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Read for every message, but only code 1 uses it.
        Bundle data = msg.getData();
        switch (msg.what) {
            case 0:
                fragment.oldAnswerInput.setText("");
                fragment.newAnswerInput.setText("");
                break;
            case 1:
                String questionName = data.getString("name");
                fragment.newQuestionText.setText(questionName);
                fragment.dismissPopup();
                break;
        }
    }
}
