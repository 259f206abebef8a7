/*
 * Lists the device's image albums and opens AndroidCustomGallery for the chosen one, passing along
 * the id and name of the folder the images are meant for. The albums and their cover paths are two
 * parallel lists, filled once in onCreate by Utility.addAlbums, so the cover at index i belongs to
 * the album at i. The screen also shares the app's lock mark: onSaveInstanceState writes "save",
 * onRestart asks for the pattern when the mark is there, and back removes it.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The device's image albums (media-store buckets), each with a cover and its number of images.
 * A tap opens AndroidCustomGallery on that album to pick images for the folder folderid.
 */
public class ImageAlbumListActivity extends Activity {

	ListView albumlist;
	Button backbtn;
	int folderId;
	String foldername;
	ArrayList<Album> albums = new ArrayList<Album>();
	/**
	 * Parallel to albums: coverpaths.get(i) is the cover of albums.get(i), and AlbumAdapter reads
	 * both with the same position.
	 */
	ArrayList<String> coverpaths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wtd_activity_album_list);
		albumlist = (ListView) findViewById(R.id.albumlist);
		backbtn = (Button) findViewById(R.id.backbtn);
		Intent intnt = getIntent();
		// 20 is the fallback when the intent carries no folderid.
		folderId = intnt.getIntExtra("folderid", 20);
		foldername = intnt.getStringExtra("foldername");

		// One Album per bucket, in the order the newest images come; its cover is its newest image.
		String columns[] = { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.DATA };
		// For example, rows (A, a3), (B, b1), (A, a2) give albums A then B with covers a3 and b1
		// and counts 2 and 1.
		Utility.addAlbums(getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, MediaStore.Images.Media.DATE_ADDED + " desc"), albums, coverpaths);

		albumlist.setAdapter(new AlbumAdapter(this, R.layout.wtd_album_item, albums));
		albumlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Album album = albums.get(position);
				Intent intent = new Intent(ImageAlbumListActivity.this, AndroidCustomGallery.class);
				intent.putExtra("album", album);
				intent.putExtra("bucketname", album.bucketname);
				intent.putExtra("folderid", folderId);
				intent.putExtra("foldername", foldername);
				startActivity(intent);
			}
		});
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void onRestart() {
		// The "save" mark is written by onSaveInstanceState as the screen goes to the background,
		// and coming back then opens VerifyLockPatternActivity with iden "SUB". A missing key
		// reads as "a" and skips the check.
		SharedPreferences myPrefs = getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		if (myPrefs.getString("your_password_string_key", "a").equals("save")) {
			Intent I = new Intent(ImageAlbumListActivity.this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		// commit writes at once, so the mark is stored before the app may be stopped in the
		// background.
		sp.edit().putString("your_password_string_key", "save").commit();
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// As AndroidCustomGallery: the folder screen under this one is shown without the lock.
		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE);
		// The removal is committed before super.onBackPressed finishes this activity, so the next
		// screen's onRestart reads the default.
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}

	/**
	 * Declared as an inner class so it can reach the activity's inflater and the coverpaths list.
	 */
	class AlbumAdapter extends ArrayAdapter<Album> {

		int layoutResourceId;

		public AlbumAdapter(Context context, int layoutResourceId, ArrayList<Album> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused without a holder, so the three views are found by id on every call.
			View row = convertView;
			if (row == null) {
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);
			}
			Album album = getItem(position);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 4 decodes a quarter of each side, one sixteenth of the pixels; a
			// 4000x3000 cover is decoded as 1000x750.
			options.inSampleSize = 4;
			((ImageView) row.findViewById(R.id.album_cover))
					.setImageBitmap(BitmapFactory.decodeFile(coverpaths.get(position), options));
			((TextView) row.findViewById(R.id.album_name)).setText(album.bucketname);
			((TextView) row.findViewById(R.id.album_count)).setText(String.valueOf(album.counter));
			return row;
		}
	}
}
