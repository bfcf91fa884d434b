/*
 * Connects the network password-change request to the change-password screen through the submit
 * listener that created it. On failure it only shows the server's error text. On success it stores
 * the new password and login token in the screen's bundle, updates the cached user info, queues a
 * field-clearing message and returns to the safety screen.
 */
package com.galvolin.ui.user;

import android.os.Message;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.PasswordModifyRequest;
import com.galvolin.utils.GalvolinString;

class ChangePasswordRequest extends PasswordModifyRequest {
    final ChangePasswordSubmitListener outer;

    ChangePasswordRequest(ChangePasswordSubmitListener outer, String user_id, String username,
                          String login_token, String old_pwd, String new_pwd) {
        super(user_id, username, login_token, old_pwd, new_pwd);
        this.outer = outer;
    }

    @Override
    protected void onError(int response, String error) {
        outer.fragment.showToast(error);
    }

    @Override
    protected void onSuccess(String uid, String username, String loginToken,
                             String oldpassword, String newpassword) {
        // update password
        outer.fragment.arguments.putString("psd", newpassword);
        // and the cached one, which the user center reads when it opens again
        GalvolinController.getInstance().getUserInfoCache().setPassword(newpassword);

        // update login token
        outer.fragment.arguments.putString("loginToken", loginToken);

        // finish
        Message msg = new Message();
        // ChangePasswordHandler reads code 0 as clear all three fields. The message is queued
        // rather than run at once, so the fields are cleared after this callback returns.
        msg.what = 0;
        outer.fragment.handler.sendMessage(msg);
        outer.fragment.showToast(GalvolinString.account_pwd_set_success);
        outer.fragment.navigateBack();
    }

}
