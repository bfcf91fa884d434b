package com.galvolin.ui.user;

import android.view.View;

/**
 * Requests an SMS code for the entered number once it passes validateMobile.
 */
class ObtainVerifyCodeClickListener implements View.OnClickListener
{
	ObtainVerifyCodeClickListener(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void onClick(View v)
	{
		if (!owner.validateMobile(owner.mobileInput.getText()))
		{
			owner.mobileInput.showAlert();
		}
		else
		{
			// Started before the request, so the button locks even if the request fails.
			owner.verifyCodeTimer.start();
			new VerifyCodeRequest(this, owner.mobileInput.getText().trim()).connect();
		}
	}
}
