/*
 * Main-thread step of showLoading: it builds the dialog with the caller's context if none exists,
 * sets the text, then requests the show.
 */
package com.galvolin.ui.user;

import android.content.Context;

class ShowLoadingRunnable implements Runnable
{
	private final String text;
	private final Context context;
	ShowLoadingRunnable(BindTelFragment owner, Context context, String text)
	{
		this.owner=owner;
		this.context=context;
		this.text=text;
	}
	final BindTelFragment owner;
	@Override
	public void run()
	{
		if (owner.progressDialog == null)
		{
			owner.createProgressDialog(this.context);
		}
		owner.progressDialogText.setText(text);
		// Posts again, so the show runs after this runnable has finished.
		owner.showProgressDialog();
	}
}
