/*
 * Backs a ViewPager with video thumbnails made from file paths; each page is built when needed and
 * removed when it is paged away.
 */
package com.prilevex.YoVault;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page per video path, showing the video's thumbnail. Pages are built again after
 * notifyDataSetChanged, so a video taken out with remove no longer shows.
 */
public class ViewPagerAdapterVideoClick extends PagerAdapter {
	Context context;
	ArrayList<String> videopaths;

	public ViewPagerAdapterVideoClick(Context context, ArrayList<String> videopaths) {
		this.context = context;
		// A private copy, so remove never changes the caller's list.
		this.videopaths = new ArrayList<String>(videopaths);
	}

	@Override
	public int getCount() {
		return videopaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The thumbnail is made when the page is instantiated, at MINI_KIND size; it is null when
		// no frame can be read, which leaves a blank page.
		imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videopaths.get(position),
				MediaStore.Video.Thumbnails.MINI_KIND));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * Drops the first equal path; the pager shows the change only after notifyDataSetChanged is
	 * called.
	 */
	public void remove(String videopath) {
		videopaths.remove(videopath);
	}
}
