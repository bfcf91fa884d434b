/*
 * Base for toolbar managers. It remembers the activity passed at account-event registration and
 * adds an optional handler to the controller's event manager. ACCOUNT_CHANGE events are broadcast
 * through that same manager. Subclasses hook extra registration into doRegisterAccountEvent and
 * obtain an activity through getActivityContext.
 */
package com.galvolin.engine.manager;

import android.app.Activity;
import android.util.Log;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.AccountEvent;
import com.galvolin.event.handler.AccountEventHandler;
import com.galvolin.manager.ToolBarManager;

import java.lang.ref.SoftReference;

public abstract class AbstractToolBarManager implements ToolBarManager {

	protected void doRegisterAccountEvent() {
		// DO NOTHING AT PRESENT
	}

	@Override
	public void registerAccountEvent(Activity activity,
                                     AccountEventHandler handler) {
		// The activity is held softly so it can be reclaimed, and getActivityContext falls back
		// when it is.
		activityRef = new SoftReference<Activity>(activity);
		if (handler != null) {
			GalvolinController
					.getInstance()
					.getEventManager()
					.registerEventHandler(handler);
		}
		doRegisterAccountEvent();
	}
	
	protected SoftReference<Activity> activityRef;
	protected void notifyAccountChange() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new AccountEvent(AccountEvent.ACCOUNT_CHANGE));
		Log.e("RRR","notifyAccountChange");
	}

	/**
	 * Falls back to the controller's context, cast to Activity, when nothing was registered or the
	 * reference was cleared. That cast fails if the context is not an Activity.
	 */
	protected Activity getActivityContext() {
		if (activityRef == null) {
			return (Activity) GalvolinController.getInstance().getContext();
		}

		if (activityRef.get() == null) {
			return (Activity) GalvolinController.getInstance().getContext();
		}
		return activityRef.get();
	}

}
