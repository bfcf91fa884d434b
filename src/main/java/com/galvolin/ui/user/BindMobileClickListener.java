/*
 * Checks the trimmed mobile number and verification code on the bind-phone screen, and sends a
 * BindMobileTask only when both pass.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindMobileClickListener implements View.OnClickListener
{
	BindMobileClickListener(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void onClick(View v)
	{
		if (!owner.validateMobile(owner.mobileInput.getText().trim()))
		{
			// Only the first failing field is flagged; the code is not checked while the number is
			// invalid.
			owner.mobileInput.showAlert();
		}
		else if (!owner.validateCode(owner.verifyCodeInput.getText().trim()))
		{
			owner.verifyCodeInput.showAlert();
		}
		else
		{
			// userId and loginToken come from the fragment's argument bundle.
			new BindMobileTask(this, owner.userInfo.getString("userId"),
					owner.userInfo.getString("loginToken"), owner.mobileInput.getText().trim(),
					owner.verifyCodeInput.getText().trim()).connect();
		}
	}
}
