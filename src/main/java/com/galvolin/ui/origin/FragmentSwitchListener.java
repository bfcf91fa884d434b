package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.galvolin.ui.anim.Rotate3dAnimation;
import com.galvolin.utils.R;

/**
 * Second step of a screen switch. When the first animation ends, it swaps the new fragment into
 * the container with its arguments and records it as current. It then starts a 3D rotation about
 * the container's centre, whose end is handled by FragmentSwitchEndListener.
 */
class FragmentSwitchListener implements Animation.AnimationListener {
	final RevealAnimationRunnable owner;

	FragmentSwitchListener(RevealAnimationRunnable owner,
			BaseLoginFragment fragment,
			Bundle arguments, boolean forward) {
		this.owner = owner;
		this.fragment = fragment;
		this.arguments = arguments;
		this.forward = forward;
	}

	private final BaseLoginFragment fragment;
	private final Bundle arguments;
	private final boolean forward;

	public void onAnimationEnd(Animation animation) {
		// Arguments are set here, at swap time, so a fragment shown through showFragmentWithArgs
		// gets its Bundle just before the replace is committed.
		this.fragment.setArguments(this.arguments);
		this.owner.activity.fragmentManager
				.beginTransaction()
				.replace(R.id.sevenga_fragment_container, this.fragment)
				.commitAllowingStateLoss();

		this.owner.activity.currentFragment = this.fragment;
		// The centre is half the container's size, e.g. 720 by 1280 gives 360, 640. A zero width
		// or height means there has been no layout yet, so the container is measured unconstrained
		// and its measured size is used instead.
		float centerX = this.owner.activity.container.getWidth() / 2.0F;
		float centerY = this.owner.activity.container.getHeight() / 2.0F;
		if ((centerX == 0.0F) || (centerY == 0.0F)) {
			this.owner.activity.container.measure(0, 0);
			centerX = this.owner.activity.container.getMeasuredWidth() / 2.0F;
			centerY = this.owner.activity.container.getMeasuredHeight() / 2.0F;
		}
		// The forward flag selects mode 0, otherwise mode 2.
		Rotate3dAnimation rotation = new Rotate3dAnimation(centerX, centerY,
				this.forward ? 0 : 2);

		rotation.setInterpolator(new DecelerateInterpolator());
		rotation.setFillEnabled(true);
		// Fill-after holds the final rotated state once the animation ends instead of snapping
		// back.
		rotation.setFillAfter(true);
		rotation.setAnimationListener(new FragmentSwitchEndListener(this));
		this.owner.activity.container.startAnimation(rotation);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
