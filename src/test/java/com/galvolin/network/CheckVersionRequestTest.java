/*
 * Runs CheckVersionRequest against the test server after setting the latest version the server
 * announces. check turns each of the three callbacks into one string and blocks until one of them
 * fires. The domain and the server's version are shared state, so the finally block restores both
 * for later tests.
 */
package com.galvolin.network;

import static org.junit.Assert.assertEquals;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.controller.SdkConfig;
import com.galvolin.utils.GalvolinString;

import org.json.JSONObject;
import org.junit.Test;

public class CheckVersionRequestTest extends SdkTestBase {

	private static String check() throws Exception {
		String[] answer = new String[1];
		new CheckVersionRequest() {
			protected void onUpdateAvailable(JSONObject data) {
				answer[0] = data.optString("version_name") + " " + data.optInt("version_code");
			}

			protected void onLatestVersion() {
				answer[0] = "latest";
			}

			protected void onError(int code, String message) {
				answer[0] = "error " + code + " " + message;
			}
		}.connect();
		waitUntil(() -> answer[0] != null);
		return answer[0];
	}

	@Test
	public void newerVersionIsOfferedTheCurrentOneIsLatestAndServerDownIsAnError() throws Exception {
		startGame(); // the game is version 1
		String domain = SdkConfig.domain;
		try {
			server.setLatestVersion(2, "1.1");
			// Version code 2 is above the game's 1, so the update is offered with its name and
			// code: "1.1 2".
			assertEquals("1.1 2", check());
			server.setLatestVersion(1, "1.0");
			assertEquals("latest", check());
			SdkConfig.domain = "galvolin.test:1"; // no server there
			// With no server at this domain, the request reaches onError with code 5 and the
			// unknown-network message.
			assertEquals("error 5 " + GalvolinString.network_unknown_error, check());
		} finally {
			SdkConfig.domain = domain;
			server.setLatestVersion(0, "");
		}
	}
}
