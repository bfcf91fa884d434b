/*
 * Sets up the pwd_reset_mobile call from the mobile number, an identity value and the new
 * password. It sets the loading message and registers a ResetPasswordMobileResponse.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class ResetPasswordMobileRequest extends GalvolinRequest {

	/**
	 * 通过手机找回密码接口
	 * 
	 * @param mobile
	 *            手机号码
	 * @param identity
	 *            身份凭证
	 * @param newPassword
	 *            新密码
	 */
	public ResetPasswordMobileRequest(String mobile, String identity,
			String newPassword) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/pwd_reset_mobile");
		addParam("mobile", mobile);
		addParam("identity", identity);
		// The new password is sent as passed in, with no Md5Util step.
		addParam("new_password", newPassword);
		loadingMessage = GalvolinString.network_loading_login;
		setResponse(new ResetPasswordMobileResponse(this));
	}

	protected abstract void onSuccess(String mobile, String newPassword);

	protected abstract void onError(int code, String errMsg);

}
