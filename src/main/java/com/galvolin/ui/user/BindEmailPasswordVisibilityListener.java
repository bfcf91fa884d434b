/*
 * Changes whether the bind-email password field is masked each time the linked checkable control
 * changes state, by rewriting that field's input type.
 */
package com.galvolin.ui.user;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * Shows or masks the single bind-email password field; both types are of TYPE_CLASS_TEXT.
 */
class BindEmailPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final BindEmailFragment fragment;

    BindEmailPasswordVisibilityListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the characters and unchecked masks them again; the listener keeps no
        // state, so the field always matches the control's current checked value.
        if (isChecked) {
            // 显示密码
            fragment.passwordField.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        } else {
            // 隐藏密码
            fragment.passwordField.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        }
    }
}
