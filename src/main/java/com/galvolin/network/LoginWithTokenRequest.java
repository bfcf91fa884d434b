/*
 * Sets up a login that reuses an earlier login_token: user_id and the token are sent together with
 * app, language, channel and device values. The loading message is set, and a
 * LoginWithTokenResponse is registered to deliver the result.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

public abstract class LoginWithTokenRequest extends GalvolinRequest {

	public LoginWithTokenRequest(String user_id,String login_token) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/usercenter/login_with_token");
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		// app_id, lang, channel_id and udid are read from GalvolinController.getInstance() once,
		// while the request is constructed.
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("lang", GalvolinController.getInstance().getAppLanguage());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());
		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
		loadingMessage = GalvolinString.network_loading_login;
		setResponse(new LoginWithTokenResponse(this));
	}

	protected abstract void onSuccess(String userId,String displayName,String loginToken,String tpName, String tpUid);

	protected abstract void onError(int code, String errMsg);

}
