/*
 * Flips the toggle's checked field on each click, passes the new value to its listener with a null
 * button, then redraws.
 */
package com.galvolin.ui.views;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	
	final CheckToggleView toggle;
	
	ToggleClickListener(CheckToggleView toggle){
		this.toggle = toggle;
	}

	@Override
	public void onClick(View v) {
		toggle.checked = !toggle.checked;
		// The listener gets the already flipped value, before the icon changes.
		toggle.checkedChangeListener.onCheckedChanged(null, toggle.checked);
		toggle.updateImage();
	}

}
