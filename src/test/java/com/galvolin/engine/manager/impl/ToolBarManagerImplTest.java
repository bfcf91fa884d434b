/*
 * Tests the floating toolbar button, which lives in a window added by SuspensionWindowService. The
 * test shows the button, taps it to open the user center, and hides it, which also closes the
 * center. It then repeats this logged out, where the center finishes at once. Finally, destroying
 * the game releases the platform, which removes the button and leaves one service connection
 * unbound.
 */
package com.galvolin.engine.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.manager.ToolBarManager;
import com.galvolin.service.SuspensionWindowService;
import com.galvolin.ui.user.OriginalUserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class ToolBarManagerImplTest extends SdkTestBase {

	private ShadowWindowManagerImpl windows;

	/** The floating button on screen, or null; Android binds the service that holds it. */
	private View button() {
		// The service is built once and cached. Its binder is registered with the shadow
		// application so that the SDK's bindService receives it, and its window manager is kept
		// for scanning.
		if (windows == null) {
			SuspensionWindowService service = Robolectric.buildService(SuspensionWindowService.class).create().get();
			shadowOf(app()).setComponentNameAndServiceForBindService(
					new ComponentName(app(), SuspensionWindowService.class), service.onBind(null));
			windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
		}
		for (View view : windows.getViews())
			if (view instanceof Button)
				return view;
		return null;
	}

	@Test
	public void floatingButtonOpensUserCenterHidesAndIsReleasedWithThePlatform() throws Exception {
		startLoggedIn(newName(), "abc123456");
		// Called before show so that the binder is registered before the SDK binds to the service.
		button();
		ToolBarManager toolbar = GalvolinPlatform.getInstance().getToolBarManager();
		toolbar.show();
		waitUntil(() -> button() != null);

		button().performClick();
		OriginalUserCenterActivity center = next(OriginalUserCenterActivity.class);
		toolbar.hide();
		// Hiding the toolbar also finishes the open user center.
		waitUntil(center::isFinishing);
		assertNull(button());

		// logged out, a tap leaves the game running without a user center
		GalvolinPlatform.getInstance().getUserManager().logout();
		toolbar.show();
		waitUntil(() -> button() != null);
		button().performClick();
		assertTrue(next(OriginalUserCenterActivity.class).isFinishing());
		assertFalse(game.isFinishing());
		// Destroying through Instrumentation runs the game's onDestroy, which releases the
		// platform and takes the button down with it.
		new Instrumentation().callActivityOnDestroy(game);
		assertNull(button());
		assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());
	}
}
