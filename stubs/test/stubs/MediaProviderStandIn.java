// Stand-in for Android's media provider (authority "media"), which Robolectric does not have: it keeps the
// images, audio and video tables in SQLite and the files they point at on disk. Tests register it with
// Robolectric.setupContentProvider(MediaProviderStandIn.class, "media").
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaProviderStandIn extends ContentProvider {
	private static final String COLUMNS = "_data TEXT, _display_name TEXT, title TEXT, description TEXT,"
			+ " mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, is_music INTEGER, artist TEXT,"
			+ " album TEXT, album_id INTEGER, duration INTEGER, date_added INTEGER, datetaken INTEGER,"
			+ " image_id INTEGER, video_id INTEGER, kind INTEGER, _size INTEGER, width INTEGER, height INTEGER";

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		return true;
	}

	/** content://media/external/images/media[/id] is kept in table images_media. */
	private String table(Uri uri) {
		List<String> segments = uri.getPathSegments();
		String name = segments.get(1) + "_" + segments.get(2);
		db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS + ")");
		return name;
	}

	private String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 4) {
			return selection;
		}
		String byId = "_id = " + ContentUris.parseId(uri);
		return selection == null ? byId : "(" + selection + ") AND " + byId;
	}

	/** Values may carry columns the tables don't have yet (such as is_pending): they are added as they come. */
	private void addColumns(String table, ContentValues values) {
		Set<String> columns = new HashSet<String>();
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		while (cursor.moveToNext()) {
			columns.add(cursor.getString(1));
		}
		cursor.close();
		for (String key : values.keySet()) {
			if (columns.add(key)) {
				db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
			}
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = table(uri);
		addColumns(table, values);
		return ContentUris.withAppendedId(uri, db.insert(table, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String table = table(uri);
		addColumns(table, values);
		return db.update(table, values, where(uri, selection), selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(table(uri), where(uri, selection), selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/** A row without a file gets one in the public Pictures folder, as the real provider gives new images. */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String path = null;
		Cursor cursor = query(uri, new String[] { "_data" }, null, null, null);
		if (cursor.moveToFirst()) {
			path = cursor.getString(0);
		}
		cursor.close();
		if (path == null) {
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			path = new File(dir, ContentUris.parseId(uri) + ".jpg").getPath();
			ContentValues values = new ContentValues();
			values.put("_data", path);
			update(uri, values, null, null);
		}
		return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
	}
}
