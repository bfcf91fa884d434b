/*
 * Checks whether the chosen username is taken before binding it. onUserExists shows the
 * account-exists toast. onExists starts BindAccountTask with the username and password captured
 * here, plus the user's id and token from the bundle. Errors are shown as toasts.
 */
package com.galvolin.ui.user;

import com.galvolin.network.ExistsUserRequest;
import com.galvolin.utils.GalvolinString;

class CheckAccountRequest extends ExistsUserRequest
{

	CheckAccountRequest(RegularRegisterClickListener owner,String account, String mobile, String username, String password)
	{
		super(account, mobile);
		// The username and password are kept here because the superclass receives only the account
		// and mobile.
		this.owner=owner;
		this.username=username;
		this.password=password;
	}
	final RegularRegisterClickListener owner;
	private final String username;
	private final String password;
	@Override
	protected void onUserExists()
	{
		owner.owner.showToast(GalvolinString.account_exisit);
	}

	@Override
	protected void onExists(String username, String mobile)
	{
		// The callback's own parameters are not used; the bind uses the values captured at click
		// time.
		new BindAccountTask(this,owner.owner.userInfo.getString("userId"),this.username, this.password,owner.owner.userInfo.getString("loginToken")).connect();
	}

	@Override
	protected void onError(int errorCode, String msg)
	{
		owner.owner.showToast(msg);
	}
}
