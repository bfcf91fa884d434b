/*
 * Finishes the pay activity. The JavaScript bridge uses it through runOnUiThread, because bridge
 * calls arrive off the UI thread.
 */
package com.galvolin.ui.pay;

class FinishActivityRunnable implements Runnable {
    final PayActivity activity;

    FinishActivityRunnable(PayActivity payActivity) {
        super();
        this.activity = payActivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
