/*
 * Looks up account details by identity alone through get_mobile_lightning, showing the login
 * loading text. GetMobileResponse parses mobile, password and a numeric status for onMobileInfo,
 * or reports onError.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class GetMobileRequest extends GalvolinRequest {

	public GetMobileRequest(String identity) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/get_mobile_lightning");
		setRequestAddress(addrBuilder.toString());
		
		addParam("identity", identity);
		
		loadingMessage = GalvolinString.network_loading_login;
		
		setResponse(new GetMobileResponse(this));
		
	}
	
	/** 把当前结果通知给用户，子类必须实现此方法 */
	protected abstract void onMobileInfo(String mobile,String password,
			int status);
	
	/** 请求出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
