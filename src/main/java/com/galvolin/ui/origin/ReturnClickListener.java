/*
 * Returns from the protocol screen to registration; the host fragment must be attached to
 * OriginalLoginActivity.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final ProtocolFragment host;

    ReturnClickListener(ProtocolFragment protocolFragment) {
        host = protocolFragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalLoginActivity) host.getActivity()).showRegister();
    }
}
