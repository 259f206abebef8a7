package com.prilevex.YoVault;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Utility {

	/**
	 * One Album per bucket of the cursor's rows (bucket id, bucket name, path), in the order the
	 * buckets first come, with its number of rows. The path of each album's first row goes to
	 * covers, at the album's index. The cursor is closed.
	 */
	public static void addAlbums(Cursor cursor, ArrayList<Album> albums, ArrayList<String> covers) {
		LinkedHashMap<Long, Album> buckets = new LinkedHashMap<Long, Album>();
		while (cursor.moveToNext()) {
			Album album = buckets.get(cursor.getLong(0));
			if (album == null) {
				album = new Album();
				album.bucketid = cursor.getLong(0);
				album.bucketname = cursor.getString(1);
				buckets.put(album.bucketid, album);
				albums.add(album);
				covers.add(cursor.getString(2));
			}
			album.counter++;
		}
		cursor.close();
	}

	/** The image of the cursor's current row; its own file stands for it when it has no thumbnail. */
	public static WTDVideo getImageDetailsModel(Cursor cursor, String thumb) {
		WTDVideo model = new WTDVideo();
		model.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		model.thumbnailPath = thumb == null ? model.path : thumb;
		return model;
	}
}
