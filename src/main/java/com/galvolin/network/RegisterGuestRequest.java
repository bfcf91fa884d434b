/*
 * Registers a guest account at register_guest with no parameters. RegisterGuestResponse delivers
 * the new user id, login token and display name to onGuestRegistered, or a code and message to
 * onError.
 */
package com.galvolin.network;

/** 游客注册 */
public abstract class RegisterGuestRequest extends GalvolinRequest {

	public RegisterGuestRequest() {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/register_guest");
		setRequestAddress(addrBuilder.toString());

		setResponse(new RegisterGuestResponse(this));
	}

	/** 游客已经成功的以游客方式登录，子类必须实现此方法 */
	protected abstract void onGuestRegistered(String userId, String loginToken,
			String displayName);

	/** 游客登录出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
