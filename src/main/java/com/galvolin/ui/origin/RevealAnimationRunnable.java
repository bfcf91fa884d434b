/*
 * Starts a 3D rotation of the login activity's container around its center, used as the flip
 * between login fragments. The rotation gets a FragmentSwitchListener holding the target fragment,
 * its arguments and the direction. That listener reacts to the animation's events to carry out the
 * switch.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import com.galvolin.ui.anim.Rotate3dAnimation;

class RevealAnimationRunnable implements Runnable {
    final OriginalLoginActivity activity;
    private final boolean forward;
    private final BaseLoginFragment fragment;
    private final Bundle arguments;

    RevealAnimationRunnable(OriginalLoginActivity originalLoginActivity,
            boolean forward, BaseLoginFragment fragment, Bundle arguments) {
        super();
        activity = originalLoginActivity;
        this.forward = forward;
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        // Find the center of the container
        final float centerX = activity.container.getWidth() / 2.0f;
        // The pivot is the container's center: a 720 x 1280 container rotates about (360, 640).
        final float centerY = activity.container.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation = new Rotate3dAnimation(centerX,
                centerY, forward ? 1 : 3);
        rotation.setFillEnabled(true);
        // With fill after enabled, the container stays in its final rotated state instead of
        // snapping back before the listener acts.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FragmentSwitchListener(this,
                fragment, arguments, forward));

        activity.container.startAnimation(rotation);
    }
}
