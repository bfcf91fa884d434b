/*
 * Handles the close button by building and showing the pay activity's leave-payment dialog, the
 * same dialog the back key shows.
 */
package com.galvolin.ui.pay;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final PayActivity activity;

    CancelDialogClickListener(PayActivity payActivity) {
        super();
        activity = payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.buildCancelDialog().create().show();
    }
}
