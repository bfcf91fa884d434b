/*
 * Click handler for the clear button that defers the clearing by posting a ClearTextRunnable.
 */
package com.galvolin.ui.views;

import android.view.View;

class ClearClickListener implements View.OnClickListener{
	final ClearableEditField field;
	
	ClearClickListener(ClearableEditField field){
		this.field = field;
	}

	@Override
	public void onClick(View v) {
		 // The post runs the clear later on the UI thread, after this click finishes.
		 field.inputField.post(new ClearTextRunnable(this));
	}
	

}
