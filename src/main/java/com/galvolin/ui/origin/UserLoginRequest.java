/*
 * Performs the username/password login started by submitLogin. Success hands every returned
 * account field to the controller before finishing the activity with no cancel event; errors toast
 * and shake the login fragment and leave its fields as typed.
 */
package com.galvolin.ui.origin;

import android.util.Log;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

class UserLoginRequest extends LoginRequest {
    final LoginFragment host;

    UserLoginRequest(LoginFragment loginFragment, String username, String password) {
        super(username, password);
        host = loginFragment;
    }

    @Override
    protected void onError(int code, String message) {
        host.showErrorAndShake(message);
    }

    @Override
    protected void onLoginSuccess(String mobile, String username, String password, String userId, String displayName, String loginToken) {
        Log.d("xXXXXXXXXXXXXXXX", "onLoginSuccess");
        GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username, password, userId, displayName, loginToken);
        host.finishLogin(false);
    }
}
