package com.galvolin.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
	
	final ClearableEditField field;
	
	InputTextWatcher(ClearableEditField field){
		this.field = field;
	}

	/**
	 * Checking focus keeps the button hidden when text is set in code on a field the user is not
	 * in.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Same rule as the focus listener: the clear button shows while the field has focus and is
		// non-empty.
		if ( field.inputField.hasFocus() && s.length() > 0 ) {
			field.clearButton.setVisibility(View.VISIBLE);
		} else {
			field.clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
