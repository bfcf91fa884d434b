/*
 * Reports a logout as onLogoutSuccess for NO_ERROR, or onLogoutFailed with the code and common
 * message otherwise; the reply data is not read.
 */
package com.galvolin.network;

class LogoutResponse implements Response {

	final LogoutRequest request;

	LogoutResponse(LogoutRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		System.out.println(code + " code : ");
		if (code == NetworkCode.NO_ERROR) {
			request.onLogoutSuccess();
		} else {
			request.onLogoutFailed(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
