/*
 * Switches both password fields together between readable and masked input whenever the
 * show-password toggle changes.
 */
package com.galvolin.ui.user;

import android.text.InputType;
import android.widget.CompoundButton;

class RegisterPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
	RegisterPasswordVisibilityListener(RegularRegisterFragment owner)
	{
		this.owner=owner;
	}
	final RegularRegisterFragment owner;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked){
			// Both fields get the same type, so the password and its repeat are always shown the
			// same way.
			owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			owner.repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}else{
			owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			owner.repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
