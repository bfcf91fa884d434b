/*
 * Negative button of the leave-payment dialog. It only dismisses the dialog, so the payment page
 * stays open and no cancel is reported.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PayActivity activity;

    DismissDialogListener(PayActivity payActivity) {
        super();
        activity = payActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
