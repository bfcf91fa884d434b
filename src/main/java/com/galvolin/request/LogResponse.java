package com.galvolin.request;

import com.galvolin.network.Response;
import com.galvolin.utils.Debug;

/** the result of a fire-and-forget request is only logged; the caller polls for the outcome */
class LogResponse implements Response {

    private final String tag;

    LogResponse(String tag) {
        this.tag = tag;
    }

    @Override
    public void onResponse(Result result) {
        // Only the code is logged. The data object is dropped.
        Debug.i(tag, "ret : " + result.getCode());
    }
}
