/*
 * Bound service that owns at most one overlay Button. A client binds, gets the service from
 * LocalBinder.getService, sets the click listener, then drives the button through setConnected.
 * showButton and hideButton both check the button field, so repeated calls do nothing.
 */
package com.galvolin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.galvolin.utils.R;

/**
 * Holds the floating toolbar button, shown in an overlay window while a toolbar manager is bound.
 */
public class SuspensionWindowService extends Service {

	private final IBinder binder = new LocalBinder();
	/**
	 * Read only when the button is created, so a listener set while the button shows takes effect
	 * only after the next hide and show.
	 */
	private View.OnClickListener clickListener;
	private Button button;

	public class LocalBinder extends Binder {
		public SuspensionWindowService getService() {
			return SuspensionWindowService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * What a tap on the button does.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * The button shows while a manager is connected and goes when it disconnects.
	 */
	public void setConnected(boolean connected) {
		if (connected)
			showButton();
		else
			hideButton();
	}

	public void showButton() {
		if (button != null)
			return;
		button = new Button(this);
		button.setText(R.string.sevenga_floating_user_center);
		button.setOnClickListener(clickListener);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		// Pins the button to the top-start corner of the screen.
		params.gravity = Gravity.START | Gravity.TOP;
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(button, params);
	}

	public void hideButton() {
		if (button == null)
			return;
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(button);
		// Clearing the field lets the next showButton build and add a fresh button.
		button = null;
	}
}
