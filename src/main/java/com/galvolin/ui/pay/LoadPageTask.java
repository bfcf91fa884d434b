/*
 * Fetches the payment selection page in the background by posting the activity's signed
 * parameters, then shows the returned HTML in the activity's web view. postParams also sets
 * postRequest, whose URI is later used as the page's base URL. AsyncTask runs onPostExecute only
 * after doInBackground returns, so that field is set before showPage reads it.
 */
package com.galvolin.ui.pay;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.ClientProtocolException;

class LoadPageTask extends AsyncTask<Void, Void, String> {
    final PayActivity activity;

    LoadPageTask(PayActivity payActivity) {
        super();
        activity = payActivity;
    }

    protected String loadPage(Void... params) {
        // If the network call throws, the empty string is returned and the web view shows a blank
        // page.
        String page = "";
        try {
            page = activity.postParams(activity.signedParams);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return page;
    }

    protected void showPage(String page) {
        super.onPostExecute(page);
        try {
            // Takes the body's bytes as ISO-8859-1 and re-reads them as UTF-8, which undoes text
            // decoded with the wrong charset. For example, the two characters Ã© become é again.
            page = new String(page.getBytes("ISO8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            page = "";
        }
        activity.webView.loadDataWithBaseURL(activity.postRequest.getURI().toString(),
                page, "text/html", "UTF-8",null);
    }

    @Override
    protected String doInBackground(Void... params) {
        return loadPage(params);
    }

    @Override
    protected void onPostExecute(String page) {
        showPage(page);
    }
}
