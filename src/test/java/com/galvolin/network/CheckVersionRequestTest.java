package com.galvolin.network;

import static org.junit.Assert.assertEquals;

import com.galvolin.SdkTestBase;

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
				answer[0] = "error " + code;
			}
		}.connect();
		waitUntil(() -> answer[0] != null);
		return answer[0];
	}

	@Test
	public void newerVersionIsOfferedAndTheCurrentOneIsLatest() throws Exception {
		startGame(); // the game is version 1
		try {
			server.setLatestVersion(2, "1.1");
			assertEquals("1.1 2", check());
			server.setLatestVersion(1, "1.0");
			assertEquals("latest", check());
		} finally {
			server.setLatestVersion(0, "");
		}
	}
}
