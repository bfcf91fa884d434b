// Stand-in for the Baidu game SDK's com.baidu.gamesdk.BDGameSDK (the real SDK can't be had).
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Sign-in and billing service. Init and login succeed and pay answers unpaid (-31) unless a test
 * sets {@link #initResult}, {@link #loginResult} or {@link #payResult}; the account-change and
 * session-invalid listeners fire only through {@link #fireAccountChange} and
 * {@link #fireSessionInvalid}.
 */
public class BDGameSDK {

	/** Test hooks: the code init, login and pay answer with. */
	public static int initResult = 0;
	public static int loginResult = 0;
	public static int payResult = -31;
	/** Test hooks: the last order pay was called with and its notify URL. */
	public static PayOrderInfo lastOrder;
	public static String lastNotifyUrl;

	private static String accessToken;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		response.onResponse(initResult, null, null);
	}

	public static void login(IResponse<Void> response) {
		if (loginResult == 0) {
			accessToken = UUID.randomUUID().toString();
		}
		response.onResponse(loginResult, null, null);
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void logout() {
		accessToken = null;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		lastNotifyUrl = notifyUrl;
		response.onResponse(payResult, null, order);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void destroy() {
		accessToken = null;
		changeAccountListener = null;
		sessionInvalidListener = null;
	}

	/** Test hook: the floating window's account change answers with this code (0 switched, -20 cancelled, -21 failed). */
	public static void fireAccountChange(int resultCode) {
		changeAccountListener.onResponse(resultCode, null, null);
	}

	/** Test hook: the session turns invalid (0). */
	public static void fireSessionInvalid(int resultCode) {
		sessionInvalidListener.onResponse(resultCode, null, null);
	}
}
