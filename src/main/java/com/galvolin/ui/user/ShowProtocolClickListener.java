/*
 * On a click, builds and shows a dialog with the terms title and text from resources. The confirm
 * button has no listener, so tapping it only dismisses the dialog.
 */
package com.galvolin.ui.user;

import android.app.AlertDialog;
import android.view.View;

import com.galvolin.utils.R;

/**
 * Shows the terms of service in a plain dialog.
 */
class ShowProtocolClickListener implements View.OnClickListener
{
	ShowProtocolClickListener(RegularRegisterFragment owner)
	{
		this.owner=owner;
	}
	final RegularRegisterFragment owner;
	@Override
	public void onClick(View v)
	{
		// Needs owner.getActivity() to be non-null, that is, the fragment must still be attached.
		new AlertDialog.Builder(owner.getActivity()).setTitle(R.string.sevenga_origin_protocol_title)
				.setMessage(R.string.sevenga_origin_protocol_content)
				.setPositiveButton(R.string.tivic_dialog_confirm, null).show();
	}
}
