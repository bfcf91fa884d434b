/*
 * Sets up a call to bind_mobile_standard with user id, login token, mobile number and identity,
 * and shows the general loading text while it runs. BindMobileResponse then calls onSuccess or
 * onError.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class BindMobileRequest extends GalvolinRequest {

	public BindMobileRequest(String user_id, String login_token,
			String mobile, String identity) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/bind_mobile_standard");
		setRequestAddress(addrBuilder.toString());
		
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("mobile", mobile);
		addParam("identity", identity);
		
		loadingMessage = GalvolinString.network_loading_loading;
		
		setResponse(new BindMobileResponse(this));
		
	}
	
	/** 把当前结果通知给用户，子类必须实现此方法 */
	protected abstract void onSuccess();
	
	/** 请求出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
