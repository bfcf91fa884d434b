/*
 * Confirm button of the payment result dialog. It finishes the pay activity, so accepting the
 * result closes the payment page.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class ResultConfirmListener implements DialogInterface.OnClickListener {
    final PayActivity activity;

    ResultConfirmListener(PayActivity payActivity) {
        super();
        activity = payActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
