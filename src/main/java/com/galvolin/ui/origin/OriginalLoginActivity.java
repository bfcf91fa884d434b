/*
 * Hosts the login and register screens as fragments in one container; each is made once in
 * onCreate and then reused. Every move between screens goes through showFragmentWithArgs. The
 * first fragment is added directly, while later ones freeze taps, hide the keyboard and post an
 * animated swap, which FragmentSwitchListener completes by replacing the fragment and setting
 * currentFragment. The back key is handed to the current fragment's goBack.
 */
package com.galvolin.ui.origin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.galvolin.ui.LoginActivity;
import com.galvolin.utils.ActivityStack;
import com.galvolin.utils.R;

public class OriginalLoginActivity extends LoginActivity {
	/**
	 * The fragment now shown. It is null until the first showFragment call and is compared by
	 * identity so that re-showing the same screen is skipped.
	 */
	protected BaseLoginFragment currentFragment;

	/**
	 * 登入 fragment
	 */
	protected LoginFragment loginFragment;

	/**
	 * 注册fragment
	 */
	protected RegisterFragment registerFragment;

	protected RestoreEmailFragment restoreEmailFragment;
	protected LoginSuccessFragment loginSuccessFragment;
	protected RegisterSuccessFragment registerSuccessFragment;
	/**
	 * 账号找回fragment
	 */
	protected RestorePhoneFragment restorePhoneFragment;
	/**
	 * 重置密码fragment
	 */
	protected RestorePasswordFragment restorePasswordFragment;
	/**
	 * 空白fragment
	 */
	protected BlankFragment blankFragment;
		/**
	 * 服务条款
	 */
	protected ProtocolFragment protocolFragment;
	/**
	 * 快速登录
	 */
	protected GuestLoginSuccessFragment guestLoginSuccessFragment;
	
	/**
	 * The fragment container view; the posted runnables and animations all run on it.
	 */
	protected View container;

	/**
	 * Posted so the shake runs on the UI thread after work already queued on the container.
	 */
	public void scheduleShake() {
		this.container.post(new ShakeAnimationRunnable(this));
	}

	protected void showGuestLoginSuccess(Bundle args) {
		showFragmentWithArgs(this.guestLoginSuccessFragment, true, args);
	}

	/**
	 * Walks the tree depth-first and changes only leaf views; the ViewGroups themselves keep their
	 * own clickable flag.
	 */
	protected void setChildrenClickable(ViewGroup group, boolean clickable) {
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View child = group.getChildAt(i);
			if ((child instanceof ViewGroup)) {
				setChildrenClickable((ViewGroup) child, clickable);
			} else {
				child.setClickable(clickable);
			}
		}
	}

	protected void showFragment(final BaseLoginFragment fragment,
			final boolean forward) {
		showFragmentWithArgs(fragment, forward, null);
	}

	protected void showFragmentWithArgs(final BaseLoginFragment fragment,
			final boolean forward, final Bundle args) {
		// Null or already-current targets are ignored, so calling showLogin while the login screen
		// is up does nothing.
		if ((fragment == null) || (fragment == this.currentFragment)) {
			return;
		}
		if (this.currentFragment != null) {
			// Leaf views are made unclickable so nothing can be pressed while the animation runs.
			setChildrenClickable((ViewGroup) this.container, false);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			// The keyboard is hidden before the swap so it does not stay up over the next screen.
			imm.hideSoftInputFromWindow(this.container.getWindowToken(), 0);
			this.container.post(new RevealAnimationRunnable(this, forward,
					fragment, args));
		} else {
			// First screen: it is added with no animation, and args are not applied here; only the
			// animated path sets them, in FragmentSwitchListener.
			this.currentFragment = fragment;
			this.fragmentManager.beginTransaction()
					.add(R.id.sevenga_fragment_container, fragment)
					.commitAllowingStateLoss();

			fragment.setUserVisibleHint(true);
		}
	}

	protected void showRestorePhone() {
		showFragment(this.restorePhoneFragment, true);
	}

	protected void showLoginSuccess(Bundle args) {
		showFragmentWithArgs(this.loginSuccessFragment, true, args);
	}

	protected void showLogin() {
		showFragment(this.loginFragment, false);
	}

	protected void showRegisterSuccess(Bundle args) {
		showFragmentWithArgs(this.registerSuccessFragment, true, args);
	}

	protected void showRegister() {
		showFragment(this.registerFragment, true);
	}

	protected void showRestorePassword(Bundle args) {
		showFragmentWithArgs(this.restorePasswordFragment, true, args);
	}

	/**
	 * super is not called, so the back key never closes the activity by default; each fragment's
	 * goBack decides where back goes.
	 */
	@Override
	public void onBackPressed() {
		if (this.currentFragment != null)
			this.currentFragment.goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A landscape extra requests landscape and any other value, including a missing
		// extra, requests portrait.
		int orient = getIntent().getIntExtra("screen_orientation", 0);
		setRequestedOrientation((orient == Configuration.ORIENTATION_LANDSCAPE)
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.sevenga_fragment_layout);
		ActivityStack.getInstance().addActivity(this);
		this.container = findViewById(R.id.sevenga_fragment_container);
		// Every screen is created once here, and showFragment later reuses these same instances.
		this.loginFragment = new LoginFragment();
		this.registerFragment = new RegisterFragment();
		this.restoreEmailFragment = new RestoreEmailFragment();
		this.restorePhoneFragment = new RestorePhoneFragment();
		this.blankFragment = new BlankFragment();
		this.registerSuccessFragment = new RegisterSuccessFragment();
		this.loginSuccessFragment = new LoginSuccessFragment();
		this.protocolFragment = new ProtocolFragment();
		this.restorePasswordFragment = new RestorePasswordFragment();
		this.guestLoginSuccessFragment = new GuestLoginSuccessFragment();
		// Runs last because it needs the container and loginFragment set above.
		showLogin();
	}
}
