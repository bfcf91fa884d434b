/*
 * Covers how request failures surface. A changed domain or app key makes login fail with a toast
 * on the login screen, while the game's login listener stays unanswered. Register and user-info
 * calls are chained with the token the server returns, and success answers without data go to
 * onError with the parse error code. Repeated server error statuses must not use up the connection
 * pool. startWith saves the setting it changes, and restoreSetting puts it back after each test.
 */
package com.galvolin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.galvolin.SdkTestBase;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Requests signed and sealed by the native library, answered by the stand-in server: the error
 * codes and the network failures reach the login screen, and the game hears nothing.
 */
public class RequestErrorsTest extends SdkTestBase {
	private Bundle settings;
	private String key, original;

	/** Starts the game built with one manifest setting changed. */
	private OriginalLoginActivity startWith(String key, String value) throws Exception {
		settings = shadowOf(app().getPackageManager())
				.getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
		this.key = key;
		// Saved before overwriting; it may be null if the key had no value.
		original = settings.getString(key);
		settings.putString(key, value);
		// The setting is already in the metadata when the game starts, so the game runs with the
		// changed value.
		return startGame();
	}

	@After
	public void restoreSetting() {
		// Skipped when the test changed no setting.
		if (settings != null)
			settings.putString(key, original);
	}

	/** Logs in on the screen and waits for the toast; the game is not told and the screen stays. */
	private void loginShows(OriginalLoginActivity screen, String account, String password,
			String toast) throws Exception {
		LoginResult result = listenLogin();
		type(screen, R.id.login_username_edittext, account);
		type(screen, R.id.login_password_edittext, password);
		click(screen, R.id.login_login_btn);
		// The toast is waited for, not read at once, because the request completes asynchronously.
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		// By the time the error toast shows, the progress dialog must already be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(result.code);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void unreachableServerGivesANetworkError() throws Exception {
		loginShows(startWith("galvolin.domain", "galvolin.test:1"), newName(), "pass1234",
				"Unknown network error");
	}

	@Test
	public void badSignIsRefusedByTheServer() throws Exception {
		// A wrong app key gets a request the server refuses, and the toast carries its code -6.
		loginShows(startWith("galvolin.appKey", "not-the-app-key"), newName(), "pass1234",
				"Unknown network error : -6");
	}

	@Test
	public void registerAnswersWithALoginTokenTheServerTakes() throws Exception {
		startGame();
		String name = newName();
		// account holds the user id, then the login token, then the username or an error text from
		// the second request.
		String[] account = new String[3];
		new RegisterRequest(name, "secret12") {
			protected void onRegisterSuccess(String username, String password, String userId, String loginToken) {
				account[0] = userId;
				account[1] = loginToken;
			}

			protected void onRegisterFailed(int code, String message) {
				fail(message);
			}
		}.connect();
		waitUntil(() -> account[0] != null);
		new GetUserInfoRequest(account[0], account[1]) {
			protected void onSuccess(String username, String mobile, String deviceId, String userId,
					String email, String createAt, String question, String payPwd) {
				account[2] = username;
			}

			protected void onError(int code, String message) {
				account[2] = "error " + code;
			}
		}.connect();
		waitUntil(() -> account[2] != null);
		assertEquals(name, account[2]);
	}

	@Test
	public void successAnswersMissingAKeyReachTheErrorCallback() throws Exception {
		startGame();
		List<Integer> codes = new ArrayList<>();
		BaseRequest[] requests = { new GetUserInfoRequest("1", "t") {
			protected void onSuccess(String username, String mobile, String deviceId, String userId,
					String email, String createAt, String question, String payPwd) {
				fail();
			}

			protected void onError(int code, String message) {
				codes.add(code);
			}
		}, new GetBindStatusRequest("1", "t", "46000") {
			protected void onMobile(String mobile) {
				fail();
			}

			protected void onError(int code, String message) {
				codes.add(code);
			}
		}, new GetMobileRequest("46000") {
			protected void onMobileInfo(String mobile, String password, int status) {
				fail();
			}

			protected void onError(int code, String message) {
				codes.add(code);
			}
		}, new GetUserValidQuestionRequest("1", "t") {
			protected void onSuccess(String id, String question) {
				fail();
			}

			protected void onError(int code, String message) {
				codes.add(code);
			}
		} };
		// Each response is fed code 0 with an empty JSON object directly, without the network, so
		// only the parsing of a success answer is exercised.
		for (BaseRequest request : requests)
			request.getResponse().onResponse(new Response.Result(0, new JSONObject()));
		// All four requests lack their expected keys and must each report PARSE_JSON_ERROR, never
		// their success callback.
		int parse = NetworkCode.PARSE_JSON_ERROR;
		assertEquals(Arrays.asList(parse, parse, parse, parse), codes);
	}

	/** The client's pool holds two connections to the server: answers that fail give theirs back. */
	@Test
	public void errorStatusesGiveTheirConnectionsBack() throws Exception {
		startGame();
		// Three calls exceed the pool of two, so a third call could not finish if the failed
		// answers kept their connections.
		for (int i = 0; i < 3; i++) {
			// MIN_VALUE means no answer yet, since the callback replaces it with the real code.
			int[] code = { Integer.MIN_VALUE };
			GalvolinRequest request = new GalvolinRequest();
			request.setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/no_such_call");
			request.setResponse(result -> code[0] = result.getCode());
			request.connect();
			waitUntil(() -> code[0] != Integer.MIN_VALUE);
			assertEquals(NetworkCode.UNKNOWN_SERVER_ERROR, code[0]);
		}
	}
}
