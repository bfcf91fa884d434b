package com.galvolin.request;

import com.galvolin.network.GalvolinRequest;
import com.galvolin.network.NetworkUtil;

/**
 * one-key bind by SIM: the server binds the subscriber's mobile to the user, which the caller
 * then checks by polling get_bind_status_lightning
 */
public class BindLoginRequest extends GalvolinRequest {

    /**
     * Unlike registration, this needs the user id and login token, because the account already
     * exists.
     */
    public BindLoginRequest(String appId, String channelId, String udid, String loginToken,
                            String userId, String subscriberId) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/bind_lightning");
        addParam("app_id", appId);
        addParam("channel_id", channelId);
        addParam("udid", udid);
        addParam("user_id", userId);
        addParam("login_token", loginToken);
        addParam("identity", subscriberId);
        // No progress dialog is shown, since the caller polls for the outcome instead.
        progressDialogEnabled = false;
        setResponse(new LogResponse("BindLoginRequest"));
    }

    /**
     * Same as connect. RegisterLoginRequest calls this send.
     */
    public void execute() {
        connect();
    }
}
