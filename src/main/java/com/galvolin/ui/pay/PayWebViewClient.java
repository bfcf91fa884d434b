/*
 * Keeps every link the payment page follows inside the same web view and stops loading any page
 * whose certificate check fails.
 */
package com.galvolin.ui.pay;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
    final PayActivity activity;

    PayWebViewClient(PayActivity payActivity) {
        super();
        activity = payActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // Reject pages whose certificate cannot be verified
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this web view instead of
        // handing it to another app.
        activity.webView.loadUrl(url);
        return true;
    }
}
