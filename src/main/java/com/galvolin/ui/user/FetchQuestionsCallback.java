package com.galvolin.ui.user;

import android.os.Bundle;

import com.galvolin.network.GetValidQuestionsRequest;

/**
 * First step of the question chain. A failure here ends the chain with a toast.
 */
class FetchQuestionsCallback extends GetValidQuestionsRequest {
    final QuestionClickListener outer;

    FetchQuestionsCallback(QuestionClickListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    protected void onError(int oid, String omessage) {
        outer.fragment.showToast(omessage);
    }

    @Override
    protected void onSuccess(Bundle b) {
        // update valid questions
        outer.fragment.arguments.putBundle("questions", b);
        FetchQuestionRequest fetchQuestionRequest = new FetchQuestionRequest(this,
                outer.fragment.arguments.getString("userId"), outer.fragment.arguments.getString("loginToken"));
        fetchQuestionRequest.connect();
    }
}
