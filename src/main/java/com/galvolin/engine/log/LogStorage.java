/*
 * Stores and reads lifecycle log entries in the LifeCycle table. Each insert, clear or query opens
 * the writable database lazily and keeps it open until close().
 */
package com.galvolin.engine.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.sql.Timestamp;

import org.json.JSONException;

public class LogStorage {
	LogDatabaseHelper dbHelper;
	SQLiteDatabase database;

	public LogStorage(Context context) {
		dbHelper = new LogDatabaseHelper(context);

	}

	public void openDatabase() {
		if (database == null) {
			// Opened once and reused until close(), which lets the next call open it again.
			database = dbHelper.getWritableDatabase();
		}
	}

	public boolean insertEntry(LogEntry entry) {
		openDatabase();
		ContentValues values = new ContentValues();
		values.put("type", entry.getType());
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff text. That text sorts by time as
		// a string, and queryLatest parses it back through LogEntry's pattern.
		values.put("timestamp", "" + new Timestamp(entry.getTimestamp()));
		// If the fields cannot be serialized, the row is still inserted, with no data value.
		try {
			values.put("data", entry.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		database.insert("LifeCycle", null, values);
		return true;
	}

	public void close() {
		// Needs a prior open, since the field is dereferenced directly. Clearing it lets the next
		// operation reopen.
		database.close();
		database = null;
	}

	public boolean clearAll() {
		openDatabase();
		database.execSQL("DELETE FROM LifeCycle");
		return true;
	}

	public LogEntry queryLatest() {
		openDatabase();
		LogEntry entry = null;
		String columns[] = { "type", "timestamp", "data" };
		// Sorting newest first by the timestamp text makes the first row the latest.
		Cursor cursor = database.query("LifeCycle", columns, null, null, null,
				null, "timestamp DESC");

		// An empty table leaves the entry null, which is then returned.
		if (cursor.moveToFirst()) {
			entry = new LogEntry();
			String queriedType = cursor.getString(cursor.getColumnIndex("type"));
			String queriedTime = cursor.getString(cursor.getColumnIndex("timestamp"));
			String queriedData = cursor.getString(cursor
					.getColumnIndex("data"));
			entry.setTimestampText(queriedTime);
			entry.setType(queriedType);
			entry.putAllFromJson(queriedData);
			Log.e("StatService", "type " + entry.getType() + ", timestamp "
					+ entry.getFormattedTime());
		}
		cursor.close();
		return entry;
	}
}
