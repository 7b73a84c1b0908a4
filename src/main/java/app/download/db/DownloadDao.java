/*
 * Stores download records in an SQLite table opened through DownloadDbHelper, mapping each
 * DownloadInfo field to one column and keying rows by url. Every database operation takes the
 * class-wide sLock, reopens the shared connection if an earlier call closed it, works inside a
 * transaction and closes the connection in finally. Errors are caught; only query prints them, and
 * the others discard them. insert acts as an upsert: it merges non-empty fields into an existing
 * row or writes a full new row.
 */
package app.download.db;

import app.browser.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

	/**
	 * Kept so each method can reopen db after the previous call has closed it.
	 */
	private DownloadDbHelper mQQDatabaseHelper;

	private Context mContext;

	/**
	 * Shared by all methods: opened in the constructor, closed at the end of each call and
	 * reopened at the start of the next.
	 */
	private SQLiteDatabase db;

	public static final String TABLE = "download";

	/**
	 * Static, so calls through all DownloadDao instances are serialized on the same monitor.
	 */
	public static final byte[] sLock = new byte[0];

	public static final String DOWNLOAD_URL = "url";

	public static final String TYPE = "type";

	public static final String SIZE = "size";

	public static final String NAME = "name";

	public static final String STATUS = "status";

	public static final String PATH = "path";

	public static final String PACKAGE = "pkg";

	/**
	 * The projection holds seven columns, starting with url and ending with package; query looks
	 * columns up by name, so their order here does not affect reading.
	 */
	public static final String[] COLUMUS = {DOWNLOAD_URL, StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode(""), PACKAGE};

	/**
	 * Opens the database right away, which may run DownloadDbHelper's onCreate or onUpgrade.
	 */
	public DownloadDao(Context c) {
		super();
		this.mContext = c;
		mQQDatabaseHelper = new DownloadDbHelper(mContext);
		db = mQQDatabaseHelper.getWritableDatabase();
	}

	/**
	 * Copies all seven fields, null ones included, so a new row gets every column set; returns
	 * null for null input.
	 */
	public ContentValues putData(DownloadInfo download) {
		if (download == null) {
			return null;
		}
		ContentValues cv = new ContentValues();
		cv.put(DOWNLOAD_URL, download.getUrl());
		cv.put(StringDecoder.decode(""), download.getType());
		cv.put(StringDecoder.decode(""), download.getName());
		cv.put(StringDecoder.decode(""), download.getSize());
		cv.put(StringDecoder.decode(""), download.getStatus());
		cv.put(StringDecoder.decode(""), download.getPath());
		cv.put(PACKAGE, download.getPackageName());
		return cv;
	}

	/**
	 * A null download is ignored without touching the database.
	 */
	public void insert(DownloadInfo download) {
		if (download == null) {
			return;
		}
		synchronized (sLock) {
			try {
				// Needed because every method closes db in its finally block.
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String where = StringDecoder.decode("");
				String[] args = new String[]{download.getUrl()};
				// The where clause is bound to the url as its only argument, so an existing row is
				// found by url.
				Cursor cursor = db.query(StringDecoder.decode(""), COLUMUS, where, args, null, null,
						null);
				// Only non-empty fields are merged, so a partial record carrying just a new status
				// keeps the stored size and path; name is never copied on this branch.
				if (cursor.getCount() > 0) {
					ContentValues cv = new ContentValues();
					if (!TextUtils.isEmpty(download.getStatus())) {
						cv.put(StringDecoder.decode(""), download.getStatus());
					}
					if (!TextUtils.isEmpty(download.getSize())
							&& !"".equals(download.getSize())) {
						cv.put(StringDecoder.decode(""), download.getSize());
					}
					if (!TextUtils.isEmpty(download.getType())) {
						cv.put(StringDecoder.decode(""), download.getType());
					}
					if (!TextUtils.isEmpty(download.getPackageName())) {
						cv.put(PACKAGE, download.getPackageName());
					}
					if (!TextUtils.isEmpty(download.getPath())) {
						cv.put(StringDecoder.decode(""), download.getPath());
					}
					db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""),
							new String[]{download.getUrl()});
				} else {
					// No matching row, so the whole record from putData is written.
					ContentValues cv = putData(download);
					db.replace(StringDecoder.decode(""), null, cv);
				}
				cursor.close();
				// Reached only without an exception; otherwise endTransaction rolls the changes
				// back and the error is dropped.
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

	/**
	 * Returns an empty list, never null, when the table is empty or reading fails.
	 */
	public List<DownloadInfo> query() {
		synchronized (sLock) {
			List<DownloadInfo> list = new ArrayList<DownloadInfo>();
			try {
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				Cursor cursor = db.query(StringDecoder.decode(""), COLUMUS, null, null, null, null,
						null);
				// On an empty cursor isAfterLast is already true, so the loop body never runs.
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					DownloadInfo download = new DownloadInfo();
					download.setUrl(cursor.getString(cursor
							.getColumnIndex(DOWNLOAD_URL)));
					download.setType(cursor.getString(cursor
							.getColumnIndex(StringDecoder.decode(""))));
					download.setSize(cursor.getString(cursor
							.getColumnIndex(StringDecoder.decode(""))));
					download.setName(cursor.getString(cursor
							.getColumnIndex(StringDecoder.decode(""))));
					download.setStatus(cursor.getString(cursor
							.getColumnIndex(StringDecoder.decode(""))));
					download.setPath(cursor.getString(cursor
							.getColumnIndex(StringDecoder.decode(""))));
					download.setPackageName(cursor.getString(cursor
							.getColumnIndex(PACKAGE)));
					// Adding at index 0 reverses the cursor order: rows a, b, c give the list c,
					// b, a.
					list.add(0, download);
					cursor.moveToNext();
				}
				cursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
			return list;
		}
	}

	/**
	 * Deletes the rows that the decoded where clause matches with url as its argument.
	 */
	public void clear(String url) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String where = StringDecoder.decode("");
				String[] args = new String[]{url};
				db.delete(StringDecoder.decode(""), where, args);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

	/**
	 * A null where clause deletes every row in the table.
	 */
	public void clear() {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				db.delete(StringDecoder.decode(""), null, null);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

	/**
	 * Applies the same non-empty merge as insert, but with no existence check; if no row matches
	 * url, nothing is written.
	 */
	public void update(String url, DownloadInfo download) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues cv = new ContentValues();
				if (!TextUtils.isEmpty(download.getStatus())) {
					cv.put(StringDecoder.decode(""), download.getStatus());
				}
				if (!TextUtils.isEmpty(download.getSize())
						&& !"".equals(download.getSize())) {
					cv.put(StringDecoder.decode(""), download.getSize());
				}
				if (!TextUtils.isEmpty(download.getType())) {
					cv.put(StringDecoder.decode(""), download.getType());
				}
				if (!TextUtils.isEmpty(download.getPackageName())) {
					cv.put(PACKAGE, download.getPackageName());
				}
				if (!TextUtils.isEmpty(download.getPath())) {
					cv.put(StringDecoder.decode(""), download.getPath());
				}
				db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""),
						new String[]{url});
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

	/**
	 * A null status leaves cv empty, and SQLiteDatabase.update throws on empty values; the catch
	 * discards that, so the call changes nothing.
	 */
	public void updateStatus(String url, String status) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues cv = new ContentValues();
				if (status != null) {
					cv.put(StringDecoder.decode(""), status);
				}
				db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""),
						new String[]{url});
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

	/**
	 * allSize is written whenever it is non-null, even if empty, while path must be non-empty:
	 * allSize "" with path null stores "" as the size and leaves path unchanged.
	 */
	public void updateSize(String url, String allSize, String path) {
		synchronized (sLock) {
			try {
				if (!db.isOpen()) {
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues cv = new ContentValues();
				if (allSize != null) {
					cv.put(StringDecoder.decode(""), allSize);
				}
				if (!TextUtils.isEmpty(path)) {
					cv.put(StringDecoder.decode(""), path);
				}
				db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""),
						new String[]{url});
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}

		}
	}

}
