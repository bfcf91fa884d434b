/*
 * Completes a show: if hideLoading asked for a dismissal while the show was pending, it dismisses
 * now; otherwise it marks the dialog as shown (state 2).
 */
package com.galvolin.ui.user;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener
{
	DialogShowListener(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void onShow(DialogInterface dialog)
	{
		if (owner.dismissWhenShown)
		{
			owner.dismissWhenShown = false;
			owner.dismissProgressDialog();
		}
		else
		{
			owner.dialogState = 2;
		}
	}
}
