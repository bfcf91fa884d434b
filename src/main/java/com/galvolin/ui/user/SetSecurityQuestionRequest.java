/*
 * Connects the network question-update request to the submit listener that built it. Success shows
 * a confirmation, has the handler clear both answers and returns to the safety screen; failure
 * shows the server's message and leaves the form as typed.
 */
package com.galvolin.ui.user;

import android.os.Message;

import com.galvolin.network.UserValidQuestionModifyRequest;
import com.galvolin.utils.GalvolinString;

class SetSecurityQuestionRequest extends UserValidQuestionModifyRequest {
    final SecurityQuestionSubmitListener outer;

    SetSecurityQuestionRequest(SecurityQuestionSubmitListener outer, String user_id,
                               String login_token, String old_qid, String old_answer, String new_qid, String new_answer) {
        super(user_id, login_token, old_qid, old_answer, new_qid, new_answer);
        this.outer = outer;
    }

    @Override
    protected void onSuccess() {
        outer.fragment.showToast(GalvolinString.secure_question_set_success);
        Message msg = new Message();
        // SecurityQuestionHandler reads code 0 as clear both answers.
        msg.what = 0;
        outer.fragment.handler.sendMessage(msg);
        outer.fragment.navigateBack();
    }

    @Override
    protected void onError(int response, String error) {
        outer.fragment.showToast(error);
    }

}
