/*
 * Opens the guest-login dropdown under the login area when clicked and turns the more button's
 * arrow icon upward. It builds a new PopupWindow on each click from the fragment's prebuilt
 * guestPopupView and stores it on the fragment. MorePopupDismissListener turns the icon back when
 * the popup closes.
 */
package com.galvolin.ui.origin;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.galvolin.utils.R;

class MorePopupClickListener implements View.OnClickListener {
    final LoginFragment owner;

    MorePopupClickListener(LoginFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loginView.findViewById(R.id.login_more_btn_down)
                .setBackgroundResource(R.drawable.icon_gengduodenglu_shang);

        int loginbtnwidth = owner.loginView.findViewById(R.id.login_login_btn)
                .getWidth();
        int widthback = owner.loginView.findViewById(R.id.login_more_btn).getWidth();
        // The popup spans both buttons: a 300 px login button plus a 60 px more button gives a 360
        // px wide popup.
        owner.guestPopup = new PopupWindow(owner.guestPopupView, loginbtnwidth
                + widthback, LayoutParams.WRAP_CONTENT, true);
        owner.guestPopup.setOutsideTouchable(true);
        // Setting a background drawable lets a touch outside the popup close it on older platform
        // versions.
        owner.guestPopup.setBackgroundDrawable(new BitmapDrawable());

        owner.guestPopup.showAsDropDown(owner.loginView.findViewById(R.id.login_pop_parent));
        owner.guestPopup.setOnDismissListener(new MorePopupDismissListener(this));
    }
}
