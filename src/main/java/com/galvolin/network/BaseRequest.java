/*
 * Holds the state every outgoing request shares: the target address, the HTTP method (POST unless
 * changed), a mutable parameter map, the Response callback and three status flags. The setters
 * return this, so a request can be built in one chained expression. connect() hands the request to
 * the NetworkTask held by GalvolinController. The onStart and onFinish hooks set the processing
 * and finished flags, and subclasses extend them. The flags are volatile, so a flag written on one
 * thread is seen by a check on another.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;

import java.util.HashMap;
import java.util.Map;

/**
 * All requests to the SDK server should inherit BaseRequest
 *
 */
public class BaseRequest {
    protected String requestAddress;

    protected Response response;

    protected volatile boolean interrupted = false;
    protected volatile boolean finished = false;
    protected volatile boolean processing = false;

    /**
     * Keys are unique, so adding an existing key overwrites the earlier value.
     * GalvolinRequest.onStart later replaces every entry with one signed entry.
     */
    protected Map<String, String> paramMap = new HashMap<String, String>();

    /**
     * HttpClientImpl builds a form body for "POST" and a query string for "GET". Any other value
     * ends there as UNKNOWN_HOST_ERROR.
     */
    protected String requestMethod = "POST";

    public BaseRequest() {
    }

    /**
     * set the address the request is sent to
     */
    public BaseRequest setRequestAddress(String requestAddress) {
        this.requestAddress = requestAddress;
        return this;
    }

    /**
     * add param
     */
    public BaseRequest addParam(String key, String value) {
        paramMap.put(key, value);
        return this;
    }

    /**
     * set call back reference
     */
    public BaseRequest setResponse(Response response) {
        this.response = response;
        return this;
    }

    public BaseRequest setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public String getRequestAddress() {
        return requestAddress;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public Response getResponse() {
        return response;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isProcessing() {
        return processing;
    }

    /**
     * Clears all three flags. The address, parameters, method and response are kept as they are.
     */
    public void reset() {
        interrupted = false;
        finished = false;
        processing = false;
    }

    /**
     * Only raises the flag. HttpClientImpl checks it before and after executing and, once it is
     * set, posts no result to the callback.
     */
    public void interrupt() {
        this.interrupted = true;
    }

    protected void onStart() {
        this.processing = true;
    }

    protected void onFinish() {
        this.processing = false;
        this.finished = true;
    }

    public void connect(){
        NetworkTask client = GalvolinController.getInstance().getClient();
        client.execute(this);
    }
}
