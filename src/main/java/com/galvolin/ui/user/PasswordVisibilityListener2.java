package com.galvolin.ui.user;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * Shows or masks the single bind-email password field. The masked type adds TYPE_CLASS_TEXT, the
 * visible type does not.
 */
class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final BindEmailFragment fragment;

    PasswordVisibilityListener2(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (isChecked) {
            // 显示密码
            fragment.passwordField.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 隐藏密码
            fragment.passwordField.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        }
    }
}
