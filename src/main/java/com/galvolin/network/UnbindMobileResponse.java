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
            case 0:
                request.onSuccess();
                break;
            default:
                request.onError(code, NetworkUtil.getCommonErrorMessage(code));
                break;
        }
    }
}
