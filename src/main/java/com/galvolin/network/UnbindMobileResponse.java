/*
 * Reports an unbind_mobile Result: NO_ERROR calls onSuccess with no data, and every other code
 * calls onError with NetworkUtil's common message.
 */
package com.galvolin.network;

class UnbindMobileResponse implements Response {
    final UnbindMobileRequest request;

    UnbindMobileResponse(UnbindMobileRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        switch (code) {
            case NetworkCode.NO_ERROR:
                request.onSuccess();
                break;
            default:
                request.onError(code, NetworkUtil.getCommonErrorMessage(code));
                break;
        }
    }
}
