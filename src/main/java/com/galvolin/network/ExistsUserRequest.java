/*
 * Queries exists_user for either a username or a mobile number, sending the one not checked as the
 * string "0". ExistsUserResponse keeps both raw inputs so that onExists can hand them back.
 */
package com.galvolin.network;

/** 判断用户名是否存在 */
public abstract class ExistsUserRequest extends GalvolinRequest {

	public ExistsUserRequest(String username, String mobile) {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/usercenter/exists_user");
		setRequestAddress(addrBuilder.toString());

		// A null username, or one that fails the inherited validateUsername, adds nothing in this
		// block.
		if (username!=null&&validateUsername(username)) {
			addParam("username", username);
			addParam("mobile", "0");
		}
		if(mobile!=null&&validateMobile(mobile)){
			addParam("username", "0");
			addParam("mobile", mobile);
		}

		setResponse(new ExistsUserResponse(this, username, mobile));
	}

	/** 用户已存在，子类必须实现此方法 */
	protected abstract void onUserExists();

	protected abstract void onExists(String username, String mobile);

	/** 操作失败，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
