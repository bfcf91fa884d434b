/*
 * On create, sets the orientation from the intent and the container layout. If a user is active,
 * it starts a user-info request for that user; if not, it finishes at once. Each showX method puts
 * a new fragment into the container with the given Bundle, replacing the one shown, and BACK is
 * passed on to the shown fragment.
 */
package com.galvolin.ui.user;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.utils.R;

/**
 * Hosts the user-center screens one at a time in one container. Every screen gets the same
 * arguments Bundle, filled from the active user's info and changed in place by the screens.
 */
public class OriginalUserCenterActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only an ORIENTATION_LANDSCAPE extra gives landscape. A missing extra (which defaults to
		// ORIENTATION_UNDEFINED) or any other value gives portrait.
		setRequestedOrientation(getIntent().getIntExtra("screen_orientation", Configuration.ORIENTATION_UNDEFINED)
				== Configuration.ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.sevenga_fragment_layout);
		User user = GalvolinController.getInstance().getUserSession().getActiveUser();
		if (user == null) {
			finish();
			return;
		}
		// onCreate adds no fragment itself, so the container stays empty until a show method runs.
		new UserInfoRequest(this, user.getUserId(), user.getToken()).connect();
	}

	/**
	 * BACK goes where the screen on show's own Back button goes.
	 */
	@Override
	public void onBackPressed() {
		Fragment shown = getSupportFragmentManager().findFragmentById(R.id.sevenga_fragment_container);
		// With nothing shown yet, BACK does nothing and the activity stays open. Any fragment
		// placed in the container must extend ValidationFragment, or this cast throws.
		if (shown != null)
			((ValidationFragment) shown).navigateBack();
	}

	private void showFragment(Fragment fragment, Bundle args) {
		// Safe to call because each show method passes a newly created fragment that has not yet
		// been added.
		fragment.setArguments(args);
		// No back stack is kept, so BACK is handled only by onBackPressed. commitAllowingStateLoss
		// lets the switch run even after state is saved, at the cost that it may be lost if the
		// activity is recreated.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.sevenga_fragment_container, fragment).commitAllowingStateLoss();
	}

	public void showUserCenter(Bundle args) {
		showFragment(new UserCenterFragment(), args);
	}

	public void showSafeSite(Bundle args) {
		showFragment(new SafeCenterFragment(), args);
	}

	public void showBindAccount(Bundle args) {
		showFragment(new RegularRegisterFragment(), args);
	}

	public void showBindTel(Bundle args) {
		showFragment(new BindTelFragment(), args);
	}

	public void showUnbindTel(Bundle args) {
		showFragment(new UnbindTelFragment(), args);
	}

	public void showUnbindMobileSetName(Bundle args) {
		showFragment(new UnbindMobileFragment(), args);
	}

	public void showBindEmail(Bundle args) {
		showFragment(new BindEmailFragment(), args);
	}

	public void showUnbindEmail(Bundle args) {
		showFragment(new UnbindEmailFragment(), args);
	}

	public void showUserMessage(Bundle args) {
		showFragment(new UserMessageFragment(), args);
	}

	public void showDealDetail(Bundle args) {
		showFragment(new TransactionRecordsFragment(), args);
	}

	public void showChangePassword(Bundle args) {
		showFragment(new ChangePasswordFragment(), args);
	}

	public void showPayPasswordModify(Bundle args) {
		showFragment(new PayPasswordModifyFragment(), args);
	}

	public void showSecurityQuestion(Bundle args) {
		showFragment(new SecurityQuestionFragment(), args);
	}

	/**
	 * Finishes the activity; opening it again starts over with the user-info request.
	 */
	public void closeUserCenter() {
		finish();
	}
}
