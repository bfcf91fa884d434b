/*
 * Reports the client-side payment outcome of an order to update_order as FAILED, CANCEL or
 * SUCCESS, with optional extra parameters. It runs without a progress dialog and sends the active
 * user's id, or "-1" when no user is active. UpdateOrderResponse routes the reply to the two
 * abstract callbacks. HttpClientImpl retries this endpoint once as a GET when the POST times out
 * or hits an I/O error.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.utils.GalvolinString;

import java.util.Iterator;
import java.util.Map;

public abstract class UpdateOrderRequest extends GalvolinRequest {
    public static final int FAILED = 1;
    public static final int CANCEL = 2;
    public static final int SUCCESS = 3;

    public UpdateOrderRequest(String orderId, int status) {
        this(orderId,status, null);
    }

    /**
     *
     * @param orderId: Galvolin SDK order id
     * @param status: pay status in SDK side. (SUCCESS / CANCEL / FAILED)
     * @param extraParams: extra params info
     *
     */
    public UpdateOrderRequest(String orderId, int status, Map<String, String> extraParams) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/pay/update_order");
        addParam("sevenga_order_id", orderId);
        addParam("status", status + "");

        // Extras go in after the order id and status but before the fixed fields. An extra named
        // user_id, app_id, channel_id or udid is therefore overwritten below, while one named
        // status replaces the status. Keys and values must be Strings, or the casts throw
        // ClassCastException.
        if (extraParams != null) {
            Iterator entries = extraParams.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                addParam(key, value);
            }
        }

        // Set in the constructor, so the flag is already false when onStart and onFinish read it.
        this.progressDialogEnabled = false;

        User activeUser = GalvolinController.getInstance().getUserSession().getActiveUser();
        String userId = "-1";
        if (activeUser != null) {
            userId = activeUser.getUserId();
        }
        addParam("user_id", userId);
        addParam("app_id", GalvolinController.getInstance().getAppId());
        addParam("channel_id", GalvolinController.getInstance().getChannelId());
        addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
        // Has no visible effect while the dialog is disabled.
        loadingMessage = GalvolinString.network_loading_pay;
        setResponse(new UpdateOrderResponse(this));
    }

    protected abstract void onUpdateOrderSuccess();

    protected abstract void onUpdateOrderFailed(int errorCode, String errorMessage);
}
