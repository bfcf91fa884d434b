/*
 * Back button on the register screen; it returns to the user center with the argument bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class RegularBackClickListener implements View.OnClickListener
{
	RegularBackClickListener(RegularRegisterFragment owner)
	{
		this.owner=owner;
	}
	final RegularRegisterFragment owner;
	@Override
	public void onClick(View v)
	{
		owner.navigateBack();
	}
}
