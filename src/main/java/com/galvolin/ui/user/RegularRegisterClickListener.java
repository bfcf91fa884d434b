/*
 * Reads the trimmed username, password and repeat, then validates them in that order, flagging
 * only the first failing field. When all pass, it asks CheckAccountRequest whether the name is
 * taken.
 */
package com.galvolin.ui.user;

import android.view.View;

class RegularRegisterClickListener implements View.OnClickListener
{
	RegularRegisterClickListener(RegularRegisterFragment owner)
	{
		this.owner=owner;
	}
	final RegularRegisterFragment owner;
	@Override
	public void onClick(View v)
	{
		String username = this.owner.usernameInput.getText().trim();
		String pwd = this.owner.passwordInput.getText().trim();
		String repPwd = this.owner.repeatPasswordInput.getText().trim();
		if (!this.owner.validateUsername(username))
		{
			this.owner.usernameInput.showAlert();
		}
		else if (!this.owner.validatePassword(pwd))
		{
			this.owner.passwordInput.showAlert();
		}
		else if (!this.owner.validatePasswordMatch(pwd, repPwd))
		{
			this.owner.repeatPasswordInput.showAlert();
		}
		else
		{
			// The username is passed both as the account to check and as the name to bind later,
			// with the literal "0" as the mobile.
			new CheckAccountRequest(this, username, "0", username, pwd).connect();
		}
	}
}
