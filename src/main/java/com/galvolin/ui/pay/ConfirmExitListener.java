package com.galvolin.ui.pay;

import android.content.DialogInterface;

import com.galvolin.engine.GalvolinPlatform;

/**
 * Positive button of the cancel dialog. Reports the cancel, then closes the payment page.
 */
class ConfirmExitListener implements DialogInterface.OnClickListener {
    final PayActivity activity;

    ConfirmExitListener(PayActivity payActivity) {
        super();
        activity = payActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // leaving the page before it reports a result cancels the pay
        GalvolinPlatform.getInstance().getPaymentManager().notifyCancelPay();
        activity.finish();
    }
}
