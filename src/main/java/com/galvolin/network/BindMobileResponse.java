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
		if (code == 0) {
			request.onSuccess();
		}else{
			switch (code) {
			case -121: //手机号无效
				request.onError(code, GalvolinString.network_mobile_invalid);
				break;
			case -120: //手机号已被绑定
				request.onError(code, GalvolinString.network_mobile_has_bind);
				break;
			case -122: //验证码错误
				request.onError(code, GalvolinString.code_error);
				break;
			default:
				request.onError(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}}
	}


}
