package com.galvolin.engine.manager;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.utils.NotProguard;

/**
 * What the game calls for accounts; each platform supplies the do* steps. Login results reach
 * the game as UserLoginEvents.
 */
public abstract class AbstractUserManager implements NotProguard {

	public void login() {
		doLogin();
	}

	/**
	 * Logs in with the cached token when there is one, else as login() does.
	 */
	public void autoLogin() {
		requestAutoLogin();
	}

	public void logout() {
		doLogout();
	}

	public void switchUser() {
		doSwitchUser();
	}

	/**
	 * The logged-in user, or null.
	 */
	public User getUserInfo() {
		// doGetInfo runs first, so a platform may refresh the session before it is read.
		doGetInfo();
		return GalvolinController.getInstance().getUserSession().getActiveUser();
	}

	protected abstract void doLogin();

	protected abstract void doLogout();

	protected abstract void doSwitchUser();

	protected abstract void doGetInfo();

	protected void requestAutoLogin() {
		// Posted to the main thread, so the attempt starts only after this call returns.
		GalvolinController.getInstance().post2MainThread(new AutoLoginTask(this));
	}

	/**
	 * Code 1 means cancel and 2 means failure, next to 0 for success in the controller.
	 */
	protected void notifyLoginCancel() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLoginEvent(1, null));
	}

	protected void notifyLoginFailed() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLoginEvent(2, null));
	}
}
