/*
 * SQLite helper for GalvolinLog.db at schema version 1. The database holds a single LifeCycle
 * table of typed, timestamped entries whose data column keeps text.
 */
package com.galvolin.engine.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LogDatabaseHelper extends SQLiteOpenHelper {

	public LogDatabaseHelper(Context context) {
		super(context, "GalvolinLog.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE LifeCycle ("
				+ "id INTEGER PRIMARY KEY," // long
				+ "type TEXT," // String
				+ "timestamp TIMESTAMP,"
				+ "data TEXT " // String
				+ ")");
	}

	@SuppressLint("NewApi")
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		super.onDowngrade(db, oldVersion, newVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version upgrade discards every stored row, because the table is dropped and then
		// recreated.
		db.execSQL("DROP TABLE IF EXISTS LifeCycle");
		onCreate(db);
	}

}
