/*
 * Completes registration from the regular register screen by binding the chosen username and
 * password to the current user, after CheckAccountRequest has run. On success it rewrites the
 * fragment's user bundle, informs the controller and its user cache, and returns to the user
 * center. On error it only shows the server message.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.BindAccountRequest;
import com.galvolin.utils.GalvolinString;

class BindAccountTask extends BindAccountRequest
{
	BindAccountTask(CheckAccountRequest owner,String userId, String username, String password, String loginToken)
	{
		super(userId, username, password, loginToken);
		this.owner=owner;
	}
	final CheckAccountRequest owner;
	@Override
	protected void onSuccess(String userId, String username, String password, String token)
	{
		// owner.owner.owner walks from CheckAccountRequest through RegularRegisterClickListener to
		// the RegularRegisterFragment whose bundle is edited here.
		owner.owner.owner.showToast(GalvolinString.account_update_success);
		// The bundle is updated before showUserCenter at the end, so that screen receives the new
		// username, userId and token.
		owner.owner.owner.userInfo.putString("device_id", "");
		owner.owner.owner.userInfo.putString("username", username);
		owner.owner.owner.userInfo.putString("userId", userId);
		owner.owner.owner.userInfo.putString("loginToken", token);
		// The account now has a password; unbinding an email sends it.
		owner.owner.owner.userInfo.putString("psd", password);
		GalvolinController.getInstance().getUserInfoCache().setPassword(password);
		GalvolinController.getInstance().notifyUserBindSuccess(username);
		((OriginalUserCenterActivity)owner.owner.owner.getActivity()).showUserCenter(owner.owner.owner.userInfo);
	}

	@Override
	protected void onError(int errorCode, String msg)
	{
		owner.owner.owner.showToast(msg);
	}
}
