/*
 * Dispatches the exists-user result code to the request.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class ExistsUserResponse implements Response {

	final ExistsUserRequest request;
	private final String username;
	private final String mobile;

	ExistsUserResponse(ExistsUserRequest request, String username,
			String mobile) {
		this.request = request;
		this.username = username;
		this.mobile = mobile;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		switch (code) {
		// NO_ERROR calls onExists with the original username and mobile, either of which may be
		// null. USERNAME_EXISTS goes to onUserExists with no arguments.
		case NetworkCode.NO_ERROR:
			request.onExists(username, mobile);
			break;
		case NetworkCode.USERNAME_EXISTS:
			request.onUserExists();
			break;
		// An invalid mobile and a bad username format get specific messages; other codes use the
		// common lookup.
		case NetworkCode.MOBILE_INVALID:
			request.onError(code, GalvolinString.network_mobile_invalid);
			break;
		case NetworkCode.USERNAME_ERROR:
			request.onError(code, GalvolinString.username_format_incorrect);
			break;
		default:
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
