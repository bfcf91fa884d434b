/*
 * Carries an account-state change as an int result, expected to be ACCOUNT_LOGOUT (0),
 * ACCOUNT_LOGIN (1) or ACCOUNT_CHANGE (2); the constructor logs, then stores it unchecked.
 */
package com.galvolin.event;

import android.util.Log;

public final class AccountEvent implements Event{
	public final static int ACCOUNT_LOGOUT=0;//登出
	public final static int ACCOUNT_LOGIN=1;//登录
	public final static int ACCOUNT_CHANGE=2;//账号切换
	
	private int result;

	public AccountEvent(int result) {
		Log.e("RRR","AccountEvent");
		this.result = result;
	}

	public int getResult() {
		return result;
	}	
	
}
