package com.galvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.event.handler.UserLoginHandler;
import com.galvolin.network.LoginRequest;
import com.galvolin.network.RegisterRequest;
import com.galvolin.stub.StubServer;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the game and the SDK in Robolectric against the stand-in server, and drives the screens.
 * Every test class shares one sandbox configuration, so they all see the one server started here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class SdkTestBase {
	protected static StubServer server;
	private static int counter;

	protected AppActivity game;

	@BeforeClass
	public static void startServer() throws Exception {
		// Every test class runs this, but the sandbox keeps the static field, so only the first
		// one starts a server.
		if (server == null) {
			server = new StubServer(StubServer.DEFAULT_PORT, "galvolin-demo-app-key");
			server.start();
		}
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A fresh valid username: letters and digits, unique in this run. */
	protected static String newName() {
		// At 1765600012345 ms this gives "tu12345" plus the counter's last digit. Names repeat
		// only if ten are made in one millisecond.
		return "tu" + (System.currentTimeMillis() % 100000000L) + (counter++ % 10);
	}

	/** Starts the game as the launcher does, and returns the login screen the SDK opens. */
	protected OriginalLoginActivity startGame() throws Exception {
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
		return next(OriginalLoginActivity.class);
	}

	/** The activity that the code under test started, created and resumed. */
	protected static <T extends Activity> T next(Class<T> type) throws Exception {
		// Peek so a screen that is not started yet is waited for; the next line takes it off the
		// queue.
		waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app()).getNextStartedActivity();
		// A different screen being started fails here instead of being built.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Robolectric does not launch started activities, so the test builds this one from the
		// intent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper, with its clock, until the condition holds. */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Twenty seconds of wall time before the test fails.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			// Advances the looper's clock so delayed posts run, and the sleep lets background
			// threads finish their work.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
	}

	/**
	 * Runs the looper for about 600 ms. It is used before asserting that nothing happened.
	 */
	protected static void settle() throws Exception {
		long end = System.currentTimeMillis() + 600;
		waitUntil(() -> System.currentTimeMillis() > end);
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	protected static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	protected static LoginResult listenLogin() {
		LoginResult result = new LoginResult();
		GalvolinController.getInstance().getEventManager().registerEventHandler(result);
		return result;
	}

	/** Logs in on the login screen and waits for the game to hear the result. */
	protected LoginResult login(OriginalLoginActivity screen, String account, String password)
			throws Exception {
		// Registered before the click so a quick result is not missed.
		LoginResult result = listenLogin();
		type(screen, R.id.login_username_edittext, account);
		type(screen, R.id.login_password_edittext, password);
		click(screen, R.id.login_login_btn);
		waitUntil(() -> result.code != null);
		return result;
	}

	/** Makes an account on the server through the SDK's own register request. */
	protected static void register(String username, String password) throws Exception {
		// An array, so the anonymous request can set the flag.
		final boolean[] done = new boolean[1];
		new RegisterRequest(username, password) {
			@Override
			protected void onRegisterSuccess(String u, String p, String userId, String token) {
				done[0] = true;
			}

			@Override
			protected void onRegisterFailed(int code, String message) {
				fail("register failed: " + code);
			}
		}.connect();
		waitUntil(() -> done[0]);
	}

	/** Starts the game and logs in with a new account; the game's handler has the user. */
	protected LoginResult startLoggedIn(String username, String password) throws Exception {
		OriginalLoginActivity screen = startGame();
		register(username, password);
		LoginResult result = login(screen, username, password);
		// Code 0 is success in LoginResult.
		assertEquals(Integer.valueOf(0), result.code);
		return result;
	}

	/**
	 * Codes 0 success, 1 cancel, 2 failed; null until an event is heard.
	 */
	public static class LoginResult extends UserLoginHandler {
		public Integer code;
		public User user;

		@Override
		protected void onLoginFailed() {
			code = 2;
		}

		@Override
		protected void onUserCancel() {
			code = 1;
		}

		@Override
		protected void onLoginSuccess(User user) {
			this.user = user;
			code = 0;
		}
	}
}
