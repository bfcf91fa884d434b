/*
 * Hosts the payment selection page in a WebView. onCreate signs the app, channel, user and order
 * ids; LoadPageTask posts the signed string to the select endpoint and renders the reply. The page
 * calls back through the js2java bridge: payResult reports the outcome to the payment manager and
 * shows a result dialog, and closeDialog just finishes. Leaving by the close button or the back
 * key goes through a confirm dialog whose confirm button reports a cancel and finishes. onStart
 * and onStop tell the platform when this activity starts and stops.
 */
package com.galvolin.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.HttpClientFactory;
import com.galvolin.network.NetworkUtil;
import com.galvolin.utils.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class PayActivity extends Activity {

    /**
     * Package-visible so LoadPageTask and PayWebViewClient can use it; it is assigned in onCreate
     * before the task starts.
     */
    WebView webView;
    /**
     * The signed form of the id map, built once in onCreate and sent as the single form field a.
     */
    String signedParams;
    private Button closeButton;
    /**
     * Built when the class loads, so every request uses the base URL in effect at that moment.
     */
    private static final String selectUrl = NetworkUtil.getBaseUrl()
            + "/mobile/pay/select";
    /**
     * Assigned by postParams on the worker thread for each request; LoadPageTask reads its URI as
     * the base URL for the loaded HTML.
     */
    HttpPost postRequest;

    /**
     * Builds the leave-payment dialog without showing it. Confirm reports a cancel and finishes;
     * cancel only closes the dialog.
     */
    public AlertDialog.Builder buildCancelDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.tivic_pay_cancel_tips);
        dialog.setTitle(R.string.tivic_pay_title);
        dialog.setPositiveButton(R.string.tivic_dialog_confirm,
                new ConfirmExitListener(this));
        dialog.setNegativeButton(R.string.tivic_dialog_cancel,
                new DismissDialogListener(this));
        return dialog;
    }

    @Override
    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hide Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set Orientation

        int orientation = this.getIntent().getIntExtra(
                "screen_orientation", Configuration.ORIENTATION_UNDEFINED);
        // Only an explicit landscape extra gives landscape; a missing extra or any other value
        // gives portrait.
        setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Layout
        setContentView(R.layout.sevenga_fragment_szf);
        // Get Parameters
        Intent i = getIntent();
        // A missing extra yields null, which is put into the map to be signed unchanged.
        String userId = i.getStringExtra("userId");
        String orderId = i.getStringExtra("orderId");
        // Initialize WebView
        webView = (WebView) this.findViewById(R.id.pay_szf);
        // Set Cancel Button
        closeButton = (Button) this.findViewById(R.id.pay_close);
        closeButton.setOnClickListener(new CancelDialogClickListener(this));
        // Set WebView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBlockNetworkImage(false);

        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", GalvolinController.getInstance().getAppId());
        params.put("channel_id", GalvolinController.getInstance()
                .getChannelId());
        params.put("user_id", userId);
        params.put("sevenga_order_id", orderId);
        // All four ids are signed together into one string, after which the map is cleared and
        // reused.
        signedParams = NetworkUtil.signParams(params);
        params.clear();

        params.put("a", signedParams);
        new JSONObject(params).toString();

        // The task starts before the clients and the bridge are attached. Its onPostExecute is
        // queued on the UI thread, so it runs only after onCreate returns, by which point they are
        // in place.
        new LoadPageTask(this).execute();
        webView.setWebChromeClient(new WebChromeClient());
        // The custom client keeps followed links inside this web view and cancels pages with
        // certificate errors.
        webView.setWebViewClient(new PayWebViewClient(this));
        // Makes closeDialog and payResult callable from page script as js2java. Both move to the
        // UI thread, because bridge calls arrive on a background thread.
        webView.addJavascriptInterface(this, "js2java");
    }

    @JavascriptInterface
    public void closeDialog() {
        this.runOnUiThread(new FinishActivityRunnable(this));
    }

    /**
     * A blocking POST that sends the signed string as form field a to the select endpoint and
     * returns the response body as text. It must run off the UI thread, as LoadPageTask does.
     */
    public String postParams(String sp) throws IOException,
            ClientProtocolException {
        List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
        urlParams.add(new BasicNameValuePair("a", sp));
        HttpClient httpClient = HttpClientFactory.getHttpClient();
        postRequest = new HttpPost(selectUrl);
        postRequest.setEntity(new UrlEncodedFormEntity(urlParams, "UTF-8"));
        HttpResponse response = httpClient.execute(postRequest);
        // When the response names no charset, EntityUtils decodes the body as ISO-8859-1, which
        // LoadPageTask's re-decoding depends on.
        return EntityUtils.toString(response.getEntity());
    }

    /**
     * The result dialog's only button finishes the activity, so acknowledging the outcome closes
     * the payment page.
     */
    public AlertDialog.Builder buildResultDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setTitle(R.string.tivic_pay_title);
        dialog.setPositiveButton(R.string.tivic_dialog_confirm,
                new ResultConfirmListener(this));
        return dialog;
    }

    @JavascriptInterface
    public void payResult(String re) {
        // re is the raw JSON text from page script; PayResultRunnable parses it on the UI thread.
        this.runOnUiThread(new PayResultRunnable(this, re));
    }

    @Override
    protected void onStart() {
        GalvolinPlatform.getInstance().onActivityStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        GalvolinPlatform.getInstance().onActivityStop();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key never closes the page directly: it shows the same confirm dialog as the
        // close button and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buildCancelDialog().create().show();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
