package com.prilevex.YoVault;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page per image path: the image itself. It keeps its own copy of the paths, so remove()
 * and the caller's list change apart.
 */
public class ViewPagerAdapterImageClick extends PagerAdapter {

	Context context;
	ArrayList<String> imagepaths;

	public ViewPagerAdapterImageClick(Context context, ArrayList<String> imagepaths) {
		this.context = context;
		this.imagepaths = new ArrayList<String>(imagepaths);
	}

	public void remove(String imagepath) {
		imagepaths.remove(imagepath);
	}

	@Override
	public int getCount() {
		return imagepaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageBitmap(BitmapFactory.decodeFile(imagepaths.get(position)));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	// Every page is built again after notifyDataSetChanged, so a removed image leaves no stale page.
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
