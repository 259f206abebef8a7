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
 * Rows of the credential list in normal mode: the header and the icon of each main credential.
 * The delete-mode twin is MainCrediationalScreen.SecondMainScreenCrediationalAdapter.
 */
public class MainScreenCrediationalAdapter extends ArrayAdapter<MainCrediational> {
	Context context; // Context Obj
	int layoutResourceId; // Layout of List View
	ArrayList<MainCrediational> data = new ArrayList<MainCrediational>();

	public MainScreenCrediationalAdapter(Context context, int layoutResourceId,
			ArrayList<MainCrediational> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {

		ImageHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ImageHolder();
			holder.header = (TextView) row.findViewById(R.id.header);
			holder.imgIcon = (ImageView) row.findViewById(R.id.crediationimage);
			row.setTag(holder);
		} else {
			holder = (ImageHolder) row.getTag();
		}

		// position indexes the list this adapter was built with, which may be the filtered list.
		MainCrediational picture = data.get(position);
		holder.header.setText(picture._credentialheader);

		byte[] outImage = picture._credentialimage;
		ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
		Bitmap theImage = BitmapFactory.decodeStream(imageStream);
		holder.imgIcon.setImageBitmap(theImage);

		return row;
	}

	public class ImageHolder {
		TextView header;
		ImageView imgIcon;
	}
}
