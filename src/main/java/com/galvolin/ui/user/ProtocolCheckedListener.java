/*
 * Makes the register button clickable only while the agreement toggle is checked, and swaps its
 * background to match. RegularRegisterFragment checks the toggle before attaching this listener,
 * so it does not run for that first state.
 */
package com.galvolin.ui.user;

import android.widget.CompoundButton;

import com.galvolin.utils.R;

class ProtocolCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	ProtocolCheckedListener(RegularRegisterFragment owner)
	{
		this.owner=owner;
	}
	final RegularRegisterFragment owner;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked){
			// The button is looked up by id from rootView on each change.
			owner.rootView.findViewById(R.id.tivic_regular_immediately).setClickable(true);
			owner.rootView.findViewById(R.id.tivic_regular_immediately).setBackgroundResource(R.drawable.btn_lan);
		}else{
			owner.rootView.findViewById(R.id.tivic_regular_immediately).setClickable(false);
			owner.rootView.findViewById(R.id.tivic_regular_immediately).setBackgroundResource(R.drawable.btn_bukexuan);
		}
	}
}
