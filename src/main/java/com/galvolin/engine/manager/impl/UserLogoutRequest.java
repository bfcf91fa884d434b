/*
 * Completes a logout request. Success dispatches UserLogoutEvent with code 0 and the logged-out
 * user, and failure dispatches code 1 with no user. In both cases the activity held by
 * UserManagerImpl is then finished.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.network.LogoutRequest;

class UserLogoutRequest extends LogoutRequest {

	final UserManagerImpl userManager;

	private final User user;
	
	UserLogoutRequest(UserManagerImpl manager, String userId, String loginToken, User loggedOutUser) {
		super(userId, loginToken);
		userManager = manager;
		user = loggedOutUser;
	}
	
	@Override
	protected void onLogoutFailed(int errorCode, String message) {
		// The failure's errorCode and message are not passed on, so listeners see only code 1.
		GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLogoutEvent(1, null));
		GalvolinController.getInstance().getActivityManager().finishActivity(this.userManager.getActivityContext());
	}

	@Override
	protected void onLogoutSuccess() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLogoutEvent(0, user));
		GalvolinController.getInstance().getActivityManager().finishActivity(this.userManager.getActivityContext());
	}
}
