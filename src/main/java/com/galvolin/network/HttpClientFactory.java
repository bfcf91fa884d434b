package com.galvolin.network;

import org.apache.http.client.HttpClient;

/** gives the http client set up by HttpClientImpl to code that sends its own http requests */
public class HttpClientFactory {

    public static HttpClient getHttpClient() {
        // Every call constructs a new HttpClientImpl to reach its client.
        return new HttpClientImpl().httpClient;
    }
}
