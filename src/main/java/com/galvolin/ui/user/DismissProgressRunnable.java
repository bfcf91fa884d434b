/*
 * Dismisses the dialog on the main thread. State 3 holds until DialogDismissListener sets 0; with
 * no dialog, the state goes straight to 0. Exceptions are logged, not thrown.
 */
package com.galvolin.ui.user;

import com.galvolin.utils.Debug;

class DismissProgressRunnable implements Runnable
{
	DismissProgressRunnable(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void run()
	{
		try
		{
			owner.dialogState = 3;
			if (owner.progressDialog != null)
			{
				owner.progressDialog.dismiss();
			}
			else
			{
				owner.dialogState = 0;
			}
		}
		catch (Exception e)
		{
			Debug.w("Dismiss ProgressDialog throw Exception : ");
			Debug.w(e);
		}
	}
}
