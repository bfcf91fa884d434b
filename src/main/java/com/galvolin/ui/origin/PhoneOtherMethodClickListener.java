/*
 * Click listener that holds its restore-by-phone fragment. On a click, it asks that fragment's
 * activity to show the activity's own restore-email fragment.
 */
package com.galvolin.ui.origin;

import android.view.View;

/**
 * Switches from restore by phone to restore by email.
 */
class PhoneOtherMethodClickListener implements View.OnClickListener {
    final RestorePhoneFragment host;

    PhoneOtherMethodClickListener(RestorePhoneFragment restorePhoneFragment) {
        host = restorePhoneFragment;
    }

    @Override
    public void onClick(View v) {
        // If the fragment sits in any other activity, this cast throws ClassCastException.
        OriginalLoginActivity activity = (OriginalLoginActivity) host.getActivity();
        activity.showFragment(activity.restoreEmailFragment, true);
    }
}
