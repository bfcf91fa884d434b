package com.galvolin.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
	
	final ClearableEditField controller;
	
	InputTextWatcher(ClearableEditField controller){
		this.controller = controller;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Same rule as the focus listener: the clear button shows while the field has focus and is
		// non-empty.
		if ( controller.inputField.hasFocus() && s.length() > 0 ) {
			controller.clearButton.setVisibility(View.VISIBLE);
		} else {
			controller.clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
