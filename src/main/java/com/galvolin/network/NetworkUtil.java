/*
 * Supplies the server address, the request signing and encryption, and fallback error texts.
 * signParams turns the parameter map into JSON and URL-encodes it. It then signs that data with
 * the app key through EncryptUtil and wraps sign and data in a second JSON object. That object is
 * encrypted with EncryptUtil.nativeAES and returned Base64-encoded. getBaseUrl picks the test host
 * in test mode, and otherwise an HTTPS host whose name embeds the app id.
 */
package com.galvolin.network;

import android.util.Base64;

import com.galvolin.engine.controller.SdkConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.EncryptUtil;
import com.galvolin.utils.GalvolinString;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {

    /**
     * base address of the payment server; the test server in test mode
     */
    public static String getBaseUrl() {
        if (GalvolinController.testMode) {
            return "http://testpay." + SdkConfig.domain;
        }
        else {
            // The app id is spliced into the host name, so id 123 gives "server123" as the first
            // label.
            return "https://server" + GalvolinController.getInstance().getAppId() + ".pay." + SdkConfig.domain;
        }
    }

    public static String signParams(Map<String, String> params) {
        if (SdkConfig.testing || GalvolinController.testMode) {
            // Writes into the caller's map, so the flag ends up inside the signed data.
            params.put("testing", "1");
        }
        JSONObject jsonObject = new JSONObject(params);
        String data = URLEncoder.encode(jsonObject.toString());
        // The app key is appended to the encoded data only as input to encryptString. It is never
        // placed in the payload itself.
        String sign = EncryptUtil.encryptString(data + GalvolinController.getInstance().getAppKey());
        String payload = null;
        JSONObject signedData = new JSONObject();
        try {
            signedData.put("sign", sign);
            signedData.put("data", data);
        } catch (JSONException e) {
        }
        byte[] src = EncryptUtil.nativeAES(signedData.toString());
        // Base64.DEFAULT inserts line breaks into longer output, and those breaks are form-encoded
        // along with the rest.
        byte[] dst = Base64.encode(src, Base64.DEFAULT);
        try {
            payload = new String(dst, "UTF-8");

        } catch (UnsupportedEncodingException e) {
        }
        return payload;
    }

    public static String getCommonErrorMessage(int errorCode) {
        String errorMessage = null;
        switch (errorCode) {
            case NetworkCode.NETWORK_NOT_AVAILABLE:
                errorMessage = GalvolinString.network_not_available;
                break;
            case NetworkCode.NETWORK_TIMED_OUT:
                errorMessage = GalvolinString.network_timed_out;
                break;
            case NetworkCode.UNKNOWN_HOST_ERROR:
                errorMessage = GalvolinString.network_unknown_error;
                break;
            // Codes without a case get the generic text plus the number, so -10 gives the
            // unknown-error text followed by " : -10".
            default:
                errorMessage = GalvolinString.network_unknown_error + " : " + errorCode;
                break;
        }
        return errorMessage;
    }
}
