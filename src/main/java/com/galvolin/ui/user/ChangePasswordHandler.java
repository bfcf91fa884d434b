/*
 * Message handler for the change-password screen. What 0, sent by ChangePasswordRequest on
 * success, empties all three fields; any other code only reaches the base handleMessage.
 */
package com.galvolin.ui.user;

import android.os.Handler;
import android.os.Message;

class ChangePasswordHandler extends Handler {
    final ChangePasswordFragment fragment;

    ChangePasswordHandler(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.oldPasswordInput.setText("");
                fragment.newPasswordInput.setText("");
                fragment.confirmPasswordInput.setText("");
                break;
        }
        super.handleMessage(msg);
    }
}
