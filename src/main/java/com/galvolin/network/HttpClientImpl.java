/*
 * Performs each request synchronously with the Apache HttpClient and turns the outcome into a
 * Response.Result code. onProcess checks connectivity, then builds a form-encoded POST or a
 * URL-encoded GET from the request's parameter map and executes it. It parses a JSON body of the
 * shape {ret, data}, and transport failures map to NetworkCode values. For the pingback open and
 * update_order endpoints, a POST that fails is retried once as a GET through recursion. Unless the
 * request was interrupted, the result is posted to the main thread inside a ResponseTask. onStart
 * and onEnd do nothing.
 */
package com.galvolin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClientImpl extends NetworkTask {

    /**
     * One client serves all requests. The thread-safe connection manager lets it handle concurrent
     * onProcess calls.
     */
    HttpClient httpClient;

    private ClientConnectionManager connectionManager;

    protected HttpClientImpl() {
        HttpParams httpParams = new BasicHttpParams();

        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, HTTP.ISO_8859_1);
        HttpProtocolParams.setUseExpectContinue(httpParams, false);
        HttpProtocolParams.setUserAgent(httpParams, "GalvolinSDK - Android - Version : 1.5.3");

        // Connect and socket timeouts are both 10000 ms. ConnectTimeoutException and the read
        // timeout's SocketTimeoutException (an InterruptedIOException) both end below as
        // NETWORK_TIMED_OUT.
        httpParams.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 10000);
        httpParams.setParameter(HttpConnectionParams.SO_TIMEOUT, 10000);

        /* create supported schemes */
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Register standard HTTP socket factory
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // Register our HTTPS socket factory
        schemeRegistry.register(new Scheme("https", TlsSocketFactory.getSocketFactory(), 443));

        // Pools connections for both schemes registered above.
        connectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

        httpClient = new DefaultHttpClient(connectionManager, httpParams);
    }

    /**
     * check whether a network is available
     *
     * @return 检测网络
     */

    public boolean isNetworkAvailable() {
        // Only reads the system's active network info and contacts no server, so a network
        // reported as available can still fail in onProcess.
        Context context = GalvolinController.getInstance().getContext();
        boolean isAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    @Override
    protected void onStart(BaseRequest request) {

    }

    @Override
    protected void onProcess(BaseRequest request) {
        Response.Result result = null;
        if (isNetworkAvailable()) {
            Debug.i("NetworkClientHttpClientImpl", "---------------Send Http Request---------------");
            Debug.i("NetworkClientHttpClientImpl", "RequestURL : " + request.getRequestAddress());
            try {
                HttpUriRequest httpUriRequest = null;

                // POST sends every entry as a UTF-8 form body. After GalvolinRequest.onStart, that
                // is the single encrypted dataKey field.
                if (request.getRequestMethod() == "POST") {
                    httpUriRequest = new HttpPost(request.getRequestAddress());
                    List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                    for (Map.Entry<String, String> entry : request.getParamMap().entrySet()) {
                        pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                    }
                    HttpEntity postBody = new UrlEncodedFormEntity(pairs, HTTP.UTF_8);
                    ((HttpPost) httpUriRequest).setEntity(postBody);
                } else if (request.getRequestMethod() == "GET") {
                    // Appends key=value& for each entry and then drops the last character. For
                    // example, {a: "x y"} gives address?a=x+y. With an empty map, the '?' itself
                    // is removed. Keys are not encoded.
                    StringBuilder getURL = new StringBuilder();
                    getURL.append(request.getRequestAddress());
                    getURL.append("?");
                    for (Map.Entry<String, String> entry : request.getParamMap().entrySet()) {
                        getURL.append(entry.getKey()).append("=")
                                .append(URLEncoder.encode(entry.getValue(), HTTP.UTF_8)).append("&");
                    }
                    getURL.deleteCharAt(getURL.length() - 1);
                    httpUriRequest = new HttpGet(getURL.toString());
                } else {
                    // The final catch below reports this as UNKNOWN_HOST_ERROR.
                    throw new RuntimeException("Unknow Http Request Method : " + request.getRequestMethod());
                }

                // check if interrupt
                if (request.isInterrupted()) {
                    return;
                }

                HttpResponse response = httpClient.execute(httpUriRequest);

                // check if interrupt
                if (request.isInterrupted()) {
                    // Consuming the body releases the pooled connection before returning.
                    EntityUtils.consume(response.getEntity());
                    return;
                }

                if (response != null) {
                    int replyCode = response.getStatusLine().getStatusCode();
                    // Only status 200 is parsed. The server's own result code travels in the JSON
                    // "ret" field.
                    if (replyCode == HttpURLConnection.HTTP_OK) {
                        int ret = 0;
                        JSONObject data = null;
                        try {
                            String json = EntityUtils.toString(response.getEntity());
                            JSONObject jsonObj = new JSONObject(json);
                            // A body that is not JSON, or that lacks ret, throws JSONException and
                            // becomes PARSE_JSON_ERROR. data stays null when absent, because
                            // optJSONObject returns null.
                            ret = jsonObj.getInt("ret");
                            data = jsonObj.optJSONObject("data");
                            result = new Response.Result(ret, data);

                        } catch (JSONException e) {
                            ret = NetworkCode.PARSE_JSON_ERROR;
                            result = new Response.Result(ret, data);
                        }
                    } else {
                        // Any status other than 200 becomes UNKNOWN_SERVER_ERROR after the body is
                        // drained. The status itself is only logged.
                        EntityUtils.consume(response.getEntity());
                        Debug.i("NetworkClientHttpClientImpl", "Server return error code : " + replyCode);
                        result = new Response.Result(NetworkCode.UNKNOWN_SERVER_ERROR, null);
                    }
                } else {
                    result = new Response.Result(NetworkCode.UNKNOWN_HOST_ERROR, null);
                }
            } catch (ConnectTimeoutException e) {
                // request timed out
                Debug.i("NetworkClientHttpClientImpl", "---------------Request Timed Out---------------");
                String requestURL = request.getRequestAddress();
                if (request.getRequestMethod() == "POST") {
                    // Only these two endpoints fall back to GET. The method is switched on the
                    // request itself and onProcess runs again. The method is now GET, so this
                    // branch cannot match a second time and the retry happens at most once.
                    if (requestURL.contains("api/pingback/open") || requestURL.contains("api/pay/update_order")) {
                        Debug.w("NetworkClientHttpClientImpl", "Retry by GET");
                        request.setRequestMethod("GET");
                        onProcess(request);
                        return;
                    }
                }
                result = new Response.Result(NetworkCode.NETWORK_TIMED_OUT, null);
            } catch (InterruptedIOException e) {
                Debug.i("NetworkClientHttpClientImpl", "---------------Request Interrupted---------------");
                String requestURL = request.getRequestAddress();
                if (request.getRequestMethod() == "POST") {
                    if (requestURL.contains("api/pingback/open") || requestURL.contains("api/pay/update_order")) {
                        Debug.w("NetworkClientHttpClientImpl", "Retry by GET");
                        request.setRequestMethod("GET");
                        onProcess(request);
                        return;
                    }
                }
                result = new Response.Result(NetworkCode.NETWORK_TIMED_OUT, null);
            } catch (ClientProtocolException e) {
                Debug.i("NetworkClientHttpClientImpl",
                        "---------------Request Failed---------------\r\n http execute throws ClientProtocolException");
                Debug.w(e);
                result = new Response.Result(NetworkCode.UNKNOWN_HOST_ERROR, null);
            } catch (IOException e) {
                Debug.i("NetworkClientHttpClientImpl",
                        "---------------Request Failed---------------\r\n http execute throws IOException");
                Debug.w(e);
                String requestURL = request.getRequestAddress();
                // The same one-time GET fallback as above. Other addresses report
                // UNKNOWN_HOST_ERROR.
                if (request.getRequestMethod() == "POST") {
                    if (requestURL.contains("api/pingback/open") || requestURL.contains("api/pay/update_order")) {
                        Debug.w("NetworkClientHttpClientImpl", "Retry by GET");
                        request.setRequestMethod("GET");
                        onProcess(request);
                        return;
                    }
                }
                result = new Response.Result(NetworkCode.UNKNOWN_HOST_ERROR, null);
            } catch (Exception e) {
                Debug.i("NetworkClientHttpClientImpl",
                        "---------------Request Failed---------------\r\n http execute throws Unknown Exception");
                Debug.w(e);
                result = new Response.Result(NetworkCode.UNKNOWN_HOST_ERROR, null);
            }
        } else {
            // With no active network, nothing is sent and the callback receives
            // NETWORK_NOT_AVAILABLE (-1).
            result = new Response.Result(NetworkCode.NETWORK_NOT_AVAILABLE, null);
        }
        if (request.getResponse() != null) {
            // An interrupt raised while the transfer ran suppresses the callback, even though a
            // result was already built.
            if (!request.isInterrupted()) {
                // callbacks touch views and fragments, so they run on the main thread
                GalvolinController.getInstance().post2MainThread(new ResponseTask(request.getResponse(), result));
            }
        }
    }

    @Override
    protected void onEnd(BaseRequest request) {
    }

}
