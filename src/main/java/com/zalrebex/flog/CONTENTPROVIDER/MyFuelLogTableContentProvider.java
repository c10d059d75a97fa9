/*
 * Serves the fuel log table through a content provider. A UriMatcher sorts each URI into either
 * the whole table or one row by numeric id, and a single-row URI becomes an "_id=?" filter on the
 * table that FuelLogDatabaseHelper creates. onCreate must run first, since it makes the helper
 * that every other method opens the database through. Query and delete accept both URI forms,
 * insert only the table form and update only the row form; any other URI throws
 * IllegalArgumentException.
 */
package com.zalrebex.flog.CONTENTPROVIDER;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.zalrebex.flog.DATABASE.FuelLogDatabaseHelper;

/**
 * The fuel log table: CONTENT_URI addresses every row, CONTENT_URI/<id> one row.
 */
public class MyFuelLogTableContentProvider extends ContentProvider {
	public static final String AUTHORITY = "com.zalrebex.flog.contentprovider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/fuellog");

	private static final int ALL_ROWS = 1;
	private static final int ONE_ROW = 2;
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(AUTHORITY, "fuellog", ALL_ROWS);
		// "#" matches only a numeric segment, so "fuellog/7" is ONE_ROW while "fuellog/abc"
		// matches neither pattern and is rejected.
		uriMatcher.addURI(AUTHORITY, "fuellog/#", ONE_ROW);
	}

	private FuelLogDatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		dbHelper = new FuelLogDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (uriMatcher.match(uri) == ONE_ROW) {
			selection = "_id=?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		} else if (uriMatcher.match(uri) != ALL_ROWS) {
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		return dbHelper.getReadableDatabase().query(FuelLogDatabaseHelper.TABLE_NAME, projection,
				selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (uriMatcher.match(uri) != ALL_ROWS) {
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// SQLiteDatabase.insert yields -1 when the insert fails, and the returned URI then ends in
		// /-1.
		long id = dbHelper.getWritableDatabase().insert(FuelLogDatabaseHelper.TABLE_NAME, null, values);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (uriMatcher.match(uri) != ONE_ROW) {
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// Only the id in the URI picks the row. The result is the count of changed rows, which is
		// 0 when no row has that id.
		return dbHelper.getWritableDatabase().update(FuelLogDatabaseHelper.TABLE_NAME, values,
				"_id=?", new String[] { uri.getLastPathSegment() });
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		switch (uriMatcher.match(uri)) {
		case ALL_ROWS:
			// A null where-clause removes every row, and the call returns how many there were.
			return dbHelper.getWritableDatabase().delete(FuelLogDatabaseHelper.TABLE_NAME, null, null);
		case ONE_ROW:
			return dbHelper.getWritableDatabase().delete(FuelLogDatabaseHelper.TABLE_NAME,
					"_id=?", new String[] { uri.getLastPathSegment() });
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
