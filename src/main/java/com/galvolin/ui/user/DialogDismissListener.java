/*
 * Resets the dialog state to idle after any dismissal and drops the dialog, so showLoading accepts
 * new requests and builds a fresh dialog.
 */
package com.galvolin.ui.user;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener
{
	DialogDismissListener(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		owner.dialogState = 0;
		owner.progressDialog = null;
	}
}
