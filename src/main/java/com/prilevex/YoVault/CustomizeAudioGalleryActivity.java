/*
 * Lists the device's music files from MediaStore as rows with a checkbox each, and returns the
 * checked file paths to the caller. onCreate reads the cursor into parallel name and path lists
 * and builds one GalleryAudio per row. The inner adapter shares songpatharray, headretext and
 * okbutton with the activity; each checkbox change updates that list, and the header and OK button
 * follow its size. A "save" flag in shared preferences, written in onSaveInstanceState, makes
 * onRestart open VerifyLockPatternActivity. The back button and back key remove that flag.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CustomizeAudioGalleryActivity extends Activity
{

	
	/**
	 * Rebuilt on every check so the selected paths hold no duplicates.
	 */
	HashSet path_hash_list;
	Cursor cursor;
	int columnIndex;
	String songpath;
	
	Boolean ischecked_status;
	ArrayAdapter<String> adapter;
	ListView lst;
	/**
	 * names and DATA are parallel: the same index holds the display name and file path of one
	 * cursor row.
	 */
	ArrayList<String> names = new ArrayList<String>();

	ArrayList<String> DATA = new ArrayList<String>();

	/**
	 * Keeps only rows whose IS_MUSIC flag is nonzero.
	 */
	String selection = (MediaStore.Audio.Media.IS_MUSIC + " != 0");

	/**
	 * Selected file paths, written by the adapter's listener and sent back on OK. Order is not
	 * kept, because each check passes the list through a HashSet.
	 */
	ArrayList<String> songpatharray = new ArrayList<String>();
	ArrayList<String> songnamearray = new ArrayList<String>();

	String[] projection = {
  
	MediaStore.Audio.Media._ID,
    MediaStore.Audio.Media.ARTIST,
    MediaStore.Audio.Media.TITLE,
    MediaStore.Audio.Media.DATA,
    MediaStore.Audio.Media.DISPLAY_NAME,
    MediaStore.Audio.Media.DURATION,
    MediaStore.Audio.Media.ALBUM_ID};
	Button backbtn;
	Uri uri;
	int currentApiVersion ;
	ListView listview;
	List<GalleryAudio> galleryaudio;
	Button okbutton;
	TextView headretext, advicetextview;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.customizeaudiogalleryactivity);
		 galleryaudio = new ArrayList<GalleryAudio>();
		backbtn =(Button) findViewById(R.id.backbtn);
		listview =(ListView) findViewById(R.id.listView1);
		okbutton =(Button) findViewById(R.id.OK);
		okbutton.setVisibility(View.INVISIBLE);
		headretext =(TextView) findViewById(R.id.imagetext_text);
		 advicetextview=(TextView) findViewById(R.id.advice);
		headretext.setText("Audio Gallery");
		  uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// managedQuery ties the cursor's lifecycle to this activity.
		cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
		     projection, selection, null, null);

		// With no rows, the advice text is shown and no adapter is set, so the list stays empty.
		if (cursor.getCount() == 0)
		{
			advicetextview.setVisibility(View.VISIBLE);
		}
		else
		{
			advicetextview.setVisibility(View.INVISIBLE);
			// The do-while reads a row before moving, so the cursor must first be placed on row
			// zero.
			cursor.moveToFirst();
			do
			{
				names.add(cursor.getString(cursor
			            .getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));

				DATA.add(cursor.getString(cursor
			            .getColumnIndex(MediaStore.Audio.Media.DATA)));

			}
			while (cursor.moveToNext());
			// The adapter keeps this same list object, so the items added in the loop below are
			// the rows it shows.
			GalleryAudioAdapter adapter = new GalleryAudioAdapter(
					CustomizeAudioGalleryActivity.this,
					R.layout.customizeaudiogallerlistitem, galleryaudio);
			listview.setAdapter(adapter);
		}
		// i walks names in step with DATA, pairing each path with its row's name. Empty lists
		// leave galleryaudio empty.
		int i=0;
		for(String songspath:DATA )
		{
			GalleryAudio items = new GalleryAudio();
			String songsname = names.get(i++);
			items.setpath(songspath);
			items.setName(songsname);
			galleryaudio.add(items);
		}
		
		okbutton.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if(songpatharray.size()==0)
				{
					Toast.makeText(CustomizeAudioGalleryActivity.this, "Select audio first", Toast.LENGTH_SHORT).show();
				}
				else
				{
				Intent intent = new Intent();
				// songpatharray is an ArrayList of Strings, so it goes in as a serializable extra
				// under "all_path".
				intent.putExtra("all_path", songpatharray);
				System.out.println("listarray"+songnamearray	);
				setResult(RESULT_OK, intent);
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
				// Removing the flag means onRestart will not ask for the lock pattern.
				SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs",
		   	            Activity.MODE_PRIVATE);
		   	    SharedPreferences.Editor editor = settings.edit();
		   	    editor.remove("your_password_string_key");
		   	    editor.commit();
			}
		});
		
	}
	@Override
	protected void onRestart()
	{
		SharedPreferences prefs = getSharedPreferences("your_password_prefs",
	          Activity.MODE_PRIVATE);
	      
	      // A missing key yields "a", which never equals "save", so no prompt is shown.
	      String mString = prefs.getString("your_password_string_key", "a");
	      
	      // Ask for the lock pattern again when returning from the background
	      if(mString.equals("save"))
	      {
	      Intent I = new Intent(this,VerifyLockPatternActivity.class);
	  		I.putExtra("iden", "SUB");
	  		startActivity(I);
	      }
	     
	      
		super.onRestart();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Marks that the activity went to the background, which onRestart checks.
		SharedPreferences sp = getSharedPreferences("your_password_prefs", Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString("your_password_string_key", "save");
	    editor.commit();
		super.onSaveInstanceState(outState);
	}
	@Override
	public void onBackPressed() {
		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("your_password_string_key");
		editor.commit();
		super.onBackPressed();
	}
	class GalleryAudioAdapter extends ArrayAdapter<GalleryAudio> implements
	CompoundButton.OnCheckedChangeListener
{
	Boolean ischecked_status;
	/**
	 * Checked state keyed by row position, so it survives view recycling.
	 */
	SparseBooleanArray mCheckStates;
	List<GalleryAudio> galleryaudio = new ArrayList<GalleryAudio>();
	Context context;
	int resourceId;
	public GalleryAudioAdapter (Context context, int resourceId,
			List<GalleryAudio> galleryaudio) 
	{
		super(context, resourceId,galleryaudio);

		this.context = context;
		this.galleryaudio = galleryaudio;
		// The size is only an initial capacity; all entries start absent and read as false.
		mCheckStates = new SparseBooleanArray(galleryaudio.size());
	}

	@Override
	public int getCount() 
	{
		return galleryaudio.size();
	}

	public GalleryAudio getItem(GalleryAudio audio) {
		return audio;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    public class ImageHolder {
       	TextView songname;
      	CheckBox checkbox;
    }
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ImageHolder holder = null;
		// Uses ArrayAdapter's getItem(int). This local hides the list field of the same name.
		GalleryAudio galleryaudio = getItem(position);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (row == null)
		{
			// Inflated only for a new row; the holder is stored as the tag so recycled rows skip
			// findViewById.
			row = mInflater.inflate(R.layout.customizeaudiogallerlistitem, null);
			holder = new ImageHolder();
			holder.songname = (TextView) row.findViewById(R.id.audio_gallery);
			holder.checkbox = (CheckBox) row.findViewById(R.id.gallerycheckbox);
			row.setTag(holder);
		}
		else
		{
			holder = (ImageHolder) row.getTag();
		}
		
		
		holder.songname.setText(galleryaudio.getName());
		// The id and tag carry the position, so onCheckedChanged can find this row's item.
		holder.songname.setId(position);
		holder.checkbox.setId(position);
		holder.checkbox.setTag(Integer.valueOf(position));
		// The listener is this adapter and may still be attached from an earlier binding. If so, a
		// state change here also runs onCheckedChanged, which writes the same value back and adds
		// or removes this row's path.
		holder.checkbox.setChecked(mCheckStates.get(position, false));
		holder.checkbox.setOnCheckedChangeListener(this);
		return row;
	}
		
	public boolean isChecked(int position) {
		System.out.println("ischecked button");
	    return mCheckStates.get(position, false);
	}

	public void setChecked(int position, boolean isChecked) 
	{
		mCheckStates.put(position, isChecked);
	    System.out.println("setchecked button ");
	}
	
	/**
	 * Flips the stored state only; no checkbox or songpatharray is touched.
	 */
	public void toggle(int position) 
	{
	    setChecked(position, !isChecked(position));
	    System.out.println("toggel button ");
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{

		     // The tag is the boxed position set in getView.
		     mCheckStates.put((Integer) buttonView.getTag(), isChecked);
			
			
		        if(buttonView.isChecked())  {
			// getId was set to the position, so it indexes galleryaudio directly.
			GalleryAudio audio = galleryaudio.get(buttonView.getId());
			songpath = audio.getpath();
			System.out.println("selectedpat"+songpath);
			songpatharray.add(songpath);
				
				
			// Drop duplicate paths
			path_hash_list = new HashSet();
			// Example: with [a, b] selected, checking a again gives [a, b, a], and the set turns
			// it back into two paths.
			path_hash_list.addAll(songpatharray);
			songpatharray.clear();
			songpatharray.addAll(path_hash_list);
			
			// The header shows the count, for example "(2)selections(s)". It falls back to the
			// title when the count is zero.
			headretext.setText("(" + songpatharray.size()+")selections(s)");
			if(songpatharray.size()==0)
			{
			
				okbutton.setVisibility(View.INVISIBLE);
				headretext.setText("Audio Gallery");
			}
			else
			{
				okbutton.setVisibility(View.VISIBLE);
			}
			System.out.println("checked" + songpatharray);
			ischecked_status = true; 
		  }
		else {
			GalleryAudio audio = galleryaudio.get(buttonView.getId());
			songpath = audio.getpath();
			// remove drops the first match, and deduplication keeps at most one copy of each path.
			songpatharray.remove(songpath);

			headretext.setText("(" + songpatharray.size()+")selections(s)");
			if(songpatharray.size()==0)
			{
			
				okbutton.setVisibility(View.INVISIBLE);
				headretext.setText("Audio Gallery");
			}
			else
			{
				okbutton.setVisibility(View.VISIBLE);
			}
			System.out.println("uncheckedchecked" + songpatharray);
			ischecked_status = false; 
		}
	}
}
}
