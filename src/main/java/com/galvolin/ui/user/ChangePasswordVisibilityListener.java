/*
 * Reacts to the change-password screen's visibility toggle by rewriting the input type of each
 * password field. The toggle is registered on this listener in
 * ChangePasswordFragment.onCreateView, and the listener reaches the fields through the fragment
 * reference it holds.
 */
package com.galvolin.ui.user;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * Switches all three fields between visible and masked input, both of TYPE_CLASS_TEXT.
 */
class ChangePasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ChangePasswordFragment fragment;

    ChangePasswordVisibilityListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Both branches set every field, so the old, new and confirm fields always share one state
        // even if a field's type was changed elsewhere between toggles. Checked means visible and
        // unchecked means masked.
        if (isChecked) {
            // 显示密码
            fragment.oldPasswordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
            fragment.newPasswordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
            fragment.confirmPasswordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        } else {
            // 隐藏密码
            fragment.oldPasswordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
            // In the masked branch the new and confirm fields get the same flag pair as the old
            // one, so no field is left showing its text.
            fragment.newPasswordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
            fragment.confirmPasswordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        }
    }
}
