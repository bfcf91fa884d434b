package com.galvolin.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.galvolin.SdkTestBase;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
		original = settings.getString(key);
		settings.putString(key, value);
		return startGame();
	}

	@After
	public void restoreSetting() {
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
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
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
		loginShows(startWith("galvolin.appKey", "not-the-app-key"), newName(), "pass1234",
				"Unknown network error : -6");
	}
}
