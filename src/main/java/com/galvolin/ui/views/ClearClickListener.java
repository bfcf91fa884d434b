package com.galvolin.ui.views;

import android.view.View;

class ClearClickListener implements View.OnClickListener{
	final ClearableEditField controller;
	
	ClearClickListener(ClearableEditField controller){
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		 // Posted, so the text is cleared after the click handler returns.
		 controller.inputField.post(new ClearTextRunnable(this));
	}
	

}
