package com.galvolin.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Base of the login screens: keeps the support FragmentManager in a field, set in onCreate.
 */
public class LoginActivity extends FragmentActivity {
	public FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only after super.onCreate, so the field is null before onCreate runs.
		this.fragmentManager = getSupportFragmentManager();
	}
}
