/*
 * Lets the user pick device videos for a vault folder in two stages inside one activity.
 * showAlbums lists the media-store buckets; tapping one calls showVideos, which swaps the layout
 * and lists that bucket's videos, each with a checkbox. The field album records which stage is on
 * screen, and onBackPressed uses it to step back from videos to albums before leaving. Checking
 * boxes fills videopatharray and reveals the OK button, whose intent carries the paths, folder id
 * and name onward. A prefs flag written in onSaveInstanceState and read in onRestart makes a
 * return to this screen pass the lock pattern first.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Two steps in one screen: the device's video albums (media store buckets) with cover, name and
 * count; then the videos of the tapped album with a checkbox each. The checked paths go to
 * ShowVideoListActivity, which stores copies of them in the folder.
 */
public class VideoAlbumListActivity extends Activity {

	/**
	 * Target folder, passed on unchanged to ShowVideoListActivity; it is 20 when the intent has no
	 * "folderid" extra.
	 */
	int folderId;
	String foldername;
	ArrayList<Album> albums = new ArrayList<Album>();
	// The path of each album's first video, at the album's index, for its cover.
	ArrayList<String> albumcovers = new ArrayList<String>();
	/**
	 * Videos of the chosen album, in cursor order; the grid adapter is backed by it, and
	 * onCheckedChanged looks items up by position.
	 */
	ArrayList<GalleryVideo> galleryvideo = new ArrayList<GalleryVideo>();
	/**
	 * Paths checked in the grid, in the order they were checked; its size drives the OK button and
	 * the header text.
	 */
	ArrayList<String> videopatharray = new ArrayList<String>();
	// The album whose videos are shown; null while the album list is shown.
	Album album;
	/**
	 * Both are looked up again on every showVideos, since setContentView replaces the views; the
	 * checkbox listener updates them.
	 */
	Button okbutton;
	TextView headretext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intnt = getIntent();
		folderId = intnt.getIntExtra("folderid", 20);
		foldername = intnt.getStringExtra("foldername");
		showAlbums();
	}

	void showAlbums() {
		// Reset first, so that Back from this stage leaves the activity instead of showing this
		// list again.
		album = null;
		setContentView(R.layout.activity_video_album);
		// Both lists are emptied before the query refills them, so each visit starts from empty
		// lists; they must stay the same length, because the adapter reads a cover by the album's
		// position.
		albums.clear();
		albumcovers.clear();
		// One pass over the device's videos counts them by bucket, in the order of the bucket names.
		Utility.addAlbums(getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Video.Media.DATA }, null, null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME),
				albums, albumcovers);

		ListView albumlist = (ListView) findViewById(R.id.videoalbumlist);
		albumlist.setAdapter(new VideoAlbumAdapter(this, R.layout.wtd_album_item, albums));
		albumlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes albums directly, because the list adapter is backed by that
				// same list.
				showVideos(albums.get(position));
			}
		});
		((Button) findViewById(R.id.backbtn)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	void showVideos(Album chosen) {
		// Set before the layout swap, so Back returns to the albums from now on.
		album = chosen;
		setContentView(R.layout.customizevideogalleryactivity);
		// A new album starts with no videos and no checked paths; the new adapter below also
		// starts with fresh check states.
		galleryvideo.clear();
		videopatharray.clear();
		headretext = (TextView) findViewById(R.id.imagetext_text);
		headretext.setText(album.bucketname);
		okbutton = (Button) findViewById(R.id.selectBtn);
		// Hidden until the first checkbox is ticked.
		okbutton.setVisibility(View.INVISIBLE);

		// Only this bucket's videos are queried, with its id turned into a string for the
		// selection argument. Columns come back in projection order, so index 0 is _ID, 1 the
		// display name and 2 the file path.
		Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
						MediaStore.Video.Media.DATA }, MediaStore.Video.Media.BUCKET_ID + " = ?",
				new String[] { album.bucketid + "" }, null);
		while (cursor.moveToNext()) {
			galleryvideo.add(new GalleryVideo(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();

		GridView videogrid = (GridView) findViewById(R.id.customgalleryvideoGrid);
		videogrid.setAdapter(new GalleryVideoAdapter(this, R.layout.customizevideogalleryactivitylistitem,
				galleryvideo));

		okbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Guards an empty selection, although the button is hidden while nothing is
				// checked.
				if (videopatharray.size() == 0) {
					Toast.makeText(VideoAlbumListActivity.this, "Select video first", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(VideoAlbumListActivity.this, ShowVideoListActivity.class);
					intent.putExtra("all_videopath", videopatharray);
					intent.putExtra("videofolderid", folderId);
					intent.putExtra("foldername", foldername);
					intent.putExtra("iden", "g");
					// If ShowVideoListActivity is already in the task, the screens above it are
					// closed and it is brought back to the top with this intent, and finish then
					// drops this screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}
		});
		((Button) findViewById(R.id.backbtn)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back from an album's videos returns to the albums.
		if (album != null) {
			showAlbums();
			return;
		}
		// Removing the flag lets the folder screen come back without the lock prompt.
		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		SharedPreferences sp = getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		// Only the exact value "save" triggers the prompt; a missing key falls back to "a". For
		// example, the user presses Home, onSaveInstanceState writes "save", and on return this
		// opens the lock with iden "SUB"; the lock screen removes the key once the pattern
		// matches.
		if (sp.getString("your_password_string_key", "a").equals("save")) {
			Intent I = new Intent(VideoAlbumListActivity.this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before the activity can be stopped or
		// killed.
		sp.edit().putString("your_password_string_key", "save").commit();
		super.onSaveInstanceState(outState);
	}

	class VideoAlbumAdapter extends ArrayAdapter<Album> {
		int layoutResourceId;

		public VideoAlbumAdapter(Context context, int layoutResourceId, ArrayList<Album> albums) {
			super(context, layoutResourceId, albums);
			this.layoutResourceId = layoutResourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// Only a missing row is inflated; every field is set again below, so a reused row
			// shows this album.
			if (row == null) {
				row = getLayoutInflater().inflate(layoutResourceId, parent, false);
			}
			// The cover is built from albumcovers at the same position, at micro size, on every
			// bind on the calling thread.
			Album bucket = getItem(position);
			((ImageView) row.findViewById(R.id.album_cover)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(
					albumcovers.get(position), MediaStore.Video.Thumbnails.MICRO_KIND));
			((TextView) row.findViewById(R.id.album_name)).setText(bucket.bucketname);
			((TextView) row.findViewById(R.id.album_count)).setText(bucket.counter + " video(s)");
			return row;
		}
	}

	class GalleryVideoAdapter extends ArrayAdapter<GalleryVideo> implements CompoundButton.OnCheckedChangeListener {
		int layoutResourceId;
		// Checked state by position, so rows reused while scrolling show their own state.
		SparseBooleanArray mCheckStates = new SparseBooleanArray();

		public GalleryVideoAdapter(Context context, int layoutResourceId, ArrayList<GalleryVideo> videos) {
			super(context, layoutResourceId, videos);
			this.layoutResourceId = layoutResourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				row = getLayoutInflater().inflate(layoutResourceId, parent, false);
			}
			GalleryVideo video = getItem(position);
			((ImageView) row.findViewById(R.id.thumbImage)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(
					video.getpath(), MediaStore.Video.Thumbnails.MICRO_KIND));
			((TextView) row.findViewById(R.id.galleryvideoname)).setText(video.getName());
			// The tag carries the row's position, so the one shared listener can find the video it
			// belongs to.
			CheckBox checkbox = (CheckBox) row.findViewById(R.id.itemCheckBox);
			// The listener is taken off while the stored state is set, so rebinding a reused row
			// changes no selection.
			checkbox.setOnCheckedChangeListener(null);
			checkbox.setTag(Integer.valueOf(position));
			checkbox.setChecked(mCheckStates.get(position, false));
			checkbox.setOnCheckedChangeListener(this);
			return row;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The position comes from the tag set in getView, not from where the row sits on
			// screen.
			int position = (Integer) buttonView.getTag();
			mCheckStates.put(position, isChecked);
			String videopath = getItem(position).getpath();
			if (isChecked) {
				videopatharray.add(videopath);
			} else {
				// Removes only the first equal path; each check adds a path once, so this matches
				// the earlier add.
				videopatharray.remove(videopath);
			}
			// Example: checking two videos shows "(2)selections(s)" and the OK button, and
			// unchecking both brings back the album name and hides the button.
			if (videopatharray.size() == 0) {
				okbutton.setVisibility(View.INVISIBLE);
				headretext.setText(album.bucketname);
			} else {
				okbutton.setVisibility(View.VISIBLE);
				headretext.setText("(" + videopatharray.size() + ")selections(s)");
			}
		}
	}
}
