/*
 * One poll of the bind status, sent on each OneKeyBindTimer tick. A returned mobile is stored in
 * the fragment's bundle and reported as message 1. An already-bound error is reported as message
 * 2. The results go to messageHandler instead of touching views directly.
 */
package com.galvolin.ui.user;

import android.os.Message;

import com.galvolin.network.GetBindStatusRequest;
import com.galvolin.network.NetworkCode;

class OneKeyBindStatusRequest extends GetBindStatusRequest
{
	OneKeyBindStatusRequest(BindTelFragment.OneKeyBindTimer timer,String userId, String loginToken, String subscriberId)
	{
		super(userId, loginToken, subscriberId);
		this.timer=timer;
	}
	final BindTelFragment.OneKeyBindTimer timer;
	@Override
	protected void onMobile(String mobile)
	{
		// Stored before the message is sent, so the user center that the handler shows receives
		// the new number.
		timer.owner.userInfo.putString("mobile",mobile);
		Message msg = new Message();
		msg.what = 1;
		timer.owner.messageHandler.sendMessage(msg);
	}

	@Override
	protected void onError(int errorCode, String errorMessage)
	{
		// Only MOBILE_HAS_BIND is reported, as "number already bound"; other errors leave the timer
		// polling.
		if (errorCode == NetworkCode.MOBILE_HAS_BIND)
		{
			Message msg = new Message();
			msg.what = 2;
			timer.owner.messageHandler.sendMessage(msg);
		}
	}
}
