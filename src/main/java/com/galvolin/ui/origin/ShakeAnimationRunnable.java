/*
 * Loads the shake animation resource on each run and plays it on the login activity's container.
 * Being a Runnable, it can be posted to run later on the UI thread.
 */
package com.galvolin.ui.origin;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvolin.utils.R;

class ShakeAnimationRunnable implements Runnable {
    final OriginalLoginActivity activity;

    ShakeAnimationRunnable(OriginalLoginActivity originalLoginActivity) {
        super();
        activity = originalLoginActivity;
    }

    @Override
    public void run() {
        Animation anim = AnimationUtils.loadAnimation(activity,
                R.anim.sevenga_shake);
        activity.container.startAnimation(anim);
    }
}
