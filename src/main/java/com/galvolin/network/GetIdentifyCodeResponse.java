/*
 * Reduces the verification-code reply to onSuccess for NO_ERROR, or onError with the common
 * message for any other code; the reply body is ignored.
 */
package com.galvolin.network;

class GetIdentifyCodeResponse implements Response {

	final GetIdentifyCodeRequest request;
		
	GetIdentifyCodeResponse(GetIdentifyCodeRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		System.out.println(code + " code : ");
		if (code == NetworkCode.NO_ERROR) {
				request.onSuccess();
		}else{
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}


}
