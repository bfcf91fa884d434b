package com.galvolin.event;

import com.galvolin.entity.User;

/**
 * Login result posted to UserLoginHandler: 0 success, 1 user cancel, 2 failure; the user is only
 * set on success.
 */
public final class UserLoginEvent implements Event {
	private int result;
	/**
	 * Null unless result is 0, so check the result before using the user.
	 */
	private User user;

	public UserLoginEvent(int result, User user) {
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
