package com.galvolin.ui.origin;

import android.view.View;

/**
 * Routes the return button to the fragment's back handling.
 */
class BackClickListener implements View.OnClickListener {
	final RegisterFragment owner;

	BackClickListener(RegisterFragment paramRegisterFragment) {
		this.owner = paramRegisterFragment;
	}

	public void onClick(View paramView) {
		this.owner.goBack();
	}
}
