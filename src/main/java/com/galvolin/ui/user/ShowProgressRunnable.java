/*
 * Shows the dialog on the main thread and keeps state 1 until DialogShowListener sets 2. The state
 * resets to 0 when there is no dialog or show throws.
 */
package com.galvolin.ui.user;

import com.galvolin.utils.Debug;

class ShowProgressRunnable implements Runnable
{
	ShowProgressRunnable(BindTelFragment owner)
	{
		this.owner=owner;
	}
	final BindTelFragment owner;
	@Override
	public void run()
	{
		try
		{
			owner.dialogState = 1;
			if (owner.progressDialog != null)
			{
				owner.progressDialog.show();
			}
			else
			{
				owner.dialogState = 0;
			}
		}
		catch (Exception e)
		{
			Debug.w("Show ProgressDialog throw Exception : ");
			Debug.w(e);
			owner.dialogState = 0;
		}
	}
}
