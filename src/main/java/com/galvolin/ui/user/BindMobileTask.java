/*
 * Handles the reply to binding a mobile number by SMS code: on success it stores the number in the
 * fragment's bundle and leaves the screen, and on error it shows the server message.
 */
package com.galvolin.ui.user;

import com.galvolin.network.BindMobileRequest;
import com.galvolin.utils.GalvolinString;

class BindMobileTask extends BindMobileRequest
{
	BindMobileTask(BindMobileClickListener owner,String userId, String loginToken, String mobile, String verifyCode)
	{
		super(userId, loginToken, mobile, verifyCode);
		this.owner=owner;
	}

	final BindMobileClickListener owner;
	@Override
	protected void onSuccess()
	{
		owner.owner.showToast(GalvolinString.mobile_bind_success);
		// The number is read again from the input field, so the stored value is whatever the field
		// holds when the reply arrives.
		owner.owner.userInfo.putString("mobile", owner.owner.mobileInput.getText().trim());
		owner.owner.navigateBack();
	}

	@Override
	protected void onError(int errorCode, String msg)
	{
		owner.owner.showToast(msg);
	}
}
