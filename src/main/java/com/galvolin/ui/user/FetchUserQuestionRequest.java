/*
 * Loads the user's current security question for the safety screen and reaches that screen's
 * fragment through two outer links. On success it stores the question id and text in the shared
 * bundle and opens the security-question screen with it; on error it only shows the message.
 */
package com.galvolin.ui.user;

import com.galvolin.network.GetUserValidQuestionRequest;

class FetchUserQuestionRequest extends GetUserValidQuestionRequest {
    final FetchValidQuestionsRequest outer;

    FetchUserQuestionRequest(FetchValidQuestionsRequest outer, String user_id, String login_token) {
        super(user_id, login_token);
        this.outer = outer;
    }

    @Override
    protected void onSuccess(String qid, String question) {
        // update question and question id
        outer.outer.fragment.arguments.putString("qid", qid);
        // The bundle must hold both values before showSecurityQuestion receives it, because the
        // next screen reads "question" from its arguments.
        outer.outer.fragment.arguments.putString("question", question);

        ((OriginalUserCenterActivity) outer.outer.fragment.getActivity())
                .showSecurityQuestion(outer.outer.fragment.arguments);
    }

    @Override
    protected void onError(int error_code, String error_status) {
        outer.outer.fragment.showToast(error_status);
    }
}
