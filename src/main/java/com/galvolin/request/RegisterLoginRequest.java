package com.galvolin.request;

import com.galvolin.network.GalvolinRequest;
import com.galvolin.network.NetworkUtil;

/**
 * one-key register by SIM: the server creates an account for the subscriber id, which the caller
 * then fetches by polling get_mobile_lightning
 */
public class RegisterLoginRequest extends GalvolinRequest {

    /**
     * No user id or token is sent, because the account does not exist yet.
     */
    public RegisterLoginRequest(String appId, String channelId, String udid, String subscriberId) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/register_lightning");
        addParam("app_id", appId);
        addParam("channel_id", channelId);
        addParam("udid", udid);
        addParam("identity", subscriberId);
        // No dialog is shown, since the caller shows its own loading message and then polls.
        progressDialogEnabled = false;
        setResponse(new LogResponse("RegisterLoginRequest"));
    }

    public void send() {
        connect();
    }
}
