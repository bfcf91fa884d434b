/*
 * Logs in through a third-party provider. It sends the provider name, the access token and
 * optional extra data, serialised as one JSON string, to the logintp endpoint, showing the login
 * loading text. TpLoginResponse routes the reply to onLoginSuccess or onLoginFailed.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

import java.util.Map;

import org.json.JSONObject;

public abstract class TPLoginRequest extends GalvolinRequest {
    public TPLoginRequest(String tpName, String accessToken, Map<String, String> extraData) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/logintp");
        addParam("tp_name", tpName);
        // Repeats fields that GalvolinRequest already added from the same controller calls, so the
        // entries are simply overwritten.
        addParam("app_id", GalvolinController.getInstance().getAppId());
        addParam("lang",GalvolinController.getInstance().getAppLanguage());
        addParam("access_token", accessToken);
        // A null map leaves extra_data out, while an empty map sends "{}".
        if (extraData != null) {
            JSONObject jsonObject = new JSONObject(extraData);
            addParam("extra_data", jsonObject.toString());
        }
        addParam("channel_id", GalvolinController.getInstance().getChannelId());
        addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
        loadingMessage = GalvolinString.network_loading_login;
        setResponse(new TpLoginResponse(this));
    }

    protected abstract void onLoginSuccess(String userId, String displayName, String loginToken, String tpName, String tpUid);

    protected abstract void onLoginFailed(String errorMessage);
}
