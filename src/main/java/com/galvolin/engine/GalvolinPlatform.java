/*
 * Builds the SDK's platform from the run config and keeps the last one built as a process-wide
 * instance. The constructor sets up the controller first, so the managers made afterwards can use
 * its context and event manager. It then makes the share and exception managers and calls
 * createManager, which subclasses can override. The game's lifecycle calls and release are turned
 * into events sent through the controller's event manager, and handlers the managers registered,
 * such as the toolbar's release handler, act on them.
 */
package com.galvolin.engine;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.engine.manager.AbstractToolBarManager;
import com.galvolin.engine.manager.AbstractUserManager;
import com.galvolin.engine.manager.impl.ExceptionManagerImpl;
import com.galvolin.engine.manager.impl.GalvolinPaymentManagerImpl;
import com.galvolin.engine.manager.impl.PaymentManagerImpl;
import com.galvolin.engine.manager.impl.ShareManagerImpl;
import com.galvolin.engine.manager.impl.ToolBarManagerImpl;
import com.galvolin.engine.manager.impl.UserManagerImpl;
import com.galvolin.event.Event;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.event.exevent.ActivityPauseEvent;
import com.galvolin.event.exevent.ActivityResumeEvent;
import com.galvolin.event.exevent.ActivityStartEvent;
import com.galvolin.event.exevent.ActivityStopEvent;
import com.galvolin.manager.ExceptionManager;
import com.galvolin.manager.ShareManager;
import com.galvolin.utils.NotProguard;

/**
 * The SDK's own platform, which the game creates with its run config; other platforms extend it
 * and make their own managers. The game forwards its activity's lifecycle here.
 */
public class GalvolinPlatform implements NotProguard {

	public interface PlatformInitCompleteCallback {
		/**
		 * 0 when the platform is ready, -2 when its init failed.
		 */
		void onPlatformInitComplete(int code);
	}

	/**
	 * Null until a platform is built; a later constructor call replaces it.
	 */
	private static GalvolinPlatform instance;

	protected GalvolinRunConfig config;
	protected AbstractUserManager userManager;
	protected AbstractPaymentManager paymentManager;
	protected AbstractToolBarManager toolbarManager;
	private final PlatformInitCompleteCallback callback;
	private final ShareManager shareManager;
	private final ExceptionManager exceptionManager;

	public GalvolinPlatform(GalvolinRunConfig config, PlatformInitCompleteCallback callback) {
		instance = this;
		this.config = config;
		this.callback = callback;
		// Must come before createManager: manager constructors read the controller's context and
		// register handlers on its event manager, and init builds a new event manager, which drops
		// handlers registered before.
		GalvolinController.getInstance().init(config);
		shareManager = new ShareManagerImpl();
		exceptionManager = new ExceptionManagerImpl();
		// Called from the constructor, so a subclass override runs before that subclass's own
		// field initializers and constructor body.
		createManager();
	}

	public static GalvolinPlatform getInstance() {
		return instance;
	}

	/**
	 * The SDK's own managers; the pay manager is the web pay unless the settings name "google".
	 * The platform is ready once they exist.
	 */
	protected void createManager() {
		userManager = new UserManagerImpl();
		// Exact, case-sensitive match; when the setting is missing getExtraAttribute gives null,
		// which selects web pay.
		if ("google".equals(config.getExtraAttribute("galvolin.payment")))
			paymentManager = new PaymentManagerImpl();
		else
			paymentManager = new GalvolinPaymentManagerImpl();
		toolbarManager = new ToolBarManagerImpl();
		// Posted rather than called, so the callback always runs on the main thread after the
		// constructor has returned, even when the platform is built on that thread.
		GalvolinController.getInstance().post2MainThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null)
					callback.onPlatformInitComplete(0);
			}
		});
	}

	public AbstractUserManager getUserManager() {
		return userManager;
	}

	public AbstractPaymentManager getPaymentManager() {
		return paymentManager;
	}

	public AbstractToolBarManager getToolBarManager() {
		return toolbarManager;
	}

	public ShareManager getShareManager() {
		return shareManager;
	}

	public ExceptionManager getExceptionManager() {
		return exceptionManager;
	}

	/**
	 * Goes only to handlers registered at the moment of dispatch.
	 */
	private void dispatch(Event event) {
		GalvolinController.getInstance().getEventManager().dispatchEvent(event);
	}

	public void onActivityStart() {
		dispatch(new ActivityStartEvent());
	}

	public void onActivityResume() {
		dispatch(new ActivityResumeEvent());
	}

	public void onActivityPause() {
		dispatch(new ActivityPauseEvent());
	}

	public void onActivityStop() {
		dispatch(new ActivityStopEvent());
	}

	public void release() {
		// Only dispatches; releasing is done by handlers, such as the one ToolBarManagerImpl
		// registers.
		dispatch(new PlatformReleaseEvent());
	}
}
