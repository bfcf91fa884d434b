/*
 * Requests get_bind_status_lightning for a user id, login token and identity while the login
 * loading text is shown. GetBindStatusResponse delivers the bound mobile number to onMobile, or an
 * error to onError.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class GetBindStatusRequest extends GalvolinRequest {

	public GetBindStatusRequest(String user_id, String login_token,
			String identity) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/get_bind_status_lightning");
		setRequestAddress(addrBuilder.toString());
		
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("identity", identity);
		
		loadingMessage = GalvolinString.network_loading_login;
		
		setResponse(new GetBindStatusResponse(this));
		
	}
	
	/** 把当前结果通知给用户，子类必须实现此方法 */
	protected abstract void onMobile(String mobile);
	
	/** 请求出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
