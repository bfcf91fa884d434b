/*
 * A fragment with no view of its own: onCreateView returns null, and the back key leads to the
 * login screen.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 空白 fragment
 */
public class BlankFragment extends BaseLoginFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	protected void goBack() {
		((OriginalLoginActivity) this.getActivity()).showLogin();
	}
}
