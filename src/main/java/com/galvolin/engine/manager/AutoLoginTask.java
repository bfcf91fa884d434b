/*
 * Starts automatic login. When the cached user id and token are both present, it shows a
 * non-cancelable loading dialog naming the user and hands a token login to a delayed background
 * thread. A switch button offers to change user instead. Otherwise it falls back to the manager's
 * regular login. TokenLoginTask, SwitchUserListener and LoginConnectThread all share this task,
 * the request and the dialog.
 */
package com.galvolin.engine.manager;

import android.app.Dialog;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.LoginWithTokenRequest;
import com.galvolin.utils.R;
import com.galvolin.utils.VerifyUtil;

class AutoLoginTask implements Runnable {

    final AbstractUserManager manager;

    AutoLoginTask(AbstractUserManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String userId = GalvolinController.getInstance().getUserInfoCache()
                .getUserId();
        String userName = GalvolinController.getInstance().getUserInfoCache()
                .getUserName();
        String nickname = GalvolinController.getInstance().getUserInfoCache()
                .getNickname();
        String token = GalvolinController.getInstance().getUserInfoCache()
                .getToken();
        // Token login is tried only when VerifyUtil accepts both the id and the token; a user name
        // alone is not enough.
        boolean hasCachedLoginInfo = VerifyUtil.notEmpty(userId)
                && VerifyUtil.notEmpty(token);
        if (hasCachedLoginInfo) {
            // try to login with token
            Dialog dialog = new Dialog(
                    GalvolinController.getInstance().getActiveContext(),
                    R.style.sevenga_fullscreen_transparent_dialog);

            LoginWithTokenRequest loginTask = new TokenLoginTask(this, userId, token, dialog);
            loginTask.enableProgressDialog(false);

            dialog.setContentView(R.layout.sevenga_login_loading);
            // The label prefers the user name, then the nickname, then the guest string. Both
            // names must be non-null here, because isEmpty is called on them directly.
            if (!userName.isEmpty()&&!"".equals(userName)) {
                ((TextView) dialog
                        .findViewById(R.id.sevenga_loginloading_user_name))
                        .setText(userName);
            } else if (!nickname.isEmpty()&&!"".equals(nickname)) {
                ((TextView) dialog
                        .findViewById(R.id.sevenga_loginloading_user_name))
                        .setText(nickname);
            } else {
                ((TextView) dialog
                        .findViewById(R.id.sevenga_loginloading_user_name))
                        .setText(R.string.sevenga_user_guest);
            }
            // Pressing switch interrupts the pending request, so a connect that has not started
            // yet is skipped.
            dialog.findViewById(R.id.sevenga_loginloading_switch_btn).setOnClickListener(new SwitchUserListener(this, loginTask, dialog));
            dialog.setCancelable(false);
            dialog.show();

            // The connect runs on a separate thread after a short delay, which gives the switch
            // button a chance to cancel first.
            Thread connectThread = new LoginConnectThread(this, loginTask);

            connectThread.start();
        } else {
            // With no usable cached credentials, the dialog is never shown.
            manager.doLogin();
        }
    }

}
