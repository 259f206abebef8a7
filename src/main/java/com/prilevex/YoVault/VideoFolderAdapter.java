/*
 * Fills each grid cell from the VideoFolder at that position: the folder name as text, and its
 * stored image bytes decoded into a bitmap. Views are looked up once per inflated cell and cached
 * in an ImageHolder on the cell's tag, so reused cells skip findViewById.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Grid cell of VideoFolderAcitvity outside edit mode: the folder's icon and name. It keeps the list
 * it is given, so folders added to that list after setAdapter show too.
 */
public class VideoFolderAdapter extends ArrayAdapter<VideoFolder> {
	Context context;
	int layoutResourceId;
	ArrayList<VideoFolder> data = new ArrayList<VideoFolder>();

	public VideoFolderAdapter(Context context, int layoutResourceId, ArrayList<VideoFolder> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ImageHolder holder = null;

		if (row == null) {
			// The context must be an Activity, or this cast throws.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ImageHolder();
			holder.txtTitle = (TextView) row.findViewById(R.id.videofoldername);
			holder.imgIcon = (ImageView) row.findViewById(R.id.videofoldericon);
			row.setTag(holder);
		} else {
			holder = (ImageHolder) row.getTag();
		}

		VideoFolder picture = data.get(position);
		holder.txtTitle.setText(picture._videofoldername);
		// The icon is decoded again on every bind; BitmapFactory returns null for bytes it cannot
		// decode, which leaves the icon empty.
		Bitmap theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(picture._videofolderimage));
		holder.imgIcon.setImageBitmap(theImage);

		return row;
	}

	private class ImageHolder {
		TextView txtTitle;
		ImageView imgIcon;
	}
}
