package com.prilevex.YoVault;

import android.database.Cursor;
import android.provider.MediaStore;

public class Utility {

	/** The image of the cursor's current row; its own file stands for it when it has no thumbnail. */
	public static WTDVideo getImageDetailsModel(Cursor cursor, String thumb) {
		WTDVideo model = new WTDVideo();
		model.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		model.thumbnailPath = thumb == null ? model.path : thumb;
		return model;
	}
}
