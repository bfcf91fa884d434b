/*
 * Checks that LogStorage returns the entry with the newest timestamp rather than the last one
 * inserted. A second instance on the same context reads what the first wrote, and clearAll leaves
 * nothing to query.
 */
package com.galvolin.engine.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvolin.SdkTestBase;

import org.junit.Test;

public class LogStorageTest extends SdkTestBase {

	@Test
	public void latestEntryComesBackAndClearEmptiesTheStore() throws Exception {
		startGame();
		LogStorage store = new LogStorage(game);
		assertNull(store.queryLatest());
		LogEntry resumed = new LogEntry("resume", 1765600000000L);
		resumed.put("screen", "login");
		store.insertEntry(resumed);
		store.insertEntry(new LogEntry("start", 1765500000000L)); // older, written later

		LogStorage reader = new LogStorage(game);
		LogEntry latest = reader.queryLatest();
		reader.close();
		assertEquals("resume", latest.getType());
		// The entry stores milliseconds and reports seconds: 1765600000000 / 1000 = 1765600000.
		assertEquals(1765600000L, latest.getTimestampSeconds());
		assertEquals("login", latest.get("screen"));
		store.clearAll();
		assertNull(store.queryLatest());
		store.close();
	}
}
