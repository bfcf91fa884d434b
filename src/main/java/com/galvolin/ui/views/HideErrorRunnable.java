package com.galvolin.ui.views;

import android.view.View;

class HideErrorRunnable implements Runnable {
	final ClearableEditField controller;
	
	HideErrorRunnable(ClearableEditField controller){
		this.controller = controller;
	}

	@Override
	public void run() {
		// Runs 3 seconds after showAlert. It restores the clear button by the same rule as the
		// focus listener.
		controller.errorIcon.setVisibility(View.GONE);
		if ( controller.inputField.hasFocus() && controller.inputField.getText().length() > 0 ) {
			// 显示清空按钮
			controller.clearButton.setVisibility(View.VISIBLE);
		} else {
			// 隐藏清空按钮
			controller.clearButton.setVisibility(View.GONE);
		}
	}

}
