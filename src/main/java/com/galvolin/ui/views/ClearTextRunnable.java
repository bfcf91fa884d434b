/*
 * Empties the field's EditText when run, reaching the field through the click listener that posted
 * it.
 */
package com.galvolin.ui.views;

class ClearTextRunnable implements Runnable {
	
	final ClearClickListener clickListener;
	
	ClearTextRunnable(ClearClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.field.inputField.setText("");
	}

}
