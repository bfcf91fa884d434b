package com.galvolin.engine.manager;

import com.galvolin.network.LoginWithTokenRequest;

/**
 * Background thread that waits one second, then connects the token login request unless the switch
 * button has interrupted it meanwhile.
 */
class LoginConnectThread extends Thread {
    final AutoLoginTask owner;

    LoginConnectThread(AutoLoginTask owner, LoginWithTokenRequest loginTask) {
        this.owner = owner;
        this.loginTask = loginTask;
    }

    private final LoginWithTokenRequest loginTask;

    @Override
    public void run() {
        // An interrupted sleep only cuts the wait short; the request check still runs.
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        if (!this.loginTask.isInterrupted())
            loginTask.connect();
    }
}
