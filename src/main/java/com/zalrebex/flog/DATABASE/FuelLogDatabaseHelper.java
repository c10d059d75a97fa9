/*
 * Creates the SQLite file behind the fuel log. On first open SQLiteOpenHelper calls onCreate,
 * which builds the single table: an autoincrement _id, a dayUNIX integer and four amounts declared
 * as TEXT.
 */
package com.zalrebex.flog.DATABASE;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The fuel log database: one table of fill-ups, each in metric units (km, litres) and dated in
 * epoch milliseconds.
 */
public class FuelLogDatabaseHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "fuleLogTable.db";
	public static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME = "myDatabase";

	/**
	 * _id is the column the provider's row URIs match. The amount columns are TEXT, yet the tests
	 * read them back with getDouble.
	 */
	private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "dayUNIX INTEGER, "
			+ "odometer TEXT, "
			+ "volume TEXT, "
			+ "volumePrice TEXT, "
			+ "totalCost TEXT)";

	public FuelLogDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
