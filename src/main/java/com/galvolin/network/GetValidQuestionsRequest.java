/*
 * Sets up the get_valid_question call, adding no parameters of its own. It creates an empty Bundle
 * for the question list and registers a QuestionsResponse on this request.
 */
package com.galvolin.network;

import android.os.Bundle;

public abstract class GetValidQuestionsRequest extends GalvolinRequest {

	/**
	 * 获取问题列表
	 * 
	 */

	Bundle validQuestions;
	
	public GetValidQuestionsRequest() {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/get_valid_question");
		validQuestions = new Bundle();
		setResponse(new QuestionsResponse(this));
	}

	protected abstract void onSuccess(Bundle validQuestions);

	protected abstract void onError(int code, String errMsg);

}
