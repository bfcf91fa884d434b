/*
 * Asks for an SMS code for a number. Success needs no action because the countdown already started
 * on click, and errors are shown as toasts.
 */
package com.galvolin.ui.user;

import com.galvolin.network.GetIdentifyCodeRequest;

class VerifyCodeRequest extends GetIdentifyCodeRequest
{
	VerifyCodeRequest(ObtainVerifyCodeClickListener owner,String mobile)
	{
		super(mobile);
		this.owner=owner;
	}
	final ObtainVerifyCodeClickListener owner;
	@Override
	protected void onSuccess()
	{}

	@Override
	protected void onError(int errorCode, String msg)
	{
		owner.owner.showToast(msg);
	}
}
