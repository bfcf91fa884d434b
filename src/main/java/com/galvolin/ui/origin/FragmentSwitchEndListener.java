package com.galvolin.ui.origin;

import android.view.animation.Animation;

/**
 * Runs when the second half of the switch animation ends: the new fragment is now the one shown.
 */
class FragmentSwitchEndListener implements Animation.AnimationListener {
	final FragmentSwitchListener owner;

	FragmentSwitchEndListener(FragmentSwitchListener owner) {
		this.owner = owner;
	}

	public void onAnimationEnd(Animation animation) {
		// The visible hint is set only when the turn ends, so the new fragment is not marked
		// visible mid-animation.
		this.owner.owner.activity.currentFragment.setUserVisibleHint(true);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
