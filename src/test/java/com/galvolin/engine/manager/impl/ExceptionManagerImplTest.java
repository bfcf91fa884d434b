/*
 * Turns on the SDK's automatic catching of uncaught exceptions and throws from a named worker
 * thread. It then checks the last two GalvolinSDK log entries: a message naming the thread,
 * followed by the thrown exception itself. The previous default handler is restored in finally,
 * because the default handler is process-wide and would otherwise stay set for later tests.
 */
package com.galvolin.engine.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.galvolin.SdkTestBase;
import com.galvolin.engine.GalvolinPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class ExceptionManagerImplTest extends SdkTestBase {

	@Test
	public void uncaughtExceptionOnAThreadIsReported() throws Exception {
		startGame();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			GalvolinPlatform.getInstance().getExceptionManager().enableAutoCatchException();
			IllegalStateException crash = new IllegalStateException("boom");
			Thread worker = new Thread(() -> {
				throw crash;
			}, "game-worker");
			worker.start();
			// The join makes the handler finish logging before the logs are read.
			worker.join();

			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GalvolinSDK");
			assertEquals("Uncaught exception in thread game-worker", logs.get(logs.size() - 2).msg);
			assertSame(crash, logs.get(logs.size() - 1).throwable);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
