/*
 * Builds each grid cell for an image folder from a Folder. The folder's name goes into the text
 * view, and its stored icon bytes are decoded into a bitmap. Inflated cells keep their two views
 * in an ImageHolder stored as the view's tag, so a reused cell skips the findViewById calls.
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
 * Grid cell of an image folder: its icon and name, without the delete button of
 * AddImageFolder.SecondFolderAddapter. It keeps the list it is given, so folders added to that
 * list later show up too.
 */
public class FolderAddapter extends ArrayAdapter<Folder> {

	Context context;
	int layoutResourceId;
	ArrayList<Folder> data = new ArrayList<Folder>();

	/**
	 * The list is given to the superclass as well as kept in data, so getCount and getView see the
	 * same folders.
	 */
	public FolderAddapter(Context context, int layoutResourceId, ArrayList<Folder> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ImageHolder holder;
		if(row == null){
			// Casting the context to Activity is required for its inflater; a non-Activity context
			// throws ClassCastException.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ImageHolder();
			holder.txtTitle = (TextView)row.findViewById(R.id.imagefoldername);
			holder.imgIcon = (ImageView)row.findViewById(R.id.imagefoldericon);
			row.setTag(holder);
		}else{
			holder = (ImageHolder)row.getTag();
		}
		Folder picture = data.get(position);
		holder.txtTitle.setText(picture._foldername);
		// Bytes that are not a decodable image give a null bitmap, which shows as an empty icon.
		Bitmap theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(picture._folderimage));
		holder.imgIcon.setImageBitmap(theImage);
		return row;
	}

	private class ImageHolder {
		TextView txtTitle;
		ImageView imgIcon;
	}
}
