/*
 * Sets up the pwd_reset call, which sends only the email address and registers a
 * ResetPasswordEmailResponse to report success or an error.
 */
package com.galvolin.network;

public abstract class ResetPasswordEmailRequest extends GalvolinRequest {

	/**
	 * 忘记密码
	 * 
	 * @param email
	 *            邮箱地址
	 */
	public ResetPasswordEmailRequest(String email) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/pwd_reset");
		addParam("email", email);
		setResponse(new ResetPasswordEmailResponse(this));
	}

	protected abstract void onSuccess();

	protected abstract void onError(int code, String errMsg);
}
