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

    protected String loadPage(Void... arg0) {
        String re = "";
        try {
            re = activity.postParams(activity.signedParams);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return re;
    }

    protected void showPage(String arg0) {
        super.onPostExecute(arg0);
        try {
            arg0 = new String(arg0.getBytes("ISO8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            arg0 = "";
        }
        activity.webView.loadDataWithBaseURL(activity.postRequest.getURI().toString(),
                arg0, "text/html", "UTF-8",null);
    }

    @Override
    protected String doInBackground(Void... arg0) {
        return loadPage(arg0);
    }

    @Override
    protected void onPostExecute(String arg0) {
        showPage(arg0);
    }
}
