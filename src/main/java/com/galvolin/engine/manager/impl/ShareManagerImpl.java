package com.galvolin.engine.manager.impl;

import android.app.Activity;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.thirdplatform.ThirdPlatform;
import com.galvolin.event.ShareEvent;
import com.galvolin.event.handler.ShareHandler;
import com.galvolin.manager.ShareManager;

import java.util.List;

/**
 * Shares through the third platforms of the run config; the platform dispatches the ShareEvent
 * that reaches the handler.
 */
public class ShareManagerImpl implements ShareManager {

	@Override
	public List<String> getEnabledPlatformNames() {
		return GalvolinController.getInstance().getThirdPlatformRegistry().getPlatformNames();
	}

	@Override
	public boolean isPlatformEnabled(String platformName) {
		return GalvolinController.getInstance().getThirdPlatformRegistry().hasPlatform(platformName);
	}

	/**
	 * An unknown platform name is refused: the handler hears ERROR at once.
	 */
	@Override
	public void requestShare(Activity activity, String platformName, ShareRequest request,
			ShareHandler shareHandler) {
		// Registered before the platform check, so the ERROR dispatched below reaches this handler
		// too.
		GalvolinController.getInstance().getEventManager().registerEventHandler(shareHandler);
		ThirdPlatform platform = GalvolinController.getInstance().getThirdPlatformRegistry()
				.getPlatform(platformName);
		if (platform == null) {
			// The event goes to every registered handler, not only this one.
			GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(ShareEvent.ERROR));
			return;
		}
		// Holds the latest request statically; each share replaces the previous one.
		ShareRequest.ShareRequestHolder.request = request;
		platform.requestShare(request);
	}
}
