/*
 * Back button on the bind-phone screen; it defers to the fragment's navigateBack, which also
 * cancels the code countdown.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindTelBackClickListener implements View.OnClickListener
{
	BindTelBackClickListener(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void onClick(View v)
	{
		owner.navigateBack();
	}
}
