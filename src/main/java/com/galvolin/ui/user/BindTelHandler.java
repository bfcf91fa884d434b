/*
 * Turns bind-status poll results into UI changes. What-code 1 shows the user center with the
 * updated bundle. What-code 2 shows the already-bound toast and disables the one-key button.
 */
package com.galvolin.ui.user;

import android.os.Handler;
import android.os.Message;

import com.galvolin.utils.GalvolinString;

class BindTelHandler extends Handler
{
	BindTelHandler(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void handleMessage(Message msg)
	{
		// Every message stops polling first, including ones with unknown codes.
		owner.oneKeyBindTimer.cancel();
		switch (msg.what)
		{
			case 1:
				((OriginalUserCenterActivity) owner.getActivity()).showUserCenter(owner.userInfo);
				owner.hideLoading();
				break;
			case 2:
				owner.hideLoading();
				owner.showToast(GalvolinString.mobile_bind_exisit);
				owner.oneKeyBindButton.setClickable(false);
				break;
			default:
				break;
		}
	}
}
