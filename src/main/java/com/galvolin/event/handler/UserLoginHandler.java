/*
 * Base for login listeners that maps a UserLoginEvent's result to a callback: 0 calls
 * onLoginSuccess with the event's user, 1 calls onUserCancel, 2 calls onLoginFailed, and other
 * codes do nothing.
 */
package com.galvolin.event.handler;

import com.galvolin.entity.User;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLoginEvent;

public abstract class UserLoginHandler implements OnceEventHandler {
	abstract protected void onLoginFailed();
	abstract protected void onUserCancel();
	abstract protected void onLoginSuccess(User user);

	@Handle(UserLoginEvent.class)
	private void onUserLogin(UserLoginEvent event) {
		switch (event.getResult()) {
		case 2:
			this.onLoginFailed();
			break;
		case 0:
			this.onLoginSuccess(event.getUser());
			break;
		case 1:
			this.onUserCancel();
			break;
		default:
			break;
		}
	}
}
