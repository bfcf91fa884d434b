/*
 * Builds the create-order call for a purchase. It reads the user id and login token from the
 * controller's user cache and copies the product, price and game fields of a PaymentRequest into
 * parameters, along with the chosen payment type. Any extra map inside the PaymentRequest is
 * turned into one JSON string, extra_data. The reply goes to CreateOrderResponse, which reports
 * through the two abstract callbacks.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager.PaymentRequest;
import com.galvolin.utils.Debug;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public abstract class CreateOrderRequest extends GalvolinRequest {
    protected String paymentType;
    protected PaymentRequest paymentRequest;

    public CreateOrderRequest(String paymentType, PaymentRequest paymentRequest) {
        this.paymentType = paymentType;
        this.paymentRequest = paymentRequest;
        String user_id = GalvolinController.getInstance().getUserInfoCache().getUserId();
        String login_token = GalvolinController.getInstance().getUserInfoCache().getToken();
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/pay/create_order");
        addParam("user_id", user_id);
        addParam("login_token", login_token);
        addParam("product_id", paymentRequest.getProductId());
        addParam("product_name", paymentRequest.getProductName());
        addParam("product_description", paymentRequest.getProductDescription());
        addParam("currency", paymentRequest.getCurrency());
        // Amounts go out as fixed two-decimal strings, so 4.5f becomes "4.50".
        addParam("amount", formatAmount(paymentRequest.getAmount()));
        addParam("game_coin_amount", formatAmount(paymentRequest.getGameCoinAmount()));
        // The int count becomes text by concatenation, so 3 becomes "3".
        addParam("count", paymentRequest.getCount() + "");
        addParam("server_id", paymentRequest.getServerId());
        addParam("game_user_id", paymentRequest.getGameUserId());
        addParam("game_user_name", paymentRequest.getGameUsername());
        try {
            // the extra map is private, so it is read by reflection
            Field f = PaymentRequest.class.getDeclaredField("extraMap");
            f.setAccessible(true);

            // If the field is absent or is not a HashMap, the exception is logged and the order is
            // still built without extra_data.
            HashMap<String, Object> map = (HashMap<String, Object>) f.get(paymentRequest);
            if (map != null) {
                JSONObject jsonObject = new JSONObject(map);
                addParam("extra_data", jsonObject.toString());
            }
        } catch (Exception e) {
            Debug.w("CreateOrderRequest", "Cannot get extraMap field.");
            Debug.w(e);
        }

        // game_extra is added only when it is non-null.
        if (paymentRequest.getGameExtra() != null) {
            addParam("game_extra", paymentRequest.getGameExtra());
        }
        addParam("payment_type", paymentType);
        setResponse(new CreateOrderResponse(this));
    }

    /**
     * Locale.US fixes the decimal point, so a comma locale cannot produce "4,50". Values round to
     * two places, so 9.999f gives "10.00".
     */
    private String formatAmount(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    protected abstract void onCreateOrderFailed(int errorCode, String errorMessage);

    protected abstract void onCreateOrderSuccess(String orderId, JSONObject jsonObject);

}
