/*
 * Drives OriginalLoginActivity and its fragments by typing and clicking, and checks what the
 * game's login listener receives and what the screen shows. on waits until the activity's current
 * fragment is of the asked type and has a view, so a test can act on it after a screen change.
 * again starts a new login the way the game would and returns the new login activity. text, on and
 * again are package-level statics, so other tests in this package use them as well.
 */
package com.galvolin.ui.origin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The login screen: log in, remembered names, guest, cancel. */
public class LoginScreensTest extends SdkTestBase {

	static <T extends BaseLoginFragment> T on(OriginalLoginActivity s, Class<T> type) throws Exception {
		// Checking the view too means findViewById on the activity can reach the new fragment's
		// widgets once this returns.
		waitUntil(() -> type.isInstance(s.currentFragment) && s.currentFragment.getView() != null);
		return type.cast(s.currentFragment);
	}

	static String text(OriginalLoginActivity s, int id) {
		// Reads from the activity's view tree, so the id must belong to the fragment now shown.
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	/** The game asks for the login again, as it does to switch accounts. */
	static OriginalLoginActivity again() throws Exception {
		// Asking for login again opens a new OriginalLoginActivity, which next waits for and
		// returns.
		GalvolinPlatform.getInstance().getUserManager().login();
		return next(OriginalLoginActivity.class);
	}

	@Test
	public void loginWithUsernameReachesTheGame() throws Exception {
		OriginalLoginActivity screen = startGame();
		String name = newName();
		register(name, "secret12");
		LoginResult result = login(screen, name, "secret12");
		assertEquals(Integer.valueOf(0), result.code);
		assertEquals(name, result.user.getDisplayName());
		// A nonempty token, and the very same User object the user manager holds, show that the
		// listener got the manager's own user.
		assertFalse(result.user.getToken().isEmpty());
		assertSame(result.user, GalvolinPlatform.getInstance().getUserManager().getUserInfo());
		// A successful login closes the login screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wrongPasswordInvalidInputOrNoNetworkKeepTheScreen() throws Exception {
		OriginalLoginActivity screen = startGame();
		String name = newName();
		register(name, "secret12");
		LoginResult result = listenLogin();
		type(screen, R.id.login_username_edittext, name);
		type(screen, R.id.login_password_edittext, "wrong123");
		click(screen, R.id.login_login_btn);
		// A wrong password only toasts: the listener's code stays null and the screen stays open.
		waitUntil(() -> GalvolinString.network_login_password_incorrect.equals(ShadowToast.getTextOfLatestToast()));
		assertNull(result.code);
		assertFalse(screen.isFinishing());

		// Each row is username, password and expected toast; the toast is read at once without
		// waiting, since these inputs are refused before any request.
		String[][] cases = {{"", "secret12", GalvolinString.username_blank},
				{"abcdef", "secret12", GalvolinString.username_format_incorrect},
				{name, " ", GalvolinString.password_blank},
				{name, "se-cret", GalvolinString.password_format_incorrect}};
		for (String[] c : cases) {
			ShadowToast.reset();
			type(screen, R.id.login_username_edittext, c[0]);
			type(screen, R.id.login_password_edittext, c[1]);
			click(screen, R.id.login_login_btn);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			// Rows with the valid name fail on the password, so the password alert shows; the
			// others fail on the username.
			int alert = c[0].equals(name) ? R.id.login_password_alert : R.id.login_username_alert;
			assertEquals(View.VISIBLE, screen.findViewById(alert).getVisibility());
		}

		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// The username still holds name from the last row, so only a valid password is typed; with
		// no active network the login shows network_not_available and the listener stays
		// unanswered.
		type(screen, R.id.login_password_edittext, "secret12");
		click(screen, R.id.login_login_btn);
		waitUntil(() -> GalvolinString.network_not_available.equals(ShadowToast.getTextOfLatestToast()));
		settle();
		assertNull(result.code);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void rememberedNamesArePickedAndDeleted() throws Exception {
		OriginalLoginActivity screen = startGame();
		String first = newName(), second = newName();
		register(first, "secret12");
		register(second, "secret12");
		login(screen, first, "secret12");
		login(again(), second, "secret12");
		// After two logins, the newest remembered name, second, is filled in when the screen opens
		// again, and the drop-down button is shown.
		screen = again();
		LoginFragment login = on(screen, LoginFragment.class);
		assertEquals(second, text(screen, R.id.login_username_edittext));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.sava_users_down_bj).getVisibility());

		click(screen, R.id.sava_users_down_bj);
		LoginFragment.UserNameAdapter names = login.userNameAdapter;
		// Two names are remembered, first and second.
		assertEquals(2, names.getCount());
		// a row made for the first name, recycled for the second
		View row = names.getView(1, names.getView(0, null, null), null);
		// The recycled row must now stand for item 1, so its pick button fills in that name, not
		// the name the row was made for.
		String other = (String) names.getItem(1);
		row.findViewById(R.id.save_user_name_down).performClick();
		settle();
		assertEquals(other, text(screen, R.id.login_username_edittext));

		click(screen, R.id.sava_users_down_bj);
		names = login.userNameAdapter;
		row = names.getView(1, names.getView(0, null, null), null);
		// The recycled row is used again for delete: its clear button removes item 1 and keeps
		// item 0, in the adapter and in the saved username cache.
		String kept = (String) names.getItem(0);
		other = (String) names.getItem(1);
		row.findViewById(R.id.save_user_name_clear).performClick();
		settle();
		assertEquals(1, names.getCount());
		assertEquals(kept, names.getItem(0));
		Map<String, String> saved = GalvolinController.getInstance().getUsernameCache().getAll();
		assertFalse(saved.containsKey(other));
		assertTrue(saved.containsKey(kept));
	}

	@Test
	public void guestPlaysNow() throws Exception {
		OriginalLoginActivity screen = startGame();
		LoginFragment login = on(screen, LoginFragment.class);
		LoginResult result = listenLogin();
		click(screen, R.id.login_more_btn);
		// The more button opens the guest popup; choosing guest there logs in, closes the popup
		// and finishes the screen.
		assertTrue(login.guestPopup.isShowing());
		login.guestPopupView.findViewById(R.id.sevenga_login_guest).performClick();
		waitUntil(() -> result.code != null);
		assertEquals(Integer.valueOf(0), result.code);
		// Guest display names start with "guest".
		assertTrue(result.user.getDisplayName().startsWith("guest"));
		assertFalse(login.guestPopup.isShowing());
		assertTrue(screen.isFinishing());
		// a guest has no name to log in with, so none is remembered or filled in
		assertTrue(GalvolinController.getInstance().getUsernameCache().getAll().isEmpty());
		screen = again();
		assertEquals("", text(screen, R.id.login_username_edittext));
	}

	@Test
	public void backReturnsToLoginThenCancels() throws Exception {
		OriginalLoginActivity screen = startGame();
		LoginResult result = listenLogin();
		click(screen, R.id.login_to_register_btn);
		on(screen, RegisterFragment.class);
		// Back from a sub-screen returns to the login fragment instead of cancelling.
		screen.onBackPressed();
		on(screen, LoginFragment.class);
		click(screen, R.id.login_to_restorepassword_btn);
		on(screen, RestorePhoneFragment.class);
		click(screen, R.id.other_method_to_find);
		on(screen, RestoreEmailFragment.class);
		// The sure button on the email screen returns to the login fragment, still with no login
		// result.
		click(screen, R.id.restorepassword_sure_btn);
		on(screen, LoginFragment.class);
		assertNull(result.code);
		// Back on the login fragment itself cancels: the listener gets 1 and the screen closes.
		screen.onBackPressed();
		assertEquals(Integer.valueOf(1), result.code);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void fieldClearsAndChecksItselfOnLeaving() throws Exception {
		OriginalLoginActivity screen = startGame();
		click(screen, R.id.login_to_register_btn);
		on(screen, RegisterFragment.class);
		EditText name = screen.findViewById(R.id.register_username_edittext);
		View clear = screen.findViewById(R.id.register_username_clear);
		View alert = screen.findViewById(R.id.register_username_alert);
		name.requestFocus();
		// Typing while the field has focus shows the clear button; moving focus away checks the
		// text and shows the format toast and the alert.
		name.setText("abc");
		assertEquals(View.VISIBLE, clear.getVisibility());
		screen.findViewById(R.id.register_password_edittext).requestFocus();
		assertEquals(GalvolinString.username_format_incorrect, ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, alert.getVisibility());
		// Advancing the main looper three seconds is enough for the alert to hide again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, alert.getVisibility());
		name.requestFocus();
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		// The clear click is run through the looper before checking; the emptied field hides its
		// clear button.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", name.getText().toString());
		assertEquals(View.GONE, clear.getVisibility());
	}
}
