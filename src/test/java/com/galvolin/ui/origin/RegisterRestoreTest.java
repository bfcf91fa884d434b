/*
 * Tests the register, terms, one-key register and password-restore screens of
 * OriginalLoginActivity against the test server. submitRegister fills the three register fields
 * and presses register. assertShowPassword toggles a show-password box and checks that every given
 * password field follows it. Phone restore reads the SMS code the server stored for a mobile, and
 * email restore reads what the server mailed. Both flows end with a real login using the new or
 * mailed password. One-key register depends on the subscriber id set on the telephony service,
 * which maps to a mobile through StubServer.mobileFor.
 */
package com.galvolin.ui.origin;

import static com.galvolin.ui.origin.LoginScreensTest.again;
import static com.galvolin.ui.origin.LoginScreensTest.on;
import static com.galvolin.ui.origin.LoginScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.BindEmailRequest;
import com.galvolin.request.RegisterLoginRequest;
import com.galvolin.stub.StubServer;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register, terms, one-key (SIM) register, and restoring the password by phone and by email. */
public class RegisterRestoreTest extends SdkTestBase {

	private static void submitRegister(OriginalLoginActivity s, String name, String pwd, String confirm) {
		type(s, R.id.register_username_edittext, name);
		type(s, R.id.register_password_edittext, pwd);
		type(s, R.id.confirm_register_password_edittext, confirm);
		click(s, R.id.register_register_btn);
	}

	/** Shown when the layout's box is ticked, masked when not, text either way; toggled on both fields. */
	private static void assertShowPassword(OriginalLoginActivity s, int box, int... fields) {
		// Checks masked, shown, masked, clicking the box after each check; the box is clicked
		// three times in all, so it ends in the shown state.
		for (boolean shown : new boolean[] {false, true, false}) {
			for (int f : fields) {
				assertEquals(shown, !(((TextView) s.findViewById(f)).getTransformationMethod()
						instanceof PasswordTransformationMethod));
				// Only the input class is compared, so the fields stay text either way and masking
				// comes only from the transformation method.
				assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) s.findViewById(f)).getInputType() & InputType.TYPE_MASK_CLASS);
			}
			click(s, box);
		}
	}

	@Test
	public void registerThenLogInNowOrBack() throws Exception {
		// Runs twice: first from a fresh game leaving by the login-now button, then from a second
		// login screen leaving by back; both must log in the new user.
		for (boolean back : new boolean[] {false, true}) {
			OriginalLoginActivity screen = back ? again() : startGame();
			LoginResult result = listenLogin();
			click(screen, R.id.login_to_register_btn);
			on(screen, RegisterFragment.class);
			String name = newName();
			submitRegister(screen, name, "secret12", "secret12");
			on(screen, RegisterSuccessFragment.class);
			// Registering alone reports nothing to the game's login listener.
			assertNull(result.code);
			if (back)
				screen.onBackPressed();
			else
				click(screen, R.id.registersuccess_loginnow_btn);
			waitUntil(() -> result.code != null);
			assertEquals(Integer.valueOf(0), result.code);
			assertEquals(name, result.user.getDisplayName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void registerRejectsTakenNameAndInvalidInput() throws Exception {
		OriginalLoginActivity screen = startGame();
		String taken = newName();
		register(taken, "secret12");
		click(screen, R.id.login_to_register_btn);
		on(screen, RegisterFragment.class);
		submitRegister(screen, taken, "secret12", "secret12");
		// A taken name needs the server, so its toast is awaited; the rows below fail local checks
		// and are read at once.
		waitUntil(() -> GalvolinString.username_exists.equals(ShadowToast.getTextOfLatestToast()));
		// Each row is name, password, confirm and expected toast: "123456" is refused as a name
		// format, "12" as a password format, and differing passwords by the confirm check.
		String[][] cases = {{"", "secret12", "secret12", GalvolinString.username_blank},
				{"123456", "secret12", "secret12", GalvolinString.username_format_incorrect},
				{newName(), "12", "12", GalvolinString.password_format_incorrect},
				{newName(), "secret12", "secret13", GalvolinString.confirm_password_differ}};
		for (String[] c : cases) {
			submitRegister(screen, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		settle();
		// After every failure the register fragment is still current and the screen stays open.
		assertTrue(screen.currentFragment instanceof RegisterFragment);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void termsAndShowPasswordOnRegister() throws Exception {
		OriginalLoginActivity screen = startGame();
		click(screen, R.id.login_to_register_btn);
		on(screen, RegisterFragment.class);
		// The one-key area is hidden here with no subscriber id set; oneKeyRegisterWithSim sets
		// one and finds it visible.
		assertEquals(View.GONE, screen.findViewById(R.id.register_one_key_bj).getVisibility());
		assertShowPassword(screen, R.id.register_show_password_layout,
				R.id.register_password_edittext, R.id.confirm_register_password_edittext);
		View register = screen.findViewById(R.id.register_register_btn);
		// Unticking the terms box makes register unclickable, and ticking it again restores it.
		assertTrue(register.isClickable());
		click(screen, R.id.register_show_protocol_layout);
		assertFalse(register.isClickable());
		click(screen, R.id.register_show_protocol_layout);
		assertTrue(register.isClickable());

		// The terms page is left once by its return button and once by back, and each lands on
		// register.
		click(screen, R.id.sevenga_register_show_protocol_text);
		on(screen, ProtocolFragment.class);
		click(screen, R.id.protocol_return_btn);
		on(screen, RegisterFragment.class);
		click(screen, R.id.sevenga_register_show_protocol_text);
		on(screen, ProtocolFragment.class);
		screen.onBackPressed();
		on(screen, RegisterFragment.class);
	}

	@Test
	public void oneKeyRegisterWithSim() throws Exception {
		// The subscriber id is made from the current time, so each run gets its own mobile from
		// the server.
		String sim = "46000" + System.currentTimeMillis() % 10000000000L;
		String mobile = StubServer.mobileFor(sim);
		OriginalLoginActivity screen = startGame();
		// back from the account screen keeps the made password; then a new one is set; then it logs straight in
		for (int round = 0; round < 3; round++) {
			if (round > 0)
				screen = again();
			// Set on each round's screen, because again opens a new activity.
			shadowOf(screen.getSystemService(TelephonyManager.class)).setSubscriberId(sim);
			LoginResult result = listenLogin();
			click(screen, R.id.login_to_register_btn);
			RegisterFragment register = on(screen, RegisterFragment.class);
			assertEquals(View.VISIBLE, screen.findViewById(R.id.register_one_key_bj).getVisibility());
			click(screen, R.id.register_one_key_btn);
			if (round < 2) {
				on(screen, GuestLoginSuccessFragment.class);
				assertEquals(mobile, text(screen, R.id.login_guest_username));
				// The made password is shown and is not empty.
				assertFalse(text(screen, R.id.login_guest_psd).isEmpty());
				if (round == 0) {
					screen.onBackPressed();
				} else {
					type(screen, R.id.guest_login_newpsd_edittext, "newpass1");
					click(screen, R.id.guest_login_success_btn);
				}
			}
			waitUntil(() -> result.code != null);
			assertEquals(Integer.valueOf(0), result.code);
			assertEquals(mobile, result.user.getDisplayName());
			assertTrue(screen.isFinishing());
			// its loading dialog was up and is closed
			assertEquals(GalvolinString.network_loading_loading, register.progressText.getText().toString());
			assertNull(register.progressDialog);
			if (round == 1) // each one-key register makes a new password, so log in before the next
				assertEquals(Integer.valueOf(0), login(again(), mobile, "newpass1").code);
		}
	}

	@Test
	public void oneKeyRegisterFailsWhenNoAccountComes() throws Exception {
		OriginalLoginActivity screen = startGame();
		// The server makes no account for this subscriber id, so one-key register ends with the
		// register_faild toast.
		shadowOf(screen.getSystemService(TelephonyManager.class)).setSubscriberId("no-sim-number");
		LoginResult result = listenLogin();
		click(screen, R.id.login_to_register_btn);
		RegisterFragment register = on(screen, RegisterFragment.class);
		click(screen, R.id.register_one_key_btn);
		waitUntil(() -> GalvolinString.register_faild.equals(ShadowToast.getTextOfLatestToast()));
		settle();
		assertNull(register.progressDialog);
		// The screen stays on the register fragment, with its dialog gone and no login result.
		assertEquals(register, screen.currentFragment);
		assertNull(result.code);
	}

	@Test
	public void restoreByPhoneWithSmsCode() throws Exception {
		OriginalLoginActivity screen = startGame();
		String sim = "46001" + System.currentTimeMillis() % 10000000000L;
		String mobile = StubServer.mobileFor(sim);
		GalvolinController c = GalvolinController.getInstance();
		// Makes the SIM account directly from the controller's app id, channel id and device udid,
		// so the mobile already has an account before the restore.
		RegisterLoginRequest made = new RegisterLoginRequest(c.getAppId(), c.getChannelId(),
				c.getSystemInfo().udid, sim);
		made.send();
		// Waits for isFinished so that the account exists before the restore screens use it.
		waitUntil(made::isFinished);
		LoginResult result = listenLogin();
		click(screen, R.id.login_to_restorepassword_btn);
		on(screen, RestorePhoneFragment.class);
		// Keeps the first ten characters and appends a digit unlike the mobile's last one, e.g. an
		// 11-digit number ending in 0 gets 1, so the server answers mobile invalid.
		type(screen, R.id.restore_password_telnum_edittext, mobile.substring(0, 10) + (mobile.endsWith("0") ? "1" : "0"));
		click(screen, R.id.restore_password_bytel_sure_btn);
		waitUntil(() -> GalvolinString.network_mobile_invalid.equals(ShadowToast.getTextOfLatestToast()));
		type(screen, R.id.restore_password_telnum_edittext, mobile);
		click(screen, R.id.restore_password_bytel_sure_btn);
		on(screen, RestorePasswordFragment.class);
		// The server stores the SMS code it sent, and the test reads it there.
		String code = server.codeFor(mobile);
		assertNotNull(code);
		View resend = screen.findViewById(R.id.psdbytel_verify_code_btn);
		// Resend is locked right after sending; 61 seconds on the main looper unlock it.
		assertFalse(resend.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(resend.isClickable());
		resend.performClick();
		// Resending makes the server store a new code and locks the button again; only the newest
		// code is typed.
		waitUntil(() -> !code.equals(server.codeFor(mobile)));
		assertFalse(resend.isClickable());
		String newCode = server.codeFor(mobile);
		assertShowPassword(screen, R.id.new_respsd_show_password_layout,
				R.id.new_psd_telnum_edittext, R.id.new_respsd_telnum_edittext);
		type(screen, R.id.restore_validate_telnum_edittext, newCode);
		type(screen, R.id.new_psd_telnum_edittext, "newpass2");
		type(screen, R.id.new_respsd_telnum_edittext, "newpass2");
		click(screen, R.id.restore_psd_sure_btn);
		waitUntil(() -> result.code != null);
		assertEquals(Integer.valueOf(0), result.code);
		assertEquals(mobile, result.user.getDisplayName());
		// The new password also works for a later login.
		assertEquals(Integer.valueOf(0), login(again(), mobile, "newpass2").code);
	}

	@Test
	public void restoreByEmailShowsTheResultThenLogin() throws Exception {
		String name = newName(), email = name + "@mail.test";
		// Logs in first to get the user id and token that binding the email needs.
		LoginResult user = startLoggedIn(name, "secret12");
		boolean[] bound = new boolean[1];
		new BindEmailRequest(user.user.getUserId(), name, "secret12", user.user.getToken(), email) {
			protected void onBindEmailSuccess(String userName) {
				bound[0] = true;
			}

			protected void onBindEmailFailed(int errorCode, String errorMessage) {
			}
		}.connect();
		waitUntil(() -> bound[0]);

		OriginalLoginActivity screen = again();
		click(screen, R.id.login_to_restorepassword_btn);
		on(screen, RestorePhoneFragment.class);
		click(screen, R.id.other_method_to_find);
		on(screen, RestoreEmailFragment.class);
		// The address with an extra leading x is unknown to the server, which gives the
		// email-not-exists toast.
		type(screen, R.id.restore_password_email_edittext, "x" + email);
		click(screen, R.id.restore_password_bytel_sure_btn);
		waitUntil(() -> GalvolinString.network_email_not_exists.equals(ShadowToast.getTextOfLatestToast()));
		type(screen, R.id.restore_password_email_edittext, email);
		click(screen, R.id.restore_password_bytel_sure_btn);
		// A known address leads to the success page, which shows that address.
		on(screen, LoginSuccessFragment.class);
		assertEquals(email, text(screen, R.id.login_success_email));
		click(screen, R.id.login_success_tologin_btn);
		on(screen, LoginFragment.class);
		// mailFor returns what the server mailed to the address; it is used as the password, so
		// the login succeeds only if the mailed password is valid.
		assertEquals(Integer.valueOf(0), login(screen, name, server.mailFor(email)).code);
	}
}
