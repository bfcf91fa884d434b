package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractToolBarManager;
import com.galvolin.event.Handle;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.service.SuspensionWindowService;
import com.galvolin.ui.user.OriginalUserCenterActivity;

/**
 * The SDK's own toolbar: a floating button from SuspensionWindowService whose tap opens the user
 * center.
 */
public class ToolBarManagerImpl extends AbstractToolBarManager implements View.OnClickListener {

	SuspensionWindowService mSusService;
	private final SuspensionServiceConnection connection = new SuspensionServiceConnection(this);

	/**
	 * The platform's release (the game closing) releases the toolbar too.
	 */
	public ToolBarManagerImpl() {
		// Registered in the constructor, so this manager can only be created after the
		// controller's init.
		GalvolinController.getInstance().getEventManager().registerEventHandler(new EventHandler() {
			@Handle(PlatformReleaseEvent.class)
			private void onPlatformRelease(PlatformReleaseEvent event) {
				release();
			}
		});
	}

	/**
	 * Binds the service on first use; its button shows once it is connected.
	 */
	@Override
	public void show() {
		// Null before the first bind and again after release, so a show after release binds again.
		if (mSusService == null) {
			Context context = GalvolinController.getInstance().getContext();
			context.bindService(new Intent(context, SuspensionWindowService.class), connection,
					Context.BIND_AUTO_CREATE);
		} else {
			// Already bound, so only the button is shown.
			mSusService.showButton();
		}
	}

	/**
	 * Removes the button and closes the user center opened from it.
	 */
	@Override
	public void hide() {
		if (mSusService != null)
			mSusService.hideButton();
		// Posted, so the user center closes on the main thread after this call returns.
		GalvolinController.getInstance().post2MainThread(new HideUserCenterTask(this));
	}

	@Override
	public void release() {
		if (mSusService == null)
			return;
		// The service is told before the binding is dropped.
		mSusService.setConnected(false);
		GalvolinController.getInstance().getContext().unbindService(connection);
		// Cleared so that the next show binds again.
		mSusService = null;
	}

	@Override
	public void onClick(View v) {
		// Posted to the main thread because it starts an activity.
		GalvolinController.getInstance().post2MainThread(new ShowUserCenterTask(this));
	}

	void setUserCenterVisible() {
		Activity activity = getActivityContext();
		Intent intent = new Intent(activity, OriginalUserCenterActivity.class);
		// The user center opens in the current orientation.
		intent.putExtra("screen_orientation", activity.getResources().getConfiguration().orientation);
		activity.startActivity(intent);
	}

	void setUserCenterGone() {
		// Finishes the user center only when it is on top; one that sits under another activity
		// stays open.
		Activity active = new ActivityTracker().getActiveActivity();
		if (active instanceof OriginalUserCenterActivity)
			active.finish();
	}
}
