/*
 * Builds each grid cell for an audio folder from an AudioFolder. The folder's name goes into the
 * text view, and its stored image bytes are decoded into a bitmap for the icon. A recycled cell
 * keeps its two views in an ImageHolder stored as the view's tag, so each view is looked up by id
 * only once, when the cell is first inflated.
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
 * Grid cell of an audio folder: its image and name. It keeps the list it is given, so folders
 * added to that list later show up too.
 */
public class AudioFolderAdapter extends ArrayAdapter<AudioFolder> {

	Context context;
	int layoutResourceId;
	ArrayList<AudioFolder> data = new ArrayList<AudioFolder>();

	/**
	 * The same list is handed to ArrayAdapter and kept in data, so the count the superclass
	 * reports and the rows getView reads come from one list.
	 */
	public AudioFolderAdapter(Context context, int layoutResourceId, ArrayList<AudioFolder> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ImageHolder holder = null;
		if(row == null){
			// The context must be an Activity because its layout inflater is reached through a
			// cast; any other Context throws ClassCastException here.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ImageHolder();
			holder.txtTitle = (TextView)row.findViewById(R.id.audiofoldername);
			holder.imgIcon = (ImageView)row.findViewById(R.id.audiofoldericon);
			row.setTag(holder);
		}
		else{
			holder = (ImageHolder)row.getTag();
		}
		AudioFolder picture = data.get(position);
		holder.txtTitle.setText(picture._audiofoldername);
		//Convert byte array to Image
		Bitmap theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(picture._audiofolderimage));
		holder.imgIcon.setImageBitmap(theImage);
		return row;
	}

	private class ImageHolder {
		TextView txtTitle;
		ImageView imgIcon;
	}
}
