package com.galvolin.engine.manager;

import android.app.Dialog;
import android.view.View;

import com.galvolin.network.LoginWithTokenRequest;

/**
 * Click handler for the loading dialog's switch button. It cancels the pending token login, closes
 * the dialog if it is open, and starts the manager's switch-user flow.
 */
class SwitchUserListener implements View.OnClickListener {
    final AutoLoginTask owner;

    SwitchUserListener(AutoLoginTask owner, LoginWithTokenRequest loginTask, Dialog dialog) {
        this.owner = owner;
        this.loginTask = loginTask;
        this.dialog = dialog;
    }

    private final LoginWithTokenRequest loginTask;
    private final Dialog dialog;

    @Override
    public void onClick(View view) {
        // Interrupting first makes LoginConnectThread skip connect if it has not yet run.
        loginTask.interrupt();
        if (dialog.isShowing())
            dialog.dismiss();
        owner.manager.doSwitchUser();
    }
}
