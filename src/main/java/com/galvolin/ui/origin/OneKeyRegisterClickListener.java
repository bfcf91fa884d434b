/*
 * Starts one-key registration: shows the loading dialog, then sends the register request with the
 * app id, channel id, device udid and subscriber id.
 */
package com.galvolin.ui.origin;

import android.view.View;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.request.RegisterLoginRequest;

class OneKeyRegisterClickListener implements View.OnClickListener {
	final RegisterFragment owner;

	OneKeyRegisterClickListener(RegisterFragment registerFragment) {
		this.owner = registerFragment;
	}

	public void onClick(View v) {
		this.owner.showLoadingMessage(this.owner.loadingText);
		new RegisterLoginRequest(GalvolinController.getInstance().getAppId(),
				GalvolinController.getInstance().getChannelId(),
				GalvolinController.getInstance().getSystemInfo().udid, this.owner.subscriberId)
				.send();
		// The result comes back through this poll timer, via CheckMobileCallback and
		// RegisterMessageHandler, not through the request above.
		owner.mobilePollTimer.start();
	}
}
