package com.galvolin.event;

import com.galvolin.entity.User;

/**
 * Logout result: 0 success with the user that logged out, 1 failure.
 */
public final class UserLogoutEvent implements Event {
	private int result;
	/**
	 * Null on failure. UserManagerImpl posts result 1 with no user when nobody is logged in.
	 */
	private User user;

	public UserLogoutEvent(int result, User user) {
		this.result = result;
		this.user = user;
	}

	public int getResult() {
		return result;
	}

	public User getUser() {
		return user;
	}
}
