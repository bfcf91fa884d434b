/*
 * When the guest popup closes, turns the more button's icon back to the downward arrow, undoing
 * the change the click listener made. It reaches the fragment through its owner's owner.
 */
package com.galvolin.ui.origin;

import android.widget.PopupWindow;

import com.galvolin.utils.R;

class MorePopupDismissListener implements PopupWindow.OnDismissListener {
    final MorePopupClickListener owner;

    MorePopupDismissListener(MorePopupClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.owner.loginView.findViewById(R.id.login_more_btn_down)
                .setBackgroundResource(R.drawable.icon_gengduodenglu_xia);
    }
}
