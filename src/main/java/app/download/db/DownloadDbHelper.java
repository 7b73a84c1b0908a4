/*
 * Creates and upgrades the download table that DownloadDao uses, at schema version 10 unless a
 * constructor passes another version.
 */
package app.download.db;

import app.browser.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes an existing database run onUpgrade on its next open.
	 */
	private static final int DATABASE_VERSION = 10;

	public DownloadDbHelper(Context context, String name,
							SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DownloadDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DownloadDbHelper(Context context, String name) {
		this(context, name, DATABASE_VERSION);
	}

	public DownloadDbHelper(Context context) {
		this(context, "");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// sql runs before otherSql, so if the first fails the second is skipped; the error is
		// printed and not rethrown.
		String otherSql = StringDecoder
				.decode("");
		String sql = StringDecoder.decode("");
		try {
			db.execSQL(sql);
			db.execSQL(otherSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs one statement and then onCreate again; an exception from this statement is not
		// caught here.
		db.execSQL(StringDecoder.decode(""));

		onCreate(db);
	}

}
