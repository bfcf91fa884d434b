/*
 * Starts one-key binding. It shows the loading dialog, then sends BindLoginRequest with the app,
 * channel and device ids, the user's token and id, and the subscriber id. Finally it starts
 * OneKeyBindTimer, whose ticks poll for the outcome.
 */
package com.galvolin.ui.user;

import android.view.View;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.request.BindLoginRequest;

class OneKeyBindClickListener implements View.OnClickListener
{
	
	OneKeyBindClickListener(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void onClick(View v)
	{
		owner.showLoadingInActivity(owner.loadingText);
		String appId = GalvolinController.getInstance().getAppId();
		String channelId = GalvolinController.getInstance().getChannelId();
		String udid = GalvolinController.getInstance().getSystemInfo().udid;
		String userId=owner.userInfo.getString("userId");
		new BindLoginRequest(appId, channelId, udid, owner.userInfo.getString("loginToken"), userId, owner.subscriberId).execute();
		// The timer starts after the request is sent; the polls, not this request, report the
		// result.
		owner.oneKeyBindTimer.start();
	}
}
