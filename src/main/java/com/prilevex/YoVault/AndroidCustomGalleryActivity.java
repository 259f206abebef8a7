/*
 * Lists every image in the external media store in a grid, with a checkbox on each cell, and
 * returns the checked file paths to the caller. onCreate queries the store ordered by image ID,
 * collects each path, then builds GalleryImage items in a list shared with the adapter. Checkbox
 * changes go through the adapter's onCheckedChanged, which records the state per position and adds
 * or removes the path in imagepatharray. The OK button returns that list as the "all_path" extra
 * with RESULT_OK, and refuses while it is empty; Back finishes without setting a result.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.provider.MediaStore.MediaColumns;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AndroidCustomGalleryActivity extends Activity {

	private Bitmap[] thumbnails;
	boolean[] thumbnailsselection;
	private String[] arrPath;
	private int count;

	ArrayList<String> imagepatharray = new ArrayList<String>();
	ArrayList<String> DATA = new ArrayList<String>();

	GalleryImageAdapter imageAdapter;
	Button okbutton, backbtn;
	HashSet path_hash_list;

	List<GalleryImage> galleryimage;
	int currentApiVersion;

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.androidcustomgalleryactivity);
		
		
		okbutton = (Button) findViewById(R.id.selectBtn);
		backbtn = (Button) findViewById(R.id.backbtn);
		
		galleryimage = new ArrayList<GalleryImage>();

		// Columns to query: file path and image ID
		String[] proj = { MediaColumns.DATA, BaseColumns._ID};

		
		// Create the cursor over the external image store
		Cursor imagecursor = managedQuery(Media.EXTERNAL_CONTENT_URI, proj,
				null, // WHERE clause; which rows to return (all rows)
				null, // Selection arguments
				Media._ID);// Ordering
		// The ID column index is looked up once before the loop, while the data column index is
		// looked up again on every pass.
		int image_column_index = imagecursor.getColumnIndex(Media._ID);
		
		
		// The row count sizes all three arrays, so index i in each one matches cursor row i.
		this.count = imagecursor.getCount();
		this.thumbnails = new Bitmap[count];
		this.arrPath = new String[count];
		this.thumbnailsselection = new boolean[count];
		for (int i = 0; i < this.count; i++) {
			imagecursor.moveToPosition(i);
			int id = imagecursor.getInt(image_column_index);
			int dataColumnIndex = imagecursor.getColumnIndex(Media.DATA);
			// Asks the store for a micro thumbnail by the row's image ID, which is one store call
			// per image while the screen opens.
			thumbnails[i] = Thumbnails.getThumbnail(
					getApplicationContext().getContentResolver(), id,
					Thumbnails.MICRO_KIND, null);
			
			arrPath[i] = imagecursor.getString(dataColumnIndex);
			// DATA gets the same path as arrPath in cursor order, and it is the source the grid
			// items are built from.
			DATA.add(imagecursor.getString(imagecursor
					.getColumnIndex(MediaColumns.DATA)));
			
		}
	

		GridView imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);
		// The adapter holds the galleryimage list itself, so the items added after setAdapter
		// below are the ones the grid shows.
		GalleryImageAdapter adapter = new GalleryImageAdapter(this,R.layout.galleryitem, galleryimage);
		
		imagegrid.setAdapter(adapter);

		for (String imagepath : DATA) {

			GalleryImage items = new GalleryImage();
			items.setimagepath(imagepath);
			
			galleryimage.add(items);
		}

	
		okbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (imagepatharray.size() == 0) {
					Toast.makeText(AndroidCustomGalleryActivity.this,
							"Select image first", Toast.LENGTH_LONG).show();

				} else {
					Intent i = new Intent();
					// The ArrayList goes in as a Serializable extra, and the caller reads it back
					// under "all_path".
					i.putExtra("all_path", imagepatharray);
					System.out.println("selet from gallery" + imagepatharray);
					setResult(Activity.RESULT_OK, i);
					finish();
				}
			}
		});
		backbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
					finish();
			}
		});

	}

	
	 @Override
	    protected void onRestart() {
	    	super.onRestart();
	    }
	
	
	
	public class GalleryImageAdapter extends ArrayAdapter<GalleryImage> implements
			OnCheckedChangeListener {

		List<GalleryImage> galleryimage = new ArrayList<GalleryImage>();
		Context context;
		int resourceId;
		/**
		 * Records only the direction of the most recent checkbox change.
		 */
		Boolean ischecked_status;

		/**
		 * Check state is keyed by list position rather than by view, so it survives row recycling.
		 */
		SparseBooleanArray mCheckStates;

		public GalleryImageAdapter(Context context, int resourceId,
				List<GalleryImage> galleryimage) {

			super(context, resourceId, galleryimage);
			this.context = context;
			this.galleryimage = galleryimage;
			mCheckStates = new SparseBooleanArray(galleryimage.size());

		}

		public int getCount() {
			return galleryimage.size();
		}

		public GalleryImage getItem(GalleryImage image) {
			return image;

		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses the holder stored in a recycled row's tag and inflates a new row only when
		 * convertView is null; the image is decoded from its file on every call.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ImageHolder holder = null;
			GalleryImage galleryImage = getItem(position);
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (row == null) {
				row = mInflater.inflate(R.layout.galleryitem, null);
				holder = new ImageHolder();

				holder.Image = (ImageView) row.findViewById(R.id.thumbImage);
				holder.checkbox = (CheckBox) row.findViewById(R.id.itemCheckBox);

				row.setTag(holder);
			} else {

				holder = (ImageHolder) row.getTag();
			}

			String imagepath = galleryImage.getimagepath();

			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of the width and height, so a 4000x3000 photo becomes a
			// 1000x750 bitmap.
			options.inSampleSize = 4;
			options.inPurgeable = true;
			options.inInputShareable = true;
			Bitmap bitmap = BitmapFactory.decodeFile(imagepath, options);
			holder.Image.setScaleType(ScaleType.CENTER_CROP);
			holder.Image.setImageBitmap(bitmap);
			// The position goes into the view IDs and the checkbox tag before setChecked runs, so
			// any callback from a recycled row refers to the new position, whose stored state
			// matches the value being set.
			holder.Image.setId(position);
			holder.checkbox.setId(position);
			
			holder.checkbox.setTag(position);
			holder.checkbox.setChecked(mCheckStates.get(position, false));
			holder.checkbox.setOnCheckedChangeListener(this);

			return row;
		}

		public class ImageHolder {
			ImageView Image;
			CheckBox checkbox;
		}

		/**
		 * These helpers touch only mCheckStates and leave imagepatharray unchanged.
		 */
		public boolean isChecked(int position) {
			System.out.println("ischecked button");
			return mCheckStates.get(position, false);

		}

		public void setChecked(int position, boolean isChecked) {
			mCheckStates.put(position, isChecked);
			System.out.println("setchecked button ");

		}

		public void toggle(int position) {
			setChecked(position, !isChecked(position));
			System.out.println("toggel button ");
		}

		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

			// The tag carries the position set in getView.
			mCheckStates.put((Integer) buttonView.getTag(), isChecked);

			if (buttonView.isChecked()) {
				GalleryImage image = galleryimage.get(buttonView.getId());
				String imagepath = image.getimagepath();

				imagepatharray.add(imagepath);

				// Remove duplicate paths
				path_hash_list = new HashSet();
				path_hash_list.addAll(imagepatharray);
				imagepatharray.clear();
				imagepatharray.addAll(path_hash_list);
				System.out.println("afetr checked" + imagepatharray);
				ischecked_status = true;
			} else {
				GalleryImage image = galleryimage.get(buttonView.getId());
				String imagepath = image.getimagepath();

				
				// Because the list holds each path at most once, removing the first match takes
				// the path out completely.
				imagepatharray.remove(imagepath);
				System.out.println(" after unchecked" + imagepatharray);
				ischecked_status = false;
			}

		}

	}

}
