/*
 * Parses the result JSON posted by the payment page, passes the result code, order id and type to
 * the payment manager, and then shows the message in a result dialog whose button closes the pay
 * activity.
 */
package com.galvolin.ui.pay;

import com.galvolin.engine.GalvolinPlatform;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultRunnable implements Runnable {
    final PayActivity activity;
    private final String resultJson;

    PayResultRunnable(PayActivity payActivity,String resultJson) {
        super();
        this.activity = payActivity;
        this.resultJson = resultJson;
    }

    @Override
    public void run() {
        // All four fields are required. If ret, msg, orderId or type is missing, or the text is
        // not JSON, nothing is reported and no dialog appears, so the page stays open.
        try {
            JSONObject re = new JSONObject(resultJson);
            int payResult = re.getInt("ret");
            String msg = re.getString("msg");
            String order_id = re.getString("orderId");
            String type = re.getString("type");
            GalvolinPlatform.getInstance().getPaymentManager()
                .notifyActivityPayResult(payResult, order_id, type);
            activity.buildResultDialog(msg).create().show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
