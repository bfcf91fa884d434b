package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.content.Intent;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractUserManager;
import com.galvolin.entity.User;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.ui.origin.OriginalLoginActivity;

/**
 * The SDK's own accounts: its login screen and its server.
 */
public class UserManagerImpl extends AbstractUserManager {

	@Override
	protected void doLogin() {
		GalvolinController controller = GalvolinController.getInstance();
		Intent intent = new Intent(controller.getContext(), OriginalLoginActivity.class);
		// The login screen is handed the game's screen orientation under "screen_orientation".
		intent.putExtra("screen_orientation", controller.getScreenOrientation());
		controller.getContext().startActivity(intent);
	}

	/**
	 * The session ends at once; the server's answer reaches the game as a UserLogoutEvent, a failure
	 * when nobody is logged in.
	 */
	@Override
	protected void doLogout() {
		// The user is read before requestLogout ends the session, so its id, token and object can
		// still go to the request.
		User user = GalvolinController.getInstance().getUserSession().getActiveUser();
		if (user == null) {
			GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLogoutEvent(1, null));
			return;
		}
		GalvolinController.getInstance().getUserSession().requestLogout();
		new UserLogoutRequest(this, user.getUserId(), user.getToken(), user).connect();
	}

	@Override
	protected void doSwitchUser() {
		// Logs out only when someone is logged in, so an empty session posts no failed
		// UserLogoutEvent. The login screen opens either way.
		if (GalvolinController.getInstance().getUserSession().getActiveUser() != null)
			doLogout();
		doLogin();
	}

	/**
	 * The session already holds the user that the login returned; there is nothing to fetch.
	 */
	@Override
	protected void doGetInfo() {
	}

	/**
	 * The SDK screen on top, which logout closes; null when the game itself is on top, or the login
	 * screen that switch user has just opened.
	 */
	public Activity getActivityContext() {
		Activity active = GalvolinController.getInstance().getActivityManager().getActiveActivity();
		return active == GalvolinController.getInstance().getContext()
				|| active instanceof OriginalLoginActivity ? null : active;
	}
}
