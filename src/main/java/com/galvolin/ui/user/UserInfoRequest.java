/*
 * Asks for a user's account details and hands them to the user-center activity. On success,
 * onSuccess packs every returned field into one Bundle under fixed string keys, along with the
 * login token kept from the constructor and the password from the controller's user-info cache,
 * and passes it to showUserCenter. On failure, onError toasts the server's message and finishes
 * the activity.
 */
package com.galvolin.ui.user;

import android.os.Bundle;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.GetUserInfoRequest;

/**
 * Loads the user's info into the Bundle the user-center screens share, then opens the home screen.
 */
class UserInfoRequest extends GetUserInfoRequest {
	final OriginalUserCenterActivity activity;
	/**
	 * Kept because onSuccess is not given the token back, yet the Bundle must carry it.
	 */
	private final String loginToken;

	UserInfoRequest(OriginalUserCenterActivity activity, String userId, String loginToken) {
		super(userId, loginToken);
		this.activity = activity;
		this.loginToken = loginToken;
	}

	@Override
	protected void onSuccess(String username, String mobile, String deviceId, String user_id,
			String userValidEmail, String userCreateAt, String userValidQuestion, String userPayPwd) {
		Bundle args = new Bundle();
		args.putString("username", username);
		args.putString("mobile", mobile);
		args.putString("device_id", deviceId);
		args.putString("userId", user_id);
		args.putString("loginToken", loginToken);
		args.putString("email", userValidEmail);
		args.putString("create_at", userCreateAt);
		args.putString("user_valid_question", userValidQuestion);
		args.putString("user_pay_pwd", userPayPwd);
		// The login password; unbinding the email sends it.
		args.putString("psd", GalvolinController.getInstance().getUserInfoCache().getPassword());
		activity.showUserCenter(args);
	}

	@Override
	protected void onError(int code, String errMsg) {
		GalvolinController.getInstance().showToast(errMsg);
		// Finishing means the user center never stays open without the data it shows.
		activity.finish();
	}
}
