/*
 * Creates the HTTP-backed NetworkTask. Each call returns a new HttpClientImpl with its own
 * connection pool.
 */
package com.galvolin.network;

public class RequestFactory {

    public static NetworkTask createClient() {
        return new HttpClientImpl();
    }

}
