package com.prilevex.YoVault;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

public class MediaDAO {

	/** The path of the media store's thumbnail of image id, or null when it has none. */
	public static String getImageMediaThumbnailsPathByID(Context context, int id) {
		String thumbnailpath = null;
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.DATA }, MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
				new String[] { String.valueOf(id) }, null);
		if (cursor.moveToFirst()) {
			thumbnailpath = cursor.getString(0);
		}
		cursor.close();
		return thumbnailpath;
	}
}
