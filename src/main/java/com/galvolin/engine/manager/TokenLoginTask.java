package com.galvolin.engine.manager;

import android.app.Dialog;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginWithTokenRequest;

/**
 * Token login request tied to an auto-login attempt. It closes the loading dialog when finished,
 * reports success to the controller, and falls back to the manager's regular login on any error.
 */
class TokenLoginTask extends LoginWithTokenRequest {
    final AutoLoginTask owner;

    TokenLoginTask(AutoLoginTask owner, String userId, String token, Dialog dialog) {
        super(userId, token);
        this.owner = owner;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    protected void onFinish() {
        super.onFinish();
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onError(int code, String msg) {
        // The error code and message are unused, so every failure leads to the normal login flow.
        owner.manager.doLogin();
    }

    @Override
    protected void onSuccess(String userId, String displayName, String loginToken, String tpName, String tpUserId) {
        GalvolinController.getInstance().notifyTokenLoginSuccess(userId, displayName, loginToken, tpName, tpUserId);
    }
}
