package com.galvolin.ui.origin;

import android.util.Log;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginRequest;

/**
 * Username and password login from the main form.
 */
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
    protected void onLoginSuccess(String first, String second, String third, String fourth, String fifth, String sixth) {
        Log.d("xXXXXXXXXXXXXXXX", "onLoginSuccess");
        GalvolinController.getInstance().notifyNormalLoginSuccess(first, second, third, fourth, fifth, sixth);
        host.finishLogin(false);
    }
}
