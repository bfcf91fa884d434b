/*
 * Builds a call to the bind_account endpoint with user id, new username, password and login token,
 * and attaches a BindAccountResponse that keeps the same four values.
 */
package com.galvolin.network;

public abstract class BindAccountRequest extends GalvolinRequest {
	
	public BindAccountRequest(String user_id, String new_username,
			String password, String login_token) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/bind_account");
		setRequestAddress(addrBuilder.toString());
		
		addParam("user_id", user_id);
		addParam("new_username", new_username);
		addParam("password", password);
		addParam("login_token", login_token);
		
		// The server reply is only read for its code, so onSuccess gets back exactly the values
		// passed to this constructor, not anything the server returns.
		setResponse(new BindAccountResponse(this , user_id , new_username , password , login_token));
		
	}
	
	/** 把当前结果通知给用户，子类必须实现此方法 */
	protected abstract void onSuccess(String userId, String username,
			String password, String loginToken);
	
	/** 请求出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
