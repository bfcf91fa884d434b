/*
 * Drives the real game activity in Robolectric against the shared test server. Each test watches
 * the controller's event bus through handler objects registered before the action under test.
 * Heard records each event's simple class name and keeps the last UserLogoutEvent. HeardOnce only
 * adds the OnceEventHandler marker, and the lifecycle test checks that it hears just the first
 * event. Each test logs in with an account made fresh by newName. The remembered token and user
 * name still carry over from one game start to the next within a test.
 */
package com.galvolin.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.controller.SdkConfig;
import com.galvolin.engine.manager.AbstractUserManager;
import com.galvolin.entity.User;
import com.galvolin.event.Event;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.event.handler.OnceEventHandler;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the SDK: login result, auto-login, switch user, logout, lifecycle events. */
public class GalvolinPlatformTest extends SdkTestBase {

	/** A game's listener: the names of the events it hears, and the last logout. */
	public static class Heard implements EventHandler {
		final List<String> events = new ArrayList<String>();
		UserLogoutEvent logout;

		/**
		 * Handling the base Event class makes this hear every event kind, as the lifecycle test's
		 * list of pause, stop, start, resume and release events shows.
		 */
		@Handle(Event.class)
		private void on(Event event) {
			events.add(event.getClass().getSimpleName());
			if (event instanceof UserLogoutEvent)
				logout = (UserLogoutEvent) event;
		}
	}

	public static class HeardOnce extends Heard implements OnceEventHandler {
	}

	private static <T extends EventHandler> T listen(T handler) {
		GalvolinController.getInstance().getEventManager().registerEventHandler(handler);
		return handler;
	}

	private static AbstractUserManager users() {
		return GalvolinPlatform.getInstance().getUserManager();
	}

	@Test
	public void nextStartLogsInWithTheRememberedToken() throws Exception {
		String name = newName();
		User first = startLoggedIn(name, "pass1234").user;
		// A second start finds the remembered token, so it shows the loading dialog with the
		// user's name instead of opening the login screen.
		Robolectric.buildActivity(AppActivity.class).setup();
		// This is registered after setup but still catches the result, because the login completes
		// only while waitUntil runs the looper.
		LoginResult result = listenLogin();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals(name, ((TextView) loading.findViewById(R.id.sevenga_loginloading_user_name))
				.getText().toString());
		waitUntil(() -> result.code != null);
		assertEquals(first.getUserId(), result.user.getUserId());
		assertFalse(loading.isShowing());
		// A null next activity proves auto-login finished without opening any screen.
		assertNull(shadowOf(app()).getNextStartedActivity());

		// the switch button on the loading dialog leads to the login screen instead
		Robolectric.buildActivity(AppActivity.class).setup();
		ShadowDialog.getLatestDialog().findViewById(R.id.sevenga_loginloading_switch_btn).performClick();
		next(OriginalLoginActivity.class);
	}

	@Test
	public void logoutTellsTheGameAndDropsTheToken() throws Exception {
		String name = newName();
		User user = startLoggedIn(name, "pass1234").user;
		Heard heard = listen(new Heard());
		users().logout();
		waitUntil(() -> heard.logout != null);
		assertEquals(0, heard.logout.getResult());
		assertSame(user, heard.logout.getUser());
		assertNull(users().getUserInfo());
		assertFalse(GalvolinController.getInstance().getUserInfoCache().isLoggedIn());

		// the token is forgotten: the next start opens the login screen with the name filled in
		Dialog shown = ShadowDialog.getLatestDialog();
		Robolectric.buildActivity(AppActivity.class).setup();
		// The same latest dialog proves the loading dialog never appeared, because no token is
		// left for auto-login.
		assertSame(shown, ShadowDialog.getLatestDialog());
		assertEquals(name, ((TextView) next(OriginalLoginActivity.class)
				.findViewById(R.id.login_username_edittext)).getText().toString());
	}

	@Test
	public void logoutWithTheServerDownFailsButEndsTheSession() throws Exception {
		startLoggedIn(newName(), "pass1234");
		Heard heard = listen(new Heard());
		String domain = SdkConfig.domain;
		// Port 1 on this host makes the logout request fail. The static domain is restored in
		// finally because later tests share it.
		SdkConfig.domain = "galvolin.test:1";
		try {
			users().logout();
			waitUntil(() -> heard.logout != null);
		} finally {
			SdkConfig.domain = domain;
		}
		// Result 1 reports the failed request, yet the user info and the logged-in flag are
		// cleared all the same.
		assertEquals(1, heard.logout.getResult());
		assertNull(users().getUserInfo());
		assertFalse(GalvolinController.getInstance().getUserInfoCache().isLoggedIn());

		// nobody is logged in now: a second logout fails at once
		heard.logout = null;
		users().logout();
		// This is checked without waiting: with nobody logged in, the failure event is raised
		// during the logout call itself.
		assertEquals(1, heard.logout.getResult());
	}

	@Test
	public void switchUserLogsTheOtherAccountIn() throws Exception {
		String name = newName();
		User first = startLoggedIn(name, "pass1234").user;
		String other = newName();
		register(other, "pass5678");
		Heard heard = listen(new Heard());
		// Switching user opens the login screen and logs the first user out. The first user's name
		// stays filled in, so the test types the other account over it.
		users().switchUser();
		OriginalLoginActivity screen = next(OriginalLoginActivity.class);
		waitUntil(() -> heard.logout != null);
		assertSame(first, heard.logout.getUser());
		assertFalse(screen.isFinishing());
		assertEquals(name, ((TextView) screen.findViewById(R.id.login_username_edittext)).getText()
				.toString());
		LoginResult result = login(screen, other, "pass5678");
		assertNotEquals(first.getUserId(), result.user.getUserId());
		assertSame(result.user, users().getUserInfo());
	}

	@Test
	public void gameLifecycleReachesHandlersAndOnceHandlersHearOneEvent() throws Exception {
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		Heard heard = listen(new Heard());
		HeardOnce once = listen(new HeardOnce());
		// The Heard list shows each call reaching the handlers in order, with destroy arriving as
		// PlatformReleaseEvent. The once handler keeps only the first event, ActivityPauseEvent.
		game.pause().stop().start().resume().destroy();
		assertEquals("[ActivityPauseEvent, ActivityStopEvent, ActivityStartEvent, ActivityResumeEvent,"
				+ " PlatformReleaseEvent]", heard.events.toString());
		assertEquals("[ActivityPauseEvent]", once.events.toString());
	}
}
