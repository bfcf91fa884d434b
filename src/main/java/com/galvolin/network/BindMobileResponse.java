/*
 * Maps a bind-mobile result code to the request's callbacks; no reply data is parsed.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class BindMobileResponse implements Response {

	final BindMobileRequest request;
		
	BindMobileResponse(BindMobileRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		if (code == NetworkCode.NO_ERROR) {
			request.onSuccess();
		}else{
			// An invalid number, a number that is already bound and a wrong verification code each
			// get their own message. Every other non-zero code falls to the common message lookup.
			switch (code) {
			case NetworkCode.MOBILE_INVALID: //手机号无效
				request.onError(code, GalvolinString.network_mobile_invalid);
				break;
			case NetworkCode.MOBILE_HAS_BIND: //手机号已被绑定
				request.onError(code, GalvolinString.network_mobile_has_bind);
				break;
			case NetworkCode.CODE_ERROR: //验证码错误
				request.onError(code, GalvolinString.code_error);
				break;
			default:
				request.onError(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}}
	}


}
