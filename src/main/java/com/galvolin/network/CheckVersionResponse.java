/*
 * Reads the version-check code three ways: NO_ERROR means already latest, 1 means an update whose
 * details are in the result data, and anything else is an error.
 */
package com.galvolin.network;

class CheckVersionResponse implements Response {

	final CheckVersionRequest request;

	CheckVersionResponse(CheckVersionRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		if (code == NetworkCode.NO_ERROR) {
			request.onLatestVersion();
		} else if (code == 1) {
			request.onUpdateAvailable(result.getData());
		} else {
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}

}
