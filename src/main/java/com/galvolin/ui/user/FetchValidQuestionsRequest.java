package com.galvolin.ui.user;

import android.os.Bundle;

import com.galvolin.network.GetValidQuestionsRequest;

/**
 * First step of the question chain. A failure here ends the chain with a toast.
 */
class FetchValidQuestionsRequest extends GetValidQuestionsRequest {
    final QuestionClickListener outer;

    FetchValidQuestionsRequest(QuestionClickListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    protected void onError(int errorCode, String errorMessage) {
        outer.fragment.showToast(errorMessage);
    }

    @Override
    protected void onSuccess(Bundle validQuestions) {
        // update valid questions
        outer.fragment.arguments.putBundle("questions", validQuestions);
        // Runs only after the list is stored, so the question screen finds both in the same
        // Bundle. userId and loginToken come from that Bundle too.
        FetchUserQuestionRequest userQuestionRequest = new FetchUserQuestionRequest(this,
                outer.fragment.arguments.getString("userId"), outer.fragment.arguments.getString("loginToken"));
        userQuestionRequest.connect();
    }
}
