/*
 * Sends a login to the login endpoint, deciding from the account text whether it is a mobile
 * number or a username and filling the other parameter with "0". The password is sent as its MD5
 * hash. LoginResponse keeps the plain account and password to return on success.
 */
package com.galvolin.network;

import com.galvolin.utils.Md5Util;
import com.galvolin.utils.GalvolinString;

/** 用户登录 */
public abstract class LoginRequest extends GalvolinRequest {

	public LoginRequest(String account,String password) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/login");
		setRequestAddress(addrBuilder.toString());
		if (validateMobile(account)) {
			addParam("username", "0");
			addParam("mobile", account);
		}else {
			addParam("username", account);
			addParam("mobile", "0");
		}
		addParam("password", Md5Util.md5(password));
		loadingMessage = GalvolinString.network_loading_login;
		setResponse(new LoginResponse(this, account, password));
	}

	/** 用户登录成功后通知给用户，子类必须实现此方法 */
	protected abstract void onLoginSuccess(String mobile,String username, String password,
			String userId, String displayName, String loginToken);

	/** 用户登录出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
