/*
 * Asks get_identify_code to send a verification code to the given mobile number, showing the login
 * loading text. The only results reported are success, or an error code with its message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class GetIdentifyCodeRequest extends GalvolinRequest {

	public GetIdentifyCodeRequest(String mobile) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/get_identify_code");
		setRequestAddress(addrBuilder.toString());
		
		addParam("mobile", mobile);
		
		loadingMessage = GalvolinString.network_loading_login;
		
		setResponse(new GetIdentifyCodeResponse(this));
		
	}
	
	/** 把当前结果通知给用户，子类必须实现此方法 */
	protected abstract void onSuccess();
	
	/** 请求出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
