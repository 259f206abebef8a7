package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid cell of a stored image, without a check box. data is the list last given to a new
 * adapter; SingleViewImage counts and reads the images of the folder through it.
 */
public class SecondImageAdapter extends ArrayAdapter<Images> {

	Context context;
	int layoutResourceId;
	static ArrayList<Images> data = new ArrayList<Images>();

	public SecondImageAdapter(Context context, int layoutResourceId, ArrayList<Images> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		SecondImageAdapter.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ImageHolder holder;
		if(row == null){
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ImageHolder();
			holder.imgIcon = (ImageView)row.findViewById(R.id.imagewithoutcheckbox);
			row.setTag(holder);
		}else{
			holder = (ImageHolder)row.getTag();
		}
		// A quarter of each side is enough for a grid cell.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		holder.imgIcon.setImageBitmap(BitmapFactory.decodeFile(data.get(position)._imagepath, options));
		return row;
	}

	private class ImageHolder {
		ImageView imgIcon;
	}
}
