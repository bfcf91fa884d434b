package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class UnbindMobileSetNameResponse implements Response {
    final UnbindMobileSetNameRequest request;

    UnbindMobileSetNameResponse(UnbindMobileSetNameRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        switch (code) {
            case 0:
                request.onSuccess();
                break;
            // These codes map to username and password format, taken username, and wrong password;
            // any other code falls back to the shared lookup.
            case -100:
                request.onError(code, GalvolinString.username_format_incorrect);
                break;
            case -101:
                request.onError(code, GalvolinString.password_format_incorrect);
                break;
            case -107:
                request.onError(code, GalvolinString.username_exists);
                break;
            case -104:
                request.onError(code, GalvolinString.network_password_error);
                break;
            default:
                request.onError(code, NetworkUtil.getCommonErrorMessage(code));
                break;
        }
    }
}
