/*
 * Drives the SDK's user center through its screens after a login, checking what each screen shows
 * and what the server then reports for the account. Each test logs in (or plays as guest or with a
 * SIM account), taps the toolbar to open OriginalUserCenterActivity, then moves between fragments
 * in its single fragment container by tapping view ids, waiting with on() until the expected
 * fragment takes the container. Results are checked three ways: the latest toast, the views, and a
 * fresh GetUserInfoRequest read through info(). The helpers share the fields uc and name, so
 * openCenter() must run before any helper touches views, and name must hold the username before
 * bindMail builds an address from it.
 */
package com.galvolin.ui.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.network.CreateOrderRequest;
import com.galvolin.network.GetMobileRequest;
import com.galvolin.network.GetUserInfoRequest;
import com.galvolin.network.PayPasswordModifyRequest;
import com.galvolin.network.UserValidQuestionModifyRequest;
import com.galvolin.request.RegisterLoginRequest;
import com.galvolin.stub.StubServer;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user center, opened from the toolbar after a login, against the stand-in server. */
public class UserCenterTest extends SdkTestBase {
	/**
	 * The user center now open; set by openCenter() and read by every view helper, so after the
	 * activity finishes it must be reopened before views are used again.
	 */
	private OriginalUserCenterActivity uc;
	/**
	 * Username of the account under test; tests that don't call open() assign it themselves before
	 * helpers such as bindMail read it.
	 */
	private String name;

	/** Logs in with a new account (password abc123) and opens the user center. */
	private void open() throws Exception {
		name = newName();
		startLoggedIn(name, "abc123");
		openCenter();
	}

	/** The game switches user: the login screen opens for the next login. */
	private static OriginalLoginActivity switchUser() throws Exception {
		// Switching the user from the game side must start the login activity, and next() returns
		// that started activity so the caller can log in again.
		GalvolinPlatform.getInstance().getUserManager().switchUser();
		return next(OriginalLoginActivity.class);
	}

	/** A tap on the toolbar's button opens the user center. */
	private void openCenter() throws Exception {
		((View.OnClickListener) GalvolinPlatform.getInstance().getToolBarManager()).onClick(null);
		// next() takes the activity the toolbar click started; the center shows UserCenterFragment
		// first, and waiting for it keeps later taps from reaching views not yet inflated.
		uc = next(OriginalUserCenterActivity.class);
		on(UserCenterFragment.class);
	}

	private Fragment on(Class<? extends Fragment> type) throws Exception {
		// Polls until the container holds a fragment of the given type, so a transition that lands
		// on a different fragment makes the wait time out instead of passing.
		waitUntil(() -> type.isInstance(uc.getSupportFragmentManager().findFragmentById(R.id.sevenga_fragment_container)));
		// Looks the fragment up again rather than keeping the one the lambda saw, returning
		// whatever is in the container now.
		return uc.getSupportFragmentManager().findFragmentById(R.id.sevenga_fragment_container);
	}

	private String text(int id) {
		return ((TextView) uc.findViewById(id)).getText().toString();
	}

	private void put(int id, String text) {
		type(uc, id, text);
	}

	private void tap(int id) {
		click(uc, id);
	}

	private static void toast(String text) throws Exception {
		// Only the latest toast counts, so an older toast with the same text doesn't satisfy the
		// wait once a newer one has shown.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static String newMobile() {
		// Builds an 11-digit number: "139" then the microsecond clock modulo 10^8, zero-padded to
		// eight digits; for example nanoTime 123456789012345 gives 123456789012, then 56789012, so
		// "13956789012".
		return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000L);
	}

	/** The account as the server has it now. */
	private Bundle info() throws Exception {
		Bundle info = new Bundle();
		// The user id and login token come from the arguments of the fragment now in the
		// container, so info() works only while that fragment carries them.
		Bundle args = uc.getSupportFragmentManager().findFragmentById(R.id.sevenga_fragment_container).getArguments();
		// Asks the server rather than the screen, so a view that changes without a server change
		// fails the test.
		new GetUserInfoRequest(args.getString("userId"), args.getString("loginToken")) {
			@Override
			protected void onSuccess(String username, String mobile, String deviceId, String userId,
					String email, String createAt, String question, String payPwd) {
				info.putString("username", username);
				info.putString("mobile", mobile);
				info.putString("email", email);
			}

			@Override
			protected void onError(int code, String errMsg) {
				fail(errMsg);
			}
		}.connect();
		// onSuccess fills the bundle and onError fails the test, so the wait ends on the first
		// answer; keys are put even when a value is null, so a reply with null fields still ends
		// it.
		waitUntil(() -> !info.isEmpty());
		return info;
	}

	@Test
	public void userInfoShowsTheAccount() throws Exception {
		open();
		assertEquals(name, text(R.id.center_username));
		tap(R.id.sevenga_user_message);
		on(UserMessageFragment.class);
		assertEquals(name, text(R.id.sevenga_message_username));
		// With no mobile bound the phone field shows the unbind text instead of a number.
		assertEquals(uc.getString(R.string.tivic_unbind), text(R.id.sevenga_message_tel));
		// Only the leading "20" of the registration time is checked, so the exact time doesn't
		// matter.
		assertTrue(text(R.id.sevenga_message_registtime).startsWith("20"));
		// The device id shown must be the udid the controller gathered for this device.
		assertEquals(GalvolinController.getInstance().getSystemInfo().udid, text(R.id.sevenga_message_udid));
		tap(R.id.tivic_user_back_btn_message);
		on(UserCenterFragment.class);
	}

	@Test
	public void backStepsBackAndCloseEndsTheUserCenter() throws Exception {
		open();
		tap(R.id.sevenga_user_safe_site);
		on(SafeCenterFragment.class);
		// Back from a sub-screen returns to the main fragment without finishing the activity; only
		// the close button ends it.
		uc.onBackPressed();
		on(UserCenterFragment.class);
		assertFalse(uc.isFinishing());
		tap(R.id.tivic_user_close_btn);
		assertTrue(uc.isFinishing());
	}

	/** Makes an account by one-key register of this SIM; returns its mobile and password. */
	private static String[] simAccount(String sim) throws Exception {
		GalvolinController c = GalvolinController.getInstance();
		// The one-key register makes a server account tied to this SIM, and settle() lets it
		// finish before its mobile is asked for.
		new RegisterLoginRequest(c.getAppId(), c.getChannelId(), c.getSystemInfo().udid, sim).send();
		settle();
		String[] account = new String[2];
		new GetMobileRequest(sim) {
			@Override
			protected void onMobileInfo(String mobile, String password, int status) {
				account[0] = mobile;
				account[1] = password;
			}

			@Override
			protected void onError(int code, String message) {
				fail(message);
			}
		}.connect();
		// Waits on the password, which onMobileInfo writes after the mobile, so both entries are
		// set when the wait ends.
		waitUntil(() -> account[1] != null);
		return account;
	}

	private String useSim() {
		// The subscriber id is "46000" plus a fresh 11-digit mobile, 16 characters, set on the
		// shadowed "phone" service so the SDK's one-key bind reads it.
		String sim = "46000" + newMobile();
		shadowOf((TelephonyManager) uc.getSystemService("phone")).setSubscriberId(sim);
		return sim;
	}

	/** Binds a new mobile by SMS code; with slips, first a bad number and a wrong code. */
	private String bindBySms(boolean slips) throws Exception {
		String mobile = newMobile();
		tap(R.id.sevenga_bind_tel);
		on(BindTelFragment.class);
		if (slips) {
			// A 7-digit number must be refused on the device with the format toast.
			put(R.id.sevenga_user_bind_tel, "1390000");
			tap(R.id.sevenga_obtain_verify_num);
			toast(GalvolinString.mobile_format_incorrect);
		}
		// The leading space is part of the check: the bind below succeeds only if the app accepts
		// the number despite it.
		put(R.id.sevenga_user_bind_tel, " " + mobile);
		tap(R.id.sevenga_obtain_verify_num);
		// The server records the SMS code it issued for the number; the wait ends once the request
		// has reached it.
		waitUntil(() -> server.codeFor(mobile) != null);
		if (slips) {
			// Picks a code certain to differ from the issued one: 222222 if the server issued
			// 111111, otherwise 111111.
			put(R.id.tivic_user_verify_num_edittext, server.codeFor(mobile).equals("111111") ? "222222" : "111111");
			tap(R.id.tivic_bind_mobile_immediately);
			toast(GalvolinString.code_error);
		}
		put(R.id.tivic_user_verify_num_edittext, server.codeFor(mobile));
		tap(R.id.tivic_bind_mobile_immediately);
		on(UserCenterFragment.class);
		toast(GalvolinString.mobile_bind_success);
		return mobile;
	}

	@Test
	public void bindPhoneBySmsCode() throws Exception {
		open();
		String mobile = bindBySms(true);
		// The bound marker on the center appears once a mobile is bound.
		assertEquals(View.VISIBLE, uc.findViewById(R.id.sevenga_bind_tel_has_bind).getVisibility());
		assertEquals(mobile, info().getString("mobile"));
	}

	@Test
	public void oneKeyBindsTheSimNumber() throws Exception {
		open();
		String sim = useSim();
		tap(R.id.sevenga_bind_tel);
		on(BindTelFragment.class);
		// One-key bind takes the SIM's number with no typing; the server maps that subscriber id
		// to StubServer.mobileFor(sim), which the account must then report.
		tap(R.id.sevenga_one_key_bind_tel);
		on(UserCenterFragment.class);
		assertEquals(StubServer.mobileFor(sim), info().getString("mobile"));
	}

	@Test
	public void oneKeyBindOfANumberBoundElsewhereIsRefused() throws Exception {
		open();
		String sim = useSim();
		// Registering the SIM first gives its number to another account, so this account's one-key
		// bind must be refused.
		simAccount(sim);
		tap(R.id.sevenga_bind_tel);
		on(BindTelFragment.class);
		tap(R.id.sevenga_one_key_bind_tel);
		toast(GalvolinString.mobile_bind_exisit);
		// After the refusal the one-key button is left unclickable.
		assertFalse(uc.findViewById(R.id.sevenga_one_key_bind_tel).isClickable());
		// The account stays without a mobile, which the server reports as an empty string.
		assertEquals("", info().getString("mobile"));
	}

	@Test
	public void unbindPhone() throws Exception {
		open();
		String mobile = bindBySms(false);
		tap(R.id.sevenga_bind_tel);
		// With a mobile bound, the same bind entry opens the unbind screen showing that number.
		on(UnbindTelFragment.class);
		assertEquals(mobile, text(R.id.center_user_unbind_mobile));
		tap(R.id.sevenga_unbind_tel_immediately);
		on(UserCenterFragment.class);
		toast(GalvolinString.moblie_unbind_success);
		assertEquals(View.GONE, uc.findViewById(R.id.sevenga_bind_tel_has_bind).getVisibility());
		assertEquals("", info().getString("mobile"));
	}

	@Test
	public void unbindPhoneOfAnAccountWithoutNameSetsANameFirst() throws Exception {
		OriginalLoginActivity screen = startGame();
		// An account made by one-key register has its mobile as its name and a server-given
		// password.
		String[] account = simAccount("46000" + newMobile());
		login(screen, account[0], account[1]);
		openCenter();
		assertEquals(account[0], text(R.id.center_username));
		tap(R.id.sevenga_bind_tel);
		on(UnbindTelFragment.class);
		tap(R.id.sevenga_unbind_tel_immediately);
		// Unbinding the only name such an account has leads to UnbindMobileFragment, which asks
		// for the password and a new username first.
		on(UnbindMobileFragment.class);
		name = newName();
		put(R.id.user_unbind_mobile_edittext, account[1]);
		put(R.id.user_unbind_mobile_newname_edittext, name);
		tap(R.id.sevenga_unbind_mobile_immediately);
		on(UserCenterFragment.class);
		toast(GalvolinString.moblie_already_unbind);
		assertEquals(name, text(R.id.center_username));
		assertEquals(name, info().getString("username"));
		assertEquals("", info().getString("mobile"));
		// The new name with the old password must now log in, giving result code 0.
		assertEquals(0, (int) login(switchUser(), name, account[1]).code);
	}

	@Test
	public void guestBindsAUsernameAndPassword() throws Exception {
		OriginalLoginActivity screen = startGame();
		LoginResult login = listenLogin();
		click(screen, R.id.login_more_btn);
		// The guest entry lives in the popup the more button opens, so the click goes to the
		// latest popup window's view.
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sevenga_login_guest).performClick();
		waitUntil(() -> login.code != null);
		openCenter();
		assertEquals(GalvolinString.user_guest, text(R.id.center_username_guest_text));
		tap(R.id.sevenga_bind_user_guest);
		on(RegularRegisterFragment.class);
		String taken = newName();
		// Registering this name first makes it taken, so the loop's first pass must be refused.
		register(taken, "abc123");
		// The first pass tries the taken name and expects the exists toast; the second uses a
		// fresh name also stored in name and succeeds. The == test works because user is the same
		// reference taken came from.
		for (String user : new String[] {taken, name = newName()}) {
			put(R.id.tivic_regular_username_edittext, user);
			put(R.id.tivic_regular_password_edittext, "pass789");
			put(R.id.tivic_regular_password_rep_edittext, "pass789");
			tap(R.id.tivic_regular_immediately);
			if (user == taken)
				toast(GalvolinString.account_exisit);
		}
		on(UserCenterFragment.class);
		toast(GalvolinString.account_update_success);
		assertEquals(name, text(R.id.center_username));
		assertEquals(name, info().getString("username"));
		// Binding an email checks the password on the server, so a bind with pass789 proves the
		// new password took; unbinding then removes the email again.
		unbindMail(bindMail("pass789"));
		assertEquals(0, (int) login(switchUser(), name, "pass789").code);
	}

	private void changePassword(String old, String password) {
		// All three fields get the same new password, so only the old one can be wrong.
		put(R.id.login_old_psd_edittext, old);
		put(R.id.login_new_psd_edittext, password);
		put(R.id.login_new_psdrep_edittext, password);
		tap(R.id.sevenga_modifypsd_immediately);
	}

	@Test
	public void changeLoginPasswordThenLogInWithTheNewOne() throws Exception {
		open();
		tap(R.id.sevenga_user_safe_site);
		on(SafeCenterFragment.class);
		tap(R.id.sevenga_user_login_psd_site_modify);
		on(ChangePasswordFragment.class);
		// A wrong old password keeps the form open and shows the server's error toast.
		changePassword("wrong12", "new456");
		toast(GalvolinString.network_ori_password_error);
		changePassword("abc123", "new456");
		on(SafeCenterFragment.class);
		toast(GalvolinString.account_pwd_set_success);
		// Finishing and reopening starts the center from its main fragment, where the email entry
		// is.
		uc.finish();
		openCenter();
		unbindMail(bindMail("new456"));
		assertEquals(0, (int) login(switchUser(), name, "new456").code);
	}

	private String bindMail(String password) throws Exception {
		// The address is built from name, so each account gets its own.
		String email = name + "@mail.test";
		tap(R.id.sevenga_bind_email);
		// bindMail expects the account to have no email yet, so this entry opens the bind screen.
		on(BindEmailFragment.class);
		put(R.id.sevenga_bind_email_edittext, email);
		put(R.id.sevenga_bind_email_psd_edittext, password);
		tap(R.id.sevenga_bind_email_immediately);
		on(UserCenterFragment.class);
		return email;
	}

	@Test
	public void bindEmail() throws Exception {
		open();
		tap(R.id.sevenga_bind_email);
		on(BindEmailFragment.class);
		assertEquals(name, text(R.id.center_username_bind_email));
		put(R.id.sevenga_bind_email_edittext, "not-a-mail");
		put(R.id.sevenga_bind_email_psd_edittext, "abc123");
		tap(R.id.sevenga_bind_email_immediately);
		// A malformed address is refused before the password is checked.
		toast(GalvolinString.email_format_incorrect);
		put(R.id.sevenga_bind_email_edittext, name + "@mail.test");
		put(R.id.sevenga_bind_email_psd_edittext, "wrong12");
		tap(R.id.sevenga_bind_email_immediately);
		toast(GalvolinString.network_login_password_incorrect);
		// The show-password toggle turns the field's input type into visible text.
		tap(R.id.sevenga_bind_email_show_password_layout);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
				((TextView) uc.findViewById(R.id.sevenga_bind_email_psd_edittext)).getInputType());
		tap(R.id.tivic_user_back_btn_bind_email);
		on(UserCenterFragment.class);
		String email = bindMail("abc123");
		assertEquals(email, info().getString("email"));
	}

	private void unbindMail(String email) throws Exception {
		tap(R.id.sevenga_bind_email);
		on(UnbindEmailFragment.class);
		// With an email bound the same entry opens the unbind screen showing the address.
		assertEquals(email, text(R.id.center_username_unbind_email));
		tap(R.id.sevenga_unbind_email_immediately);
		on(UserCenterFragment.class);
		assertEquals("", info().getString("email"));
	}

	@Test
	public void unbindEmail() throws Exception {
		open();
		unbindMail(bindMail("abc123"));
		tap(R.id.sevenga_bind_email);
		// After unbinding, the entry leads back to the bind screen.
		on(BindEmailFragment.class);
	}

	private static String cached(boolean token) {
		// true gives the cached login token, false the cached user id, both from the current
		// login.
		return token ? GalvolinController.getInstance().getUserInfoCache().getToken()
				: GalvolinController.getInstance().getUserInfoCache().getUserId();
	}

	/** Sets or changes the pay password on the server (the login password stands before the first one). */
	private static void payPassword(String old, String password) throws Exception {
		// Set by the callback and polled below; a server error fails the test instead.
		boolean[] done = new boolean[1];
		new PayPasswordModifyRequest(cached(false), cached(true), old, password) {
			@Override
			protected void onSuccess(String userId, String token, String old, String password) {
				done[0] = true;
			}

			@Override
			protected void onError(int code, String errMsg) {
				fail(errMsg);
			}
		}.connect();
		waitUntil(() -> done[0]);
	}

	private void changePayPassword(String old, String password) {
		put(R.id.user_pay_ori_psd_edittext, old);
		put(R.id.user_pay_new_psd_edittext, password);
		put(R.id.user_pay_new_psd_rep_edittext, password);
		tap(R.id.tivic_pay_psd_modify_immediately);
	}

	@Test
	public void changePayPassword() throws Exception {
		// open() isn't used because the pay password has to be set on the server before the center
		// first loads the account.
		startLoggedIn(name = newName(), "abc123");
		payPassword("abc123", "pay111");
		openCenter();
		tap(R.id.sevenga_user_safe_site);
		on(SafeCenterFragment.class);
		// The safe center must show the pay password as set.
		assertEquals(uc.getString(R.string.tivic_set), text(R.id.sevenga_user_has_bind_paypsd));
		tap(R.id.sevenga_user_pay_site_modify);
		on(PayPasswordModifyFragment.class);
		changePayPassword("wrong1", "pay222");
		toast(GalvolinString.network_pay_password_error);
		changePayPassword("pay111", "pay222");
		on(SafeCenterFragment.class);
		toast(GalvolinString.pay_pwd_set_success);
		// Changing from pay222 on the server succeeds only if the change made on the screen
		// reached it.
		payPassword("pay222", "pay333");
	}

	@Test
	public void changeSecurityQuestionThenAnswerTheNewOne() throws Exception {
		startLoggedIn(name = newName(), "abc123");
		boolean[] done = new boolean[1];
		// Sets a question and the answer cat directly on the server, with empty old question and
		// answer; the first step below expects the question text the server then shows.
		new UserValidQuestionModifyRequest(cached(false), cached(true), "", "", "3", "cat") {
			@Override
			protected void onSuccess() {
				done[0] = true;
			}

			@Override
			protected void onError(int code, String errMsg) {
				fail(errMsg);
			}
		}.connect();
		waitUntil(() -> done[0]);
		openCenter();
		tap(R.id.sevenga_user_safe_site);
		on(SafeCenterFragment.class);
		// Each step holds the question expected as current, its answer, and the new question to
		// choose; the last step has no new question and only checks that the previous change
		// shows.
		String[][] steps = {{"您的小学叫什么名字？", "cat", "您最喜欢的颜色是什么？"}, {"您最喜欢的颜色是什么？", "blue", null}};
		for (String[] step : steps) {
			tap(R.id.sevenga_user_pay_ask_modify);
			SecurityQuestionFragment screen = (SecurityQuestionFragment) on(SecurityQuestionFragment.class);
			assertEquals(step[0], text(R.id.tivic_user_safe_ask_oldask_text));
			if (step[2] == null)
				break;
			tap(R.id.tivic_user_safe_ask_newask_pop_bj);
			// The choices open in a popup; the row whose item equals the wanted question is
			// clicked through a view the adapter builds for that position.
			ListView list = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
			for (int i = 0; i < list.getCount(); i++)
				if (step[2].equals(list.getItemAtPosition(i)))
					list.getAdapter().getView(i, null, list).findViewById(R.id.user_valid_question_text).performClick();
			// The chosen question lands in the new-question field once the click is handled.
			waitUntil(() -> step[2].equals(text(R.id.tivic_user_safe_ask_newask_edittext)));
			put(R.id.tivic_user_safe_ask_newanswer_edittext, "blue");
			tap(R.id.sevenga_question_modify_immediately);
			// With the old answer still empty the form is refused on the device.
			toast(GalvolinString.secure_question_empty_tips);
			put(R.id.tivic_user_safe_ask_oldanswer_edittext, "dog");
			tap(R.id.sevenga_question_modify_immediately);
			// A wrong old answer is refused by the server.
			toast(GalvolinString.network_pay_answer_error);
			// The right old answer is step[1]; for the second step that is blue, the answer the
			// first step set.
			put(R.id.tivic_user_safe_ask_oldanswer_edittext, step[1]);
			tap(R.id.sevenga_question_modify_immediately);
			on(SafeCenterFragment.class);
			toast(GalvolinString.secure_question_set_success);
		}
	}

	@Test
	public void tradeRecordsListTheUsersOrders() throws Exception {
		open();
		tap(R.id.sevenga_user_deal_detail);
		on(TransactionRecordsFragment.class);
		// A new account has no orders: the list view isn't in the layout and the empty view shows.
		waitUntil(() -> uc.findViewById(R.id.sevenga_deal_list) == null && uc.findViewById(R.id.sevenga_deal_empty).isShown());
		tap(R.id.tivic_user_back_btn_deal);
		on(UserCenterFragment.class);
		String[] order = new String[1];
		// Creates an order for this user through the payment request, so the server has one to
		// list.
		new CreateOrderRequest("web", new PaymentManager.PaymentRequest().setProductId("gem60").setProductName("Gems")
				.setAmount(6).setGameCoinAmount(60).setCount(1)) {
			@Override
			protected void onCreateOrderSuccess(String orderId, JSONObject extra) {
				order[0] = orderId;
			}

			@Override
			protected void onCreateOrderFailed(int code, String message) {
				fail(message);
			}
		}.connect();
		waitUntil(() -> order[0] != null);
		tap(R.id.sevenga_user_deal_detail);
		on(TransactionRecordsFragment.class);
		ListView list = (ListView) uc.findViewById(R.id.sevenga_deal_list);
		waitUntil(() -> list.isShown() && list.getAdapter().getCount() > 0);
		// Position getHeaderViewsCount() is the first row after any header rows; its text must
		// contain the new order id.
		assertTrue(list.getItemAtPosition(list.getHeaderViewsCount()).toString().contains(order[0]));
	}

	@Test
	public void serverDownClosesTheUserCenterWithAMessage() throws Exception {
		startLoggedIn(newName(), "abc123");
		server.stop();
		try {
			((View.OnClickListener) GalvolinPlatform.getInstance().getToolBarManager()).onClick(null);
			uc = next(OriginalUserCenterActivity.class);
			// With the server stopped the center can't load the account, so it finishes itself
			// with the unknown network error toast.
			waitUntil(() -> uc.isFinishing());
			assertEquals(GalvolinString.network_unknown_error, ShadowToast.getTextOfLatestToast());
		} finally {
			// A new server on the default port starts even when the test fails, so later tests
			// have one.
			server = new StubServer(StubServer.DEFAULT_PORT, "galvolin-demo-app-key");
			server.start();
		}
	}
}
