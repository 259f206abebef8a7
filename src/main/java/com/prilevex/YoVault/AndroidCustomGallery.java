/*
 * Shows the images of one media-store bucket as a checkable 3-column grid and returns the checked
 * file paths. DisplayImage queries the bucket on a background thread and fills list and count. Its
 * onPostExecute then builds ImageAdapter, so the adapter must not exist before list is filled.
 * Check changes keep selectedimagepaths, the header text and the OK button in step, and OK passes
 * the paths to ShowFolderImage. A "save" marker in shared preferences is set when state is saved,
 * cleared on a deliberate exit, and checked in onRestart to show the lock pattern screen.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Picks images from one media-store bucket and hands the selected paths to ShowFolderImage; the
 * selection lives in selectedimagepaths.
 */
public class AndroidCustomGallery extends Activity
{

	private AndroidCustomGallery activity;
	GridView imagegrid;
	TextView headretext;
	private ImageAdapter imageAdapter;
	private String[] arrPath;
	private boolean[] thumbnailsselection;
	private MyCounter mCounter;
	/**
	 * Row count of the bucket query; getCount returns it, so the grid has this many cells and
	 * getView expects list to hold at least that many models.
	 */
	private int count;
	Button okbutton;
	Button backbtn;
	int folderId;
	String foldername;
	String Bucketname;
	private ProgressDialog pdilog;
	/**
	 * Holds model.path of every checked cell; onCheckedChanged rebuilds it through a HashSet after
	 * each check, so it has no duplicates and no click order.
	 */
	ArrayList<String> selectedimagepaths = new ArrayList<String>();
	HashSet path_hash_list;
	private Album album;
	private static final String TAG = AndroidCustomGallery.class
			.getSimpleName();
	private List<WTDVideo> list = new ArrayList<WTDVideo>();

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.androidcustomgalleryactivity);
		activity = this;
		headretext = (TextView) findViewById(R.id.imagetext_text);
		okbutton = (Button) findViewById(R.id.selectBtn);
		backbtn = (Button) findViewById(R.id.backbtn);
		Intent intnt = getIntent();
		// folderId and foldername are only passed on to ShowFolderImage.
		folderId = intnt.getIntExtra("folderid", 20);
		foldername = intnt.getStringExtra("foldername");
		Bucketname = intnt.getStringExtra("bucketname");
		Intent intent = getIntent();
		// The intent must carry a serializable Album under "album"; its bucketid filters the image
		// query in DisplayImage.
		album = (Album) intent.getExtras().getSerializable("album");
		new DisplayImage().execute();
		headretext.setText(Bucketname);
		// Hidden until the first check; onCheckedChanged shows it while at least one path is
		// selected.
		okbutton.setVisibility(View.INVISIBLE);
		okbutton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (selectedimagepaths.size() == 0)
				{

					Toast.makeText(AndroidCustomGallery.this,
							"Select image first", Toast.LENGTH_LONG).show();
				}
				else
				{
					Intent intent = new Intent(AndroidCustomGallery.this,
							ShowFolderImage.class);
					// These are model.path values, the same ones collected in
					// onCheckedChanged.
					intent.putExtra("all_path", selectedimagepaths);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("folderid", folderId);
					intent.putExtra("iden", "g");
					intent.putExtra("foldername", foldername);
					System.out.println("selet from gallery"
							+ selectedimagepaths);
					// The same intent is both the activity result and the intent that starts
					// ShowFolderImage.
					setResult(RESULT_OK, intent);
					startActivity(intent);
					finish();
				}
			}
		});
		backbtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
				// Removes the marker written by onSaveInstanceState, so leaving on purpose is not
				// treated as coming back from the background.
				SharedPreferences settings = getApplicationContext()
						.getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
				settings.edit().remove("your_password_string_key").commit();
			}
		});

	}


	@Override
	protected void onRestart() {

		SharedPreferences myPrefs = getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		// The default "a" means a missing key, like any value other than "save", skips the lock
		// screen.
		String PrefValue = myPrefs.getString("your_password_string_key", "a");

		// Coming back from the background: ask for the lock pattern again
		if(PrefValue.equals("save")){

			Intent I = new Intent(AndroidCustomGallery.this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}
	       
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// Mark that the activity left the foreground, checked in onRestart
		SharedPreferences sp = getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putString("your_password_string_key", "save");
		spe.commit();
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onBackPressed() {

		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		// Same marker removal as the back button, for the hardware back key.
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}

	public class DisplayImage extends AsyncTask<String, Void, String>
	{

		private int THUMBNAIL_SIZE = 100;

		@SuppressLint("InlinedApi")
		protected void onPreExecute()
		{
			super.onPreExecute();

			// Not cancelable; MyCounter dismisses it about one second after onPostExecute, not
			// when the query ends.
			pdilog = new ProgressDialog(AndroidCustomGallery.this, ProgressDialog.THEME_HOLO_LIGHT);
			pdilog.setMessage("importing image(s)...");
			pdilog.setIndeterminate(false);
			pdilog.setCancelable(false);
			pdilog.show();
		}

		protected String doInBackground(String... args)
		{
			ContentResolver cr = getContentResolver();
			String  columns[]={MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID};
			String where = MediaStore.Images.Media.BUCKET_ID + " = ?";
			// The bucket id is bound to the "?" in where as a string.
			String searchParams[] = new String[] { album.bucketid +""};
			// A null projection returns every column of each row, and the whole current row is
			// handed to Utility.getImageDetailsModel.
			Cursor imagecursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,where, searchParams , null);
			int image_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
			// count and list are written here on the worker thread and read only after
			// onPostExecute creates the adapter.
			count = imagecursor.getCount();
			arrPath = new String[count];
			thumbnailsselection = new boolean[count];

			while (imagecursor.moveToNext()) 
			{

				// For each row, the _ID finds the thumbnail path, then the model is built from the
				// same row; list order is cursor order, which is also grid position order.
				int id = imagecursor.getInt(image_column_index);
				String thumbnails =  MediaDAO.getImageMediaThumbnailsPathByID(AndroidCustomGallery.this, id);
				WTDVideo model = Utility.getImageDetailsModel(imagecursor,thumbnails);
				list.add(model);
			}
			imagecursor.close();
			// The empty string is the signal onPostExecute checks before building the grid.
			return "";

		}

		protected void onPostExecute(String url)
		{

			super.onPostExecute(url);
			// Total and interval are both 1000 ms, so onFinish runs once, about one second later.
			mCounter = new MyCounter(1000,1000);
			mCounter.start();
			if(url != null)
			{
				if(url.equals(""))
				{
					imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);
					imagegrid.setVerticalScrollBarEnabled(false);
					imagegrid.setHorizontalScrollBarEnabled(false);
					imagegrid.setNumColumns(3);
					imageAdapter = new ImageAdapter();
					imagegrid.setAdapter(imageAdapter);

				}
			}

		}

	}

	public class ImageAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener 
	{

		private LayoutInflater mInflater;
		Boolean ischecked_status;
		SparseBooleanArray mCheckStates;

		public ImageAdapter() 
		{
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Check state keyed by grid position, so it survives view recycling; list.size() is
			// only the initial capacity.
			mCheckStates = new SparseBooleanArray(list.size());
		}

		public int getCount() 
		{
			return count;
		}

		public Object getItem(int position) 
		{
			// The item is the position itself; cells read their data from list instead.
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;

			if (convertView == null) 
			{

				holder = new ViewHolder();

				convertView = mInflater.inflate(R.layout.galleryitem, null);
				holder.imageview = (ImageView) convertView.findViewById(R.id.thumbImage);
				holder.checkbox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
				convertView.setTag(holder);
			} 
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			WTDVideo model = list.get(position);
			// The checkbox id set below is what onCheckedChanged uses to index list.
			holder.imageview.setId(position);

			Bitmap myBitmap = BitmapFactory.decodeFile(model.thumbnailPath);
			// Width is divided by 8 and height by 6, e.g. 96x96 becomes 12x16. A thumbnail
			// narrower than 8 px or shorter than 6 px gives a zero side, which createScaledBitmap
			// rejects. A path that fails to decode leaves myBitmap null and the cell without a picture.
			Bitmap bitmapsimplesize = myBitmap == null ? null : Bitmap.createScaledBitmap(myBitmap, myBitmap.getWidth()/8, myBitmap.getHeight()/6, true);
			if (myBitmap != null) myBitmap.recycle();
			holder.imageview.setImageBitmap(bitmapsimplesize);

			Log.e("tag", model.path);
			holder.id = position;
			holder.checkbox.setId(position);
			holder.checkbox.setTag(position);
			// The tag and id already point to the new position, so a change event fired by this
			// call on a recycled box refers to the new cell and writes its stored state back.
			holder.checkbox.setChecked(mCheckStates.get(position, false));
			holder.checkbox.setOnCheckedChangeListener(this);

			return convertView;
		}

		public boolean isChecked(int position) 
		{
			System.out.println("ischecked button");

			return mCheckStates.get(position, false);
		}

		public void setChecked(int position, boolean isChecked) 
		{
			mCheckStates.put(position, isChecked);
			System.out.println("setchecked button ");

		}

		public void toggle(int position) 
		{
			// Works on mCheckStates only; it changes neither the checkbox nor selectedimagepaths.
			setChecked(position, !isChecked(position));
			System.out.println("toggel button ");
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{

			// The tag is the boxed position set in getView.
			mCheckStates.put((Integer) buttonView.getTag(), isChecked);
			if(buttonView.isChecked())
			{
				WTDVideo model = list.get(buttonView.getId());
				String imagepath=model.path;
				selectedimagepaths.add(imagepath);
				// Drop duplicate paths
				path_hash_list = new HashSet();
				path_hash_list.addAll(selectedimagepaths);
				selectedimagepaths.clear();
				// Rebuilding from the set drops click order, so the extra sent on OK lists paths
				// in set iteration order.
				selectedimagepaths.addAll(path_hash_list);
				// For example, three checked cells show "(3)selections(s)".
				headretext.setText("("+ selectedimagepaths.size() +")selections(s)");
				System.out.println("afetr checked"+selectedimagepaths);
				if(selectedimagepaths.size() == 0 )
				{
					okbutton.setVisibility(View.INVISIBLE);
					headretext.setText(Bucketname);
				}
				else
				{
					okbutton.setVisibility(View.VISIBLE);
				}
				ischecked_status=true;
			}
			else
			{
				WTDVideo model = list.get(buttonView.getId());
				String imagepath=model.path;
				// Removes one entry, which is enough because the check branch keeps each path at
				// most once.
				selectedimagepaths.remove(imagepath);
				headretext.setText("("+ selectedimagepaths.size() +")selections(s)");
				// With nothing left the header reverts to the bucket name and OK is hidden again.
				if(selectedimagepaths.size() == 0 )
				{
					okbutton.setVisibility(View.INVISIBLE);
					headretext.setText(Bucketname);
				}
				else
				{
					okbutton.setVisibility(View.VISIBLE);
				}
				System.out.println("afetr checked"+selectedimagepaths);
				ischecked_status=false;
			}
		}

	}

	// Dismisses the progress dialog once the countdown finishes
	private class MyCounter extends CountDownTimer
	{


		public MyCounter(long millisInFuture, long countDownInterval) 
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			// pdilog is created in onPreExecute, which always runs before this timer is started.
			pdilog.dismiss();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}

	/**
	 * Attached to each inflated cell with setTag, so a recycled cell reuses its ImageView and
	 * CheckBox without another findViewById.
	 */
	class ViewHolder
	{
		ImageView imageview;
		int id;
		public ImageView imageVewVideo;
		public CheckBox checkbox;
	}


}
