package com.galvolin.ui.views;

import android.view.View;

class HideErrorRunnable implements Runnable {
	final ClearableEditField field;
	
	HideErrorRunnable(ClearableEditField field){
		this.field = field;
	}

	@Override
	public void run() {
		// Runs 3 seconds after showAlert. It restores the clear button by the same rule as the
		// focus listener.
		field.errorIcon.setVisibility(View.GONE);
		if ( field.inputField.hasFocus() && field.inputField.getText().length() > 0 ) {
			// 显示清空按钮
			field.clearButton.setVisibility(View.VISIBLE);
		} else {
			// 隐藏清空按钮
			field.clearButton.setVisibility(View.GONE);
		}
	}

}
