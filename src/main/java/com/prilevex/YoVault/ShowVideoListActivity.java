/*
 * Shows the videos of one vault folder in a grid and lets the user add, share, copy, move and
 * delete them. onCreate reads the folder id from the launching intent and loads that folder's rows
 * and all folder rows through DataBaseHandler. When the intent carries gallery paths, onCreate
 * first copies those files into a DCIM directory and records them. Camera recordings are recorded
 * in onActivityResult. A checkbox adapter fills two parallel lists, selected ids and selected
 * paths, which the share, copy, move and delete handlers read. Most changes end by relaunching the
 * same intent, with the "videovalue" preference telling the new instance to open in checkbox mode.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ShowVideoListActivity extends Activity {
	/**
	 * Source paths received under "all_videopath" when the intent's "iden" is "g"; each is copied
	 * and recorded in onCreate.
	 */
	ArrayList<String> allvideopathfromgallery = new ArrayList<String>();
	Button video_edit_button, okbtn, newfoldersavebutton;
	ImageView imageview1, imageview2, imageview3, imageview4;
	/**
	 * This folder's rows in the order getAllvideo returned them. Both grid adapters and the grid
	 * click handler index into this same list, so a grid position always names the same Video in
	 * all three.
	 */
	ArrayList<Video> videoArryfromdatabase = new ArrayList<Video>();
	GridView gridview;
	DataBaseHandler db;
	private static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 200;
	final Context context = this;
	Dialog dialog, folderdialouge, copyvideodialouge, movevideodialouge,
			addnewfolderdialog;
	/**
	 * Set to true in onCreate and flipped by the edit button. What true means depends on
	 * videovalue: when the screen opened in plain mode, true means the next press switches to
	 * checkboxes; when it opened in checkbox mode, true means the next press switches back to
	 * plain.
	 */
	Boolean selection_button_status;
	LinearLayout linearlayout;
	/**
	 * videofolderid falls back to 20 when the intent has no "videofolderid" extra. numberofvideo
	 * comes from getvideoCount and decides the title count, the empty-state layout and whether
	 * editing is enabled.
	 */
	int videofolderid, numberofvideo;
	String videopathfromgallery, foldername;
	ImageButton videofromgallerybtn, videofromrecordingbtn, selectionbtn,
			addbutton, sharebtn, copybtn, movebtn, deletebtn,
			crossfolderbtn;
	// Output file for video recording
	private Uri fileUri;
	/**
	 * The only type for which getOutputMediaFile builds a file; any other value makes it return
	 * null.
	 */
	public static final int MEDIA_TYPE_VIDEO = 3;
	RelativeLayout addimagelinlayoutview;
	/**
	 * Set by getOutputMediaFile when a capture intent is prepared and read by onActivityResult to
	 * record the recorded file. Being static, it outlives this instance for as long as the process
	 * lives.
	 */
	static String pathfromvideo;
	public static ShowVideoListActivity ActivityContext = null;
	int currentApiVersion;
	SharedPreferences videosharedPref;
	boolean videovalue;
	/**
	 * Paths of the folder currently on screen. It is cleared before the screen is left or rebuilt
	 * and refilled in onCreate.
	 */
	static ArrayList<String> videoarraypath = new ArrayList<String>();
	/**
	 * Static, so the delete handler can reach whichever plain or checkbox adapter was built last,
	 * even if it was built by an earlier instance.
	 */
	static FirstVideoAdapter adapter1;
	static SecondVideoAddapter adapter2;
	/**
	 * Ids of the checked videos. onCheckedChanged adds an id here and its path to sharevideoarrays
	 * together, so index i in both lists refers to the same video. The delete handler and the
	 * move-to-existing and move-to-gallery handlers rely on that pairing.
	 */
	ArrayList<Integer> deletevideoarrlist = new ArrayList<Integer>(100000);
	ArrayList<String> videopatharray = new ArrayList<String>();
	/**
	 * The order of these labels fixes the positions 0 to 3 that the copy dialog's item listener
	 * tests; moveitem is read the same way by the move dialog.
	 */
	String[] copyitem = { "Copy to new album", "Copy to existing album",
			"Copy to gallery", "Cancel" };
	String[] moveitem = { "Move to new album", "Move to existing album",
			"Move to gallery", "Cancel" };
	ArrayAdapter copyadapter, moveadapter;
	/**
	 * PNG bytes of the videomark drawable. They are stored as the image of every folder created by
	 * copy or move to a new album.
	 */
	byte[] folderimageInByte;
	Bitmap singleselectimage, multiselectimage, newfolderimage;
	/**
	 * Boolean object that stays null until the first checkbox is checked. A non-empty selection
	 * list means onCheckedChanged has already set it to true by the time a handler tests it.
	 */
	Boolean ischecked_status;
	EditText newfoldernameforcopy, newfoldernameformove;
	/**
	 * Paths of the checked videos, kept in step with deletevideoarrlist. Share and copy read only
	 * this list.
	 */
	ArrayList<String> sharevideoarrays = new ArrayList<String>();
	/**
	 * All folders, the current one included. folderadapter wraps this list, so a row position in
	 * the folder dialog is an index into it.
	 */
	ArrayList<VideoFolder> folderarray = new ArrayList<VideoFolder>();
	DialougeVideoFolderAddapter folderadapter;
	ListView folderdialougelistview, copyitemlistview, moveitemlistview;
	/**
	 * Destination of the last gallery copy or move. It is a field so the scan broadcast after the
	 * try block can reach the file just written.
	 */
	File fileforcopy,fileformove;
	TextView foldernametext,textview1,textview2;
	/**
	 * "g" means the activity arrived with gallery paths to import. The relaunch after an import
	 * replaces it with "h" so the import does not run twice.
	 */
	String iden;
	ProgressDialog ringProgressDialog;

	private EasyTracker easyTracker = null;
	
	/**
	 * onCreate works in stages: first the hint overlay from a first-visit preference, then the
	 * folder data from DataBaseHandler, then the gallery import when "iden" is "g". After that it
	 * chooses the plain or checkbox adapter from "videovalue" and the video count, and finally it
	 * wires every button.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showvideolistactivity);

		this.easyTracker = EasyTracker.getInstance(this);

		imageview3 = (ImageView) findViewById(R.id.addplusicon);
		addimagelinlayoutview = (RelativeLayout) findViewById(R.id.addimagelinlayout);
		addbutton = (ImageButton) findViewById(R.id.addimagebtn);
		gridview = (GridView) findViewById(R.id.videogridview);
		imageview1 = (ImageView) findViewById(R.id.videoicon);
		imageview2 = (ImageView) findViewById(R.id.arrowiconview);
		imageview4 = (ImageView) findViewById(R.id.arrowiconview2);
		textview1 = (TextView) findViewById(R.id.textView1);
		textview2 = (TextView) findViewById(R.id.textView2);
		okbtn = (Button) findViewById(R.id.button1);

		// The grid stays hidden until the video count is known to be non-zero; the branch for
		// non-empty folders makes it visible.
		gridview.setVisibility(View.INVISIBLE);
		Bitmap img1 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.rsz_video_black);

		imageview1.setImageBitmap(img1);

		Bitmap img2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.rsz_add_new);

		imageview3.setImageBitmap(img2);

		textview1.setText("Click Gallery to \n      add Videos");
		textview2.setText("Click Camera to \n      add Videos");

		videofromgallerybtn = (ImageButton) findViewById(R.id.videofromgallery);

		videofromrecordingbtn = (ImageButton) findViewById(R.id.vodeorecordingbtn);

		// The hint overlay is shown only on the first visit
		SharedPreferences sp = getSharedPreferences("your_videopref", MODE_PRIVATE);
		int myvideoIntValue = sp.getInt("your_video_key", 0);

		// A value of 0 means the key was never written, so this is the first visit. The add
		// controls stay disabled so that only the overlay's OK button responds.
		if (myvideoIntValue == 0) {
			imageview3.setEnabled(false);
			videofromgallerybtn.setEnabled(false);
			videofromrecordingbtn.setEnabled(false);
		}

		if (myvideoIntValue == 1) {
			imageview3.setEnabled(true);
			videofromgallerybtn.setEnabled(true);
			videofromrecordingbtn.setEnabled(true);
			imageview2.setVisibility(View.INVISIBLE);
			imageview4.setVisibility(View.INVISIBLE);
			textview1.setVisibility(View.INVISIBLE);
			textview2.setVisibility(View.INVISIBLE);
			okbtn.setVisibility(View.INVISIBLE);
		}

		// The key is written as 1 straight away, so the overlay does not come back on the next
		// creation even if OK is never pressed.
		SharedPreferences sp1 = getSharedPreferences("your_videopref", MODE_PRIVATE);
		SharedPreferences.Editor editor1 = sp1.edit();
		editor1.putInt("your_video_key", 1);
		editor1.commit();
		
		okbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				imageview2.setVisibility(View.INVISIBLE);
				imageview4.setVisibility(View.INVISIBLE);
				textview1.setVisibility(View.INVISIBLE);
				textview2.setVisibility(View.INVISIBLE);
				okbtn.setVisibility(View.INVISIBLE);
				
				SharedPreferences sp = getSharedPreferences("your_videopref", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("your_video_key", 1);
				editor.commit();
				
				// Relaunching the same intent and finishing rebuilds the screen, now with the
				// preference at 1, so the add controls come up enabled and the overlay hidden.
				Intent intent = getIntent();
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
			} 
		});
		
		db = new DataBaseHandler(this);

		sharelinaerlayout = (LinearLayout) findViewById(R.id.sharelinaerlayout);

		sharebtn = (ImageButton) findViewById(R.id.share);

		copybtn = (ImageButton) findViewById(R.id.copy);
		movebtn = (ImageButton) findViewById(R.id.move);
		deletebtn = (ImageButton) findViewById(R.id.delete);

		video_edit_button = (Button) findViewById(R.id.video_edit_btn);
		foldernametext = (TextView) findViewById(R.id.videos);
		linearlayout = (LinearLayout) findViewById(R.id.linearLayout1);

		copyadapter = new ArrayAdapter<String>(this,
				R.layout.imagecopyoptionlistitem, copyitem);
		moveadapter = new ArrayAdapter<String>(this,
				R.layout.imagemoveoptionlistitem, moveitem);

		// The quality argument of 100 makes no difference for PNG, which is lossless.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		newfolderimage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.videomark);
		newfolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
		folderimageInByte = stream.toByteArray();

		Intent intnt = getIntent();

		iden = intnt.getStringExtra("iden");

		videofolderid = intnt.getIntExtra("videofolderid", 20);
		foldername = intnt.getStringExtra("foldername");

		// The count drives the title and the empty-state choices, while the grid's items come
		// separately from getAllvideo.
		numberofvideo = db.getvideoCount(videofolderid);

		foldernametext.setText(foldername + "(" + numberofvideo + ")");
		System.out.println("///////" + videofolderid);
		Log.d("Image ID:****", String.valueOf(videofolderid));

		for (Video cn : db.getAllvideo(videofolderid)) {
			String log = "ID:" + cn.getvideoID() + " video: "
					+ cn.getvideopath() + " ,videotypeid: "
					+ cn.getvideotypeID();
			Log.d("Result: ", log);

			videoArryfromdatabase.add(cn);

		}

		// The static list is shared with PlayVideoAvtivity: it holds this folder's paths alone
		videoarraypath.clear();
		for (int i = 0; i < videoArryfromdatabase.size(); i++) {
			String videopath = videoArryfromdatabase.get(i)
					.getvideopath();
			videoarraypath.add(videopath);
		}
		// The folder list is loaded once here, before any dialog opens. A folder created by copy
		// or move only shows up after the relaunch.
		for (VideoFolder cn : db.getAllvideoFolders()) {
			String log = "ID:" + cn.getvideofolderID() + " Name: "
					+ cn.getvideofolderName() + " ,Image: "
					+ cn.getvideofolderImage();
			Log.d("Result: ", log);

			folderarray.add(cn);

		}

		folderadapter = new DialougeVideoFolderAddapter(this,
				R.layout.showimagefolderdialouge, folderarray);

		// Import path: the file at each received path is copied byte for byte into
		// DCIM/.myvideovault/, and a row is recorded for the copy rather than for the source. A
		// file that cannot be opened or written is skipped without a row.
		if (iden.equals("g")) {
			Intent i = getIntent();
			allvideopathfromgallery = i
					.getStringArrayListExtra("all_videopath");
			for (String videopath : allvideopathfromgallery) {
				// The timestamp is taken before the copy starts, so it marks when this video's
				// import began.
				Calendar c1 = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss.SSS");
				String curdate1 = df.format(c1.getTime());

				// If the source cannot be opened, FileInputStream throws an IOException, which the
				// outer catch turns into a skip of this path.
				try (FileInputStream instream = new FileInputStream(videopath)) {
					// bif only wraps instream, which the try-with-resources closes.
					BufferedInputStream bif = new BufferedInputStream(instream);

					// Length of the chunk last read
					int numberByte;

					// A fixed buffer carries the file over chunk by chunk
					byte[] byteImage = new byte[8192];

					String dir = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
							+ "/.myvideovault/";
					File newdir = new File(dir);
					newdir.mkdirs();
					// the index keeps the names of files copied in the same millisecond apart
					String filename = "galleryvideo_" + System.currentTimeMillis() + "_" + allvideopathfromgallery.indexOf(videopath) + ".mp4";
					File file = new File(newdir, filename);
					videopathfromgallery = file.getPath();
					if (file.exists()) {

						file.delete();
					}
					try (FileOutputStream out = new FileOutputStream(file)) {
						// Read in the bytes and write them out
						while ((numberByte = bif.read(byteImage)) != -1) {
							out.write(byteImage, 0, numberByte);
						}
						out.flush();
					} catch (Exception e) {
						e.printStackTrace();
						// no row for a video that was not copied
						continue;
					}
				} catch (IOException e) {
					continue;
				}

				// This line is reached only when both the open and the write succeeded.
				// videopathfromgallery holds the path of the new copy.
				db.addvideo(new Video(videopathfromgallery, videofolderid,
						curdate1));
			}

			Toast.makeText(this, "Added!", Toast.LENGTH_SHORT).show();

			Intent intent = getIntent();
			// The extra is changed on the same intent before relaunching, so the new instance
			// skips the import. finish() does not end this onCreate: the handlers below are still
			// wired on this finishing instance.
			intent.putExtra("iden", "h");
			finish();
			startActivity(intent);
			overridePendingTransition(R.anim.refresh1, R.anim.refresh2);

		}
		videofromgallerybtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gotogallery = new Intent(ShowVideoListActivity.this,
						VideoAlbumListActivity.class);
				// The album picker gets the folder id and name so it knows which folder the chosen
				// videos belong to.
				gotogallery.putExtra("folderid", videofolderid);
				gotogallery.putExtra("foldername", foldername);
				startActivity(gotogallery);

			}
		});

		videofromrecordingbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// "b" marks that a recording is being started. onSaveInstanceState reads it to
				// skip arming the lock screen, and onRestart removes it.
				SharedPreferences sp = getSharedPreferences("your_video",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("your_recording_string_key", "b");
				editor.commit();

				Intent intent = new Intent(
						MediaStore.ACTION_VIDEO_CAPTURE);
				// Besides building the Uri, getOutputMediaFileUri stores the file path in
				// pathfromvideo, which onActivityResult records. Request code 1 is the value
				// onActivityResult matches.
				fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
				// set the video file name
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

				// start the Video Capture Intent
				startActivityForResult(intent, 1);

			}
		});

		selectionbtn = (ImageButton) findViewById(R.id.multiselectionbtn);

		selectionbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The shared path list is emptied before returning to the folder list; CLEAR_TOP
				// drops any activities above an existing folder-list instance.
				videoarraypath.clear();

				Intent i = new Intent(ShowVideoListActivity.this,
						VideoFolderAcitvity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.lefttoright,
						R.anim.lefttorightwith);
			}

		});

		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// The position indexes videoArryfromdatabase, the list both adapters display. The
				// player receives this video's id, path and position along with the folder id and
				// name.
				String videopath = videoArryfromdatabase.get(position)
						.getvideopath();
				int videoid = videoArryfromdatabase.get(position).getvideoID();
				System.out.println("before sendin imagespath" + videopath);
				Intent singleviewintent = new Intent(ShowVideoListActivity.this,
						PlayVideoAvtivity.class);
				singleviewintent.putExtra("videopath", videopath);
				singleviewintent.putExtra("imageid", videoid);
				singleviewintent.putExtra("numberofvideo", numberofvideo);
				singleviewintent.putExtra("id", position);
				singleviewintent.putExtra("videofolderid", videofolderid);
				singleviewintent.putExtra("foldername", foldername);

				singleviewintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(singleviewintent);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);

			}

		});

		// "videovalue" is set to true by the share, copy, move and delete handlers just before a
		// relaunch, so the relaunched screen opens with checkboxes. The else branch resets it to
		// false at once, so a later creation opens in plain mode again.
		videosharedPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		videovalue = videosharedPref.getBoolean("videovalue", false);
		if (!videovalue) {
			adapter1 = new FirstVideoAdapter(this,
					R.layout.showvideolistactivityitem, videoArryfromdatabase);
			gridview.setAdapter(adapter1);

			sharelinaerlayout.setVisibility(View.GONE);

			if (numberofvideo == 0) {

				linearlayout.setVisibility(View.VISIBLE);
				addimagelinlayoutview.setVisibility(View.GONE);

			} else {
				linearlayout.setVisibility(View.GONE);
				addimagelinlayoutview.setVisibility(View.VISIBLE);
			}

		} else {

			adapter2 = new SecondVideoAddapter(ShowVideoListActivity.this,
					R.layout.showvideolistactivityitemwithcheckbox,
					videoArryfromdatabase);
			gridview.setAdapter(adapter2);
			sharelinaerlayout.setVisibility(View.VISIBLE);
			linearlayout.setVisibility(View.GONE);
			addimagelinlayoutview.setVisibility(View.GONE);

			videosharedPref = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			Editor editor3 = videosharedPref.edit();
			editor3.putBoolean("videovalue", false);
			editor3.commit();

		}
		// An empty folder overrides the mode chosen above: editing is disabled, the plain adapter
		// is installed and the empty-state layout with the add icons is shown.
		if (numberofvideo == 0) {
			video_edit_button.setEnabled(false);
			imageview1.setVisibility(View.VISIBLE);
			imageview3.setVisibility(View.VISIBLE);
			adapter1 = new FirstVideoAdapter(this,
					R.layout.showvideolistactivityitem, videoArryfromdatabase);
			gridview.setAdapter(adapter1);

			sharelinaerlayout.setVisibility(View.GONE);
			if (numberofvideo == 0) {

				linearlayout.setVisibility(View.VISIBLE);
				addimagelinlayoutview.setVisibility(View.GONE);

			} else {
				linearlayout.setVisibility(View.GONE);
				addimagelinlayoutview.setVisibility(View.VISIBLE);
			}
		} else {
			// With at least one video the placeholder icons are hidden and the grid is shown.
			video_edit_button.setEnabled(true);
			imageview1.setVisibility(View.INVISIBLE);
			imageview3.setVisibility(View.INVISIBLE);
			gridview.setVisibility(View.VISIBLE);

		}

		selection_button_status = true;
		// Each press toggles between the plain and checkbox adapters, each new adapter built over
		// the same list. videovalue is the value read at creation, not the one reset in onCreate.
		// So on a screen opened in checkbox mode, the first press goes to plain, and on a screen
		// opened in plain mode it goes to checkboxes.
		video_edit_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Either way the grid starts unchecked, so no earlier selection stays
				sharevideoarrays.clear();
				deletevideoarrlist.clear();
				if (!videovalue) {
					if (selection_button_status) {
						adapter2 = new SecondVideoAddapter(
								ShowVideoListActivity.this,
								R.layout.showvideolistactivityitemwithcheckbox,
								videoArryfromdatabase);
						// A fresh SecondVideoAddapter starts with empty check states, which
						// matches the lists just cleared.
						gridview.setAdapter(adapter2);

						linearlayout.setVisibility(View.GONE);
						addimagelinlayoutview.setVisibility(View.GONE);
						sharelinaerlayout.setVisibility(View.VISIBLE);

						selection_button_status = false;

					} else {
						adapter1 = new FirstVideoAdapter(
								ShowVideoListActivity.this,
								R.layout.showvideolistactivityitem,
								videoArryfromdatabase);
						gridview.setAdapter(adapter1);

						if (numberofvideo == 0) {

							linearlayout.setVisibility(View.VISIBLE);
							addimagelinlayoutview.setVisibility(View.GONE);

						} else {
							linearlayout.setVisibility(View.GONE);
							addimagelinlayoutview.setVisibility(View.VISIBLE);
						}

						sharelinaerlayout.setVisibility(View.GONE);

						selection_button_status = true;
					}

				}
				if (videovalue) {

					if (selection_button_status) {

						adapter1 = new FirstVideoAdapter(
								ShowVideoListActivity.this,
								R.layout.showvideolistactivityitem,
								videoArryfromdatabase);
						gridview.setAdapter(adapter1);

						if (numberofvideo == 0) {

							linearlayout.setVisibility(View.VISIBLE);
							addimagelinlayoutview.setVisibility(View.GONE);

						} else {
							linearlayout.setVisibility(View.GONE);
							addimagelinlayoutview.setVisibility(View.VISIBLE);
						}

						sharelinaerlayout.setVisibility(View.GONE);

						selection_button_status = false;

					} else {

						adapter2 = new SecondVideoAddapter(
								ShowVideoListActivity.this,
								R.layout.showvideolistactivityitemwithcheckbox,
								videoArryfromdatabase);
						gridview.setAdapter(adapter2);

						linearlayout.setVisibility(View.GONE);
						addimagelinlayoutview.setVisibility(View.GONE);

						sharelinaerlayout.setVisibility(View.VISIBLE);

						selection_button_status = true;
					}

				}

			}

		});

		sharebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The empty-list test comes first; a non-empty list means onCheckedChanged has
				// already set ischecked_status.
				if (sharevideoarrays.size() == 0) {
					Toast.makeText(getApplicationContext(),
							"Select video first ", Toast.LENGTH_SHORT).show();

				} else {
					if (ischecked_status) {
						Intent intent = new Intent();

						intent.setAction(Intent.ACTION_SEND_MULTIPLE);
						intent.putExtra(Intent.EXTRA_SUBJECT,
								"Check out these cool videos! http://share.example/videos");
						intent.setType("video/*");
						ArrayList<Uri> files = new ArrayList<Uri>();
						for (String path : sharevideoarrays) {

							File file = new File(path);
							Uri uri = Uri.fromFile(file);
							files.add(uri);
						}
						intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
								files);

						startActivity(intent);
						// There is no relaunch here, so the true value takes effect at the next
						// creation of this screen, such as the relaunch onRestart makes when the
						// user returns.
						videosharedPref = PreferenceManager
								.getDefaultSharedPreferences(getApplicationContext());
						Editor editor1 = videosharedPref.edit();
						editor1.putBoolean("videovalue", true);
						editor1.commit();
					}

				}
			}

		});

		copybtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (sharevideoarrays.size() == 0) {

					Toast.makeText(getApplicationContext(),
							"Select video first", Toast.LENGTH_SHORT).show();
				} else {

					if (ischecked_status) {

						// The same setup is used for every dialog here: no title, wrap-content
						// size, gravity, and cancel on outside touch. Clearing
						// FLAG_NOT_TOUCH_MODAL makes the dialog window receive touches outside its
						// bounds, which is what lets setCanceledOnTouchOutside dismiss it.
						copyvideodialouge = new Dialog(context,
								android.R.style.Theme_Translucent_NoTitleBar);
						copyvideodialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
						copyvideodialouge
								.setContentView(R.layout.imagecopyoption);
						copyvideodialouge.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
						copyvideodialouge.setCanceledOnTouchOutside(true);
						Window window = copyvideodialouge.getWindow();
						WindowManager.LayoutParams wlp = window.getAttributes();
						wlp.gravity = Gravity.BOTTOM;
						wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
						window.setAttributes(wlp);

						copyitemlistview = (ListView) copyvideodialouge
								.findViewById(R.id.imagecopyoptionlist);

						copyitemlistview.setAdapter(copyadapter);

						copyitemlistview
								.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

										// Copy to a new album asks for a name, creates the folder
										// and adds one row per selected path under the new folder
										// id. No file is duplicated, so two folders then hold rows
										// for the same file. This is why delete and move check how
										// many rows hold a path before removing the file.
										if (position == 0) {
											copyvideodialouge.dismiss();

											addnewfolderdialog = new Dialog(
													context,
													android.R.style.Theme_Translucent_NoTitleBar);
											addnewfolderdialog
													.requestWindowFeature(Window.FEATURE_NO_TITLE);
											addnewfolderdialog
													.setContentView(R.layout.addnewfolder);
											addnewfolderdialog.getWindow()
													.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
											addnewfolderdialog
													.setCanceledOnTouchOutside(true);
											Window window = addnewfolderdialog
													.getWindow();
											WindowManager.LayoutParams wlp = window
													.getAttributes();

											wlp.gravity = Gravity.CENTER;
											wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
											window.setAttributes(wlp);
											addnewfolderdialog.getWindow()
													.setSoftInputMode(
															LayoutParams.SOFT_INPUT_STATE_VISIBLE);
											newfoldernameforcopy = (EditText) addnewfolderdialog
													.findViewById(R.id.foldername);
											crossfolderbtn = (ImageButton) addnewfolderdialog
													.findViewById(R.id.crossfolderbtn);
											crossfolderbtn
													.setOnClickListener(new OnClickListener() {

														@Override
														public void onClick(View v) {
															addnewfolderdialog
																	.dismiss();
														}
													});

											newfoldersavebutton = (Button) addnewfolderdialog
													.findViewById(R.id.newfoldersave);

											// The keyboard action and the save button run the same
											// steps. Returning false leaves the editor's default
											// handling of the action in place.
											newfoldernameforcopy
													.setOnEditorActionListener(new TextView.OnEditorActionListener() {

														@Override
														public boolean onEditorAction(
																TextView v,
																int actionId,
																KeyEvent event) {
															// Enter key or
															// IME "done"
															// action
															if ((event != null
																	&& (event
																			.getKeyCode() == KeyEvent.KEYCODE_ENTER))
															|| (actionId == EditorInfo.IME_ACTION_DONE)) {
																// The dialog is closed before the name is checked,
																// so an empty name ends the flow with a toast and
																// the user must start over.
																addnewfolderdialog
																		.dismiss();
																String foldername = newfoldernameforcopy
																		.getText()
																		.toString();

																if (foldername
																		.equals("")) {
																	Toast.makeText(
																			ShowVideoListActivity.this,
																			"Enter  Folder Name to Continue",
																			Toast.LENGTH_SHORT)
																			.show();

																} else {
																	Log.d("Insert: ",
																			"Inserting ..");

																	// A result of -1 is reported as already existing;
																	// any other value is used as the new folder's id for
																	// the rows added below.
																	int bydefaultfolderid = db
																			.addvideofolder(new VideoFolder(
																					foldername,
																					folderimageInByte));

																	if (bydefaultfolderid == -1) {
																		Toast.makeText(
																				ShowVideoListActivity.this,
																				"Already Exists! ",
																				Toast.LENGTH_SHORT)
																				.show();
																	} else {

																		// Each selected path gets its own row, built with a
																		// timestamp taken at that moment.
																		for (String videopathcopyinnewfolder : sharevideoarrays) {
																			Calendar c1 = Calendar
																					.getInstance();
																			SimpleDateFormat df = new SimpleDateFormat(
																					"yyyy-MM-dd HH:mm:ss.SSS");
																			String curdate1 = df
																					.format(c1.getTime());
																			db.addvideo(new Video(
																					videopathcopyinnewfolder,
																					bydefaultfolderid,
																					curdate1));

																		}

																		Toast.makeText(
																				getApplicationContext(),
																				"Done!",
																				Toast.LENGTH_SHORT)
																				.show();

																		// The intent is relaunched and "videovalue" is
																		// committed while this handler runs. The new
																		// instance's onCreate runs on the main thread after
																		// the handler returns, so it reads true and opens
																		// with checkboxes.
																		Intent intent = getIntent();
																		startActivity(intent);
																		finish();
																		overridePendingTransition(
																				R.anim.refresh1,
																				R.anim.refresh2);

																		videosharedPref = PreferenceManager
																				.getDefaultSharedPreferences(getApplicationContext());
																		Editor editor1 = videosharedPref
																				.edit();
																		editor1.putBoolean(
																				"videovalue",
																				true);
																		editor1.commit();

																	}
																}

															}

															return false;
														}
													});

											newfoldersavebutton
													.setOnClickListener(new OnClickListener() {

														@Override
														public void onClick(
																View v) {

															addnewfolderdialog
																	.dismiss();
															String foldername = newfoldernameforcopy
																	.getText()
																	.toString();
															if (foldername
																	.equals("")) {
																Toast.makeText(
																		ShowVideoListActivity.this,
																		"Enter  Folder Name to Continue",
																		Toast.LENGTH_SHORT)
																		.show();
															} else {
																Log.d("Insert: ",
																		"Inserting ..");

																int bydefaultfolderid = db
																		.addvideofolder(new VideoFolder(
																				foldername,
																				folderimageInByte));

																if (bydefaultfolderid == -1) {
																	Toast.makeText(
																			ShowVideoListActivity.this,
																			"Already Exists! ",
																			Toast.LENGTH_SHORT)
																			.show();
																} else {

																	for (String videopathcopyinnewfolder : sharevideoarrays) {
																		Calendar c1 = Calendar
																				.getInstance();
																		SimpleDateFormat df = new SimpleDateFormat(
																				"yyyy-MM-dd HH:mm:ss.SSS");
																		String curdate1 = df
																				.format(c1.getTime());
																		db.addvideo(new Video(
																				videopathcopyinnewfolder,
																				bydefaultfolderid,
																				curdate1));

																	}

																	Toast.makeText(
																			getApplicationContext(),
																			"Done!",
																			Toast.LENGTH_SHORT)
																			.show();

																	Intent intent = getIntent();
																	startActivity(intent);
																	finish();
																	overridePendingTransition(
																			R.anim.refresh1,
																			R.anim.refresh2);

																	videosharedPref = PreferenceManager
																			.getDefaultSharedPreferences(getApplicationContext());
																	Editor editor1 = videosharedPref
																			.edit();
																	editor1.putBoolean(
																			"videovalue",
																			true);
																	editor1.commit();

																}
															}

														}
													});

											addnewfolderdialog.show();
										}

										// Copy to an existing album lists every folder, including
										// this one, and sends each selected path to the chosen
										// folder.
										if (position == 1) {
											copyvideodialouge.dismiss();
											folderdialouge = new Dialog(
													context,
													android.R.style.Theme_Translucent_NoTitleBar);
											folderdialouge
													.requestWindowFeature(Window.FEATURE_NO_TITLE);
											folderdialouge
													.setContentView(R.layout.customizeimagefolderdialouge);
											folderdialouge.getWindow()
													.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
											folderdialouge
													.setCanceledOnTouchOutside(true);

											Window window = folderdialouge
													.getWindow();
											WindowManager.LayoutParams wlp = window
													.getAttributes();

											wlp.gravity = Gravity.CENTER;
											wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
											window.setAttributes(wlp);

											folderdialougelistview = (ListView) folderdialouge
													.findViewById(R.id.imagefolderlistview);

											folderdialougelistview
													.setAdapter(folderadapter);
											folderdialougelistview
													.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
											folderdialougelistview
													.setItemsCanFocus(true);

											folderdialougelistview
													.setOnItemClickListener(new OnItemClickListener() {

														@Override
														public void onItemClick(
																AdapterView<?> parent,
																View view,
																int position,
																long id) {

															folderdialouge
																	.dismiss();

															// folderadapter wraps folderarray, so the clicked
															// position is the index of the chosen folder there.
															int foldervideoId = folderarray
																	.get(position)
																	.getvideofolderID();

															for (String videopathcopyinnewfolder : sharevideoarrays) {
																Calendar c1 = Calendar
																		.getInstance();
																SimpleDateFormat df = new SimpleDateFormat(
																		"yyyy-MM-dd HH:mm:ss.SSS");
																String curdate1 = df
																		.format(c1
																				.getTime());

																// A result of -1 from addfiltervideo is reported as
																// a duplicate and the path is skipped. Otherwise
																// addvideo is called for it. A toast is shown for
																// each path, so a selection of three shows three
																// toasts.
																if (db
																		.addfiltervideo(new Video(
																				videopathcopyinnewfolder,
																				foldervideoId,
																				curdate1)) == -1) {
																	Toast
																			.makeText(
																					ShowVideoListActivity.this,
																					" A video with this name already exists",
																					Toast.LENGTH_SHORT)
																			.show();

																} else {

																	db
																			.addvideo(new Video(
																					videopathcopyinnewfolder,
																					foldervideoId,
																					curdate1));

																	Toast
																			.makeText(
																					getApplicationContext(),
																					"Done!",
																					Toast.LENGTH_SHORT)
																			.show();
																}

															}

															Intent intent = getIntent();
															startActivity(intent);
															finish();
															overridePendingTransition(
																	R.anim.refresh1,
																	R.anim.refresh2);

															videosharedPref = PreferenceManager
																	.getDefaultSharedPreferences(getApplicationContext());
															Editor editor1 = videosharedPref
																	.edit();
															editor1
																	.putBoolean(
																			"videovalue",
																			true);
															editor1.commit();

														}
													});

											folderdialouge.show();

										}
										// Copy to gallery writes a real copy of each selected file
										// into DCIM/myvideofromvault/ and asks the media scanner
										// to index each new file. The vault rows and files stay as
										// they are.
										if (position == 2) {
											copyvideodialouge.dismiss();
											// The result starts as success and switches to the
											// failure message at the first failed file; the
											// remaining files are still attempted.
											String copyresult = "Done!";

											for (String copyvideopath : sharevideoarrays) {
												try (FileInputStream instream = new FileInputStream(
															copyvideopath)) {
													BufferedInputStream bif = new BufferedInputStream(
															instream);

													// Length of the chunk
													// last read
													int numberByte;

													// A fixed buffer carries
													// the file over chunk by
													// chunk
													byte[] byteImage = new byte[8192];

													String dir = Environment
															.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
															+ "/myvideofromvault/";
													File newdir = new File(dir);
													newdir.mkdirs();
													// The suffix is the path's index in the selection,
													// so the third selected video is named
													// videofromvault_<millis>_2.mp4.
													String filename = "videofromvault_" + System.currentTimeMillis() + "_" + sharevideoarrays.indexOf(copyvideopath) + ".mp4";

													fileforcopy = new File(
															newdir, filename);

													if (fileforcopy.exists()) {

														fileforcopy.delete();
													}
													try (FileOutputStream out = new FileOutputStream(
																fileforcopy)) {
														// Read in the bytes and
														// write them out
														while ((numberByte = bif.read(byteImage)) != -1) {
															out.write(byteImage, 0, numberByte);
														}
														out.flush();
													} catch (Exception e) {
														e.printStackTrace();
														copyresult = "Could not copy all videos";
														continue;
													}
												} catch (IOException e) {
													// nothing was copied to scan
													copyresult = "Could not copy all videos";
													continue;
												}

												// This is reached only after a successful write, so
												// fileforcopy is the file just written.
												// ACTION_MEDIA_SCANNER_SCAN_FILE makes gallery apps
												// see it.
												Intent mediaScanIntent = new Intent(
														Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
												Uri contentUri = Uri
														.fromFile(fileforcopy);
												mediaScanIntent
														.setData(contentUri);
												sendBroadcast(mediaScanIntent);
											}

											Toast.makeText(
													getApplicationContext(),
													copyresult,
													Toast.LENGTH_SHORT)
													.show();

											Intent intent3 = getIntent();
											startActivity(intent3);
											finish();
											overridePendingTransition(
													R.anim.refresh1,
													R.anim.refresh2);

											videosharedPref = PreferenceManager
													.getDefaultSharedPreferences(getApplicationContext());
											Editor editor1 = videosharedPref
													.edit();
											editor1.putBoolean(
													"videovalue", true);
											editor1.commit();

										}
										if (position == 3) {
											copyvideodialouge.dismiss();
										}

									}

								});

						copyvideodialouge.show();
					}

				}
			}

		});

		movebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Move checks the id list, while copy and share check the path list. Both are
				// filled together, so either tells whether something is selected.
				if (deletevideoarrlist.size() == 0) {

					Toast.makeText(getApplicationContext(),
							"Select video first", Toast.LENGTH_SHORT).show();
				} else {
					if (ischecked_status) {

						movevideodialouge = new Dialog(context,
								android.R.style.Theme_Translucent_NoTitleBar);
						movevideodialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
						movevideodialouge.setContentView(R.layout.imagemoveoption);
						movevideodialouge.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
						movevideodialouge.setCanceledOnTouchOutside(true);
						Window window = movevideodialouge.getWindow();
						WindowManager.LayoutParams wlp = window.getAttributes();

						wlp.gravity = Gravity.BOTTOM;
						wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
						window.setAttributes(wlp);

						moveitemlistview = (ListView) movevideodialouge
								.findViewById(R.id.imagemoveoptionlist);

						moveitemlistview.setAdapter(moveadapter);

						moveitemlistview
								.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

										// Move to a new album creates the folder and re-points
										// each selected row to it through updatevideobyId, with a
										// fresh timestamp. The files themselves are not touched.
										if (position == 0) {
											movevideodialouge.dismiss();

											addnewfolderdialog = new Dialog(
													context,
													android.R.style.Theme_Translucent_NoTitleBar);
											addnewfolderdialog
													.requestWindowFeature(Window.FEATURE_NO_TITLE);
											addnewfolderdialog
													.setContentView(R.layout.addnewfolder);
											addnewfolderdialog.getWindow()
													.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
											addnewfolderdialog
													.setCanceledOnTouchOutside(true);
											Window window = addnewfolderdialog
													.getWindow();
											WindowManager.LayoutParams wlp = window
													.getAttributes();

											wlp.gravity = Gravity.CENTER;
											wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
											window.setAttributes(wlp);
											addnewfolderdialog.getWindow()
													.setSoftInputMode(
															LayoutParams.SOFT_INPUT_STATE_VISIBLE);

											newfoldernameformove = (EditText) addnewfolderdialog
													.findViewById(R.id.foldername);
											newfoldersavebutton = (Button) addnewfolderdialog
													.findViewById(R.id.newfoldersave);
											
											crossfolderbtn = (ImageButton) addnewfolderdialog
													.findViewById(R.id.crossfolderbtn);
											crossfolderbtn
													.setOnClickListener(new OnClickListener() {

														@Override
														public void onClick(View v) {
															addnewfolderdialog
																	.dismiss();
														}
													});

											newfoldernameformove
													.setOnEditorActionListener(new TextView.OnEditorActionListener() {

														@Override
														public boolean onEditorAction(
																TextView v,
																int actionId,
																KeyEvent event) {
															// Enter key or
															// IME "done"
															// action
															if ((event != null
																	&& (event
																			.getKeyCode() == KeyEvent.KEYCODE_ENTER))
															|| (actionId == EditorInfo.IME_ACTION_DONE)) {
																addnewfolderdialog
																		.dismiss();
																String foldername = newfoldernameformove
																		.getText()
																		.toString();
																if (foldername
																		.equals("")) {
																	Toast.makeText(
																			ShowVideoListActivity.this,
																			"Enter  Folder Name to Continue",
																			Toast.LENGTH_SHORT)
																			.show();
																} else {
																	Log.d("Insert: ",
																			"Inserting ..");

																	int bydefaultfolderid = db
																			.addvideofolder(new VideoFolder(
																					foldername,
																					folderimageInByte));

																	if (bydefaultfolderid == -1) {
																		Toast.makeText(
																				ShowVideoListActivity.this,
																				"Already Exists! \u00A0",
																				Toast.LENGTH_SHORT)
																				.show();
																	} else {

																		// Only the ids are needed here, since the rows are
																		// updated in place rather than re-added by path.
																		for (Integer movevideoid : deletevideoarrlist) {
																			Calendar c1 = Calendar
																					.getInstance();
																			SimpleDateFormat df = new SimpleDateFormat(
																					"yyyy-MM-dd HH:mm:ss.SSS");
																			String curdate1 = df
																					.format(c1.getTime());
																			db.updatevideobyId(
																					movevideoid,
																					curdate1,
																					bydefaultfolderid);
																		}

																		Toast.makeText(
																				getApplicationContext(),
																				"Done!",
																				Toast.LENGTH_SHORT)
																				.show();

																		Intent intent = getIntent();
																		startActivity(intent);
																		finish();
																		overridePendingTransition(
																				R.anim.refresh1,
																				R.anim.refresh2);

																		videosharedPref = PreferenceManager
																				.getDefaultSharedPreferences(getApplicationContext());
																		Editor editor1 = videosharedPref
																				.edit();
																		editor1.putBoolean(
																				"videovalue",
																				true);
																		editor1.commit();

																	}
																}
															}

															return false;
														}
													});

											newfoldersavebutton
													.setOnClickListener(new OnClickListener() {

														@Override
														public void onClick(
																View v) {
															addnewfolderdialog
																	.dismiss();
															String foldername = newfoldernameformove
																	.getText()
																	.toString();
															if (foldername
																	.equals("")) {
																Toast.makeText(
																		ShowVideoListActivity.this,
																		"Enter  Folder Name to Continue",
																		Toast.LENGTH_SHORT)
																		.show();
															} else {
																Log.d("Insert: ",
																		"Inserting ..");

																int bydefaultfolderid = db
																		.addvideofolder(new VideoFolder(
																				foldername,
																				folderimageInByte));

																if (bydefaultfolderid == -1) {
																	Toast.makeText(
																			ShowVideoListActivity.this,
																			"Already Exists! \u00A0",
																			Toast.LENGTH_SHORT)
																			.show();
																} else {

																	for (Integer movevideoid : deletevideoarrlist) {
																		Calendar c1 = Calendar
																				.getInstance();
																		SimpleDateFormat df = new SimpleDateFormat(
																				"yyyy-MM-dd HH:mm:ss.SSS");
																		String curdate1 = df
																				.format(c1.getTime());
																		db.updatevideobyId(
																				movevideoid,
																				curdate1,
																				bydefaultfolderid);
																	}

																	Toast.makeText(
																			getApplicationContext(),
																			"Done!",
																			Toast.LENGTH_SHORT)
																			.show();

																	Intent intent = getIntent();
																	startActivity(intent);
																	finish();
																	overridePendingTransition(
																			R.anim.refresh1,
																			R.anim.refresh2);

																	videosharedPref = PreferenceManager
																			.getDefaultSharedPreferences(getApplicationContext());
																	Editor editor1 = videosharedPref
																			.edit();
																	editor1.putBoolean(
																			"videovalue",
																			true);
																	editor1.commit();

																}
															}

														}
													});

											addnewfolderdialog.show();
										}

										// Move to an existing album pairs id i with path i. The
										// path is checked against the chosen folder with
										// addfiltervideo, and the row is re-pointed only when the
										// result is not -1.
										if (position == 1) {
											movevideodialouge.dismiss();
											folderdialouge = new Dialog(
													context,
													android.R.style.Theme_Translucent_NoTitleBar);
											folderdialouge
													.requestWindowFeature(Window.FEATURE_NO_TITLE);
											folderdialouge
													.setContentView(R.layout.customizeimagefolderdialouge);
											folderdialouge.getWindow()
													.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
											folderdialouge
													.setCanceledOnTouchOutside(true);

											Window window = folderdialouge
													.getWindow();
											WindowManager.LayoutParams wlp = window
													.getAttributes();

											wlp.gravity = Gravity.CENTER;
											wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
											window.setAttributes(wlp);

											folderdialougelistview = (ListView) folderdialouge
													.findViewById(R.id.imagefolderlistview);

											folderdialougelistview
													.setAdapter(folderadapter);
											folderdialougelistview
													.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
											folderdialougelistview
													.setItemsCanFocus(true);

											folderdialougelistview
													.setOnItemClickListener(new OnItemClickListener() {

														@Override
														public void onItemClick(
																AdapterView<?> parent,
																View view,
																int position,
																long id) {

															folderdialouge
																	.dismiss();

															int foldervideoId = folderarray
																	.get(position)
																	.getvideofolderID();

															for (int i = 0; i < deletevideoarrlist
																	.size(); i++) {
																int movevideoid = deletevideoarrlist
																		.get(i);
																String videopathmoveinnewfolder = sharevideoarrays
																		.get(i);
																Calendar c1 = Calendar
																		.getInstance();
																SimpleDateFormat df = new SimpleDateFormat(
																		"yyyy-MM-dd HH:mm:ss.SSS");
																String curdate1 = df
																		.format(c1
																				.getTime());

																if (db
																		.addfiltervideo(new Video(
																				videopathmoveinnewfolder,
																				foldervideoId,
																				curdate1)) == -1) {
																	Toast
																			.makeText(
																					ShowVideoListActivity.this,
																					"A video with this name already exists",
																					Toast.LENGTH_SHORT)
																			.show();
																} else {

																	db
																			.updatevideobyId(
																					movevideoid,
																					curdate1,
																					foldervideoId);
																	Toast
																			.makeText(
																					getApplicationContext(),
																					"Done!",
																					Toast.LENGTH_SHORT)
																			.show();
																}

															}

															Intent intent = getIntent();
															startActivity(intent);
															finish();
															overridePendingTransition(
																	R.anim.refresh1,
																	R.anim.refresh2);

															videosharedPref = PreferenceManager
																	.getDefaultSharedPreferences(getApplicationContext());
															Editor editor1 = videosharedPref
																	.edit();
															editor1
																	.putBoolean(
																			"videovalue",
																			true);
															editor1.commit();

														}
													});

											folderdialouge.show();

										}
										if (position == 2) {
											movevideodialouge.dismiss();

											// This local handler shadows the field for the rest of
											// this branch.
											DataBaseHandler db = new DataBaseHandler(ShowVideoListActivity.this);
											String moveresult = "Done!";

											// ids and paths of the selection are paired by index
											for (int i = 0; i < deletevideoarrlist.size(); i++) {
												
												String movevideopath = sharevideoarrays.get(i);
												try (FileInputStream instream = new FileInputStream(
															movevideopath)) {
													BufferedInputStream bif = new BufferedInputStream(
															instream);

													// Length of the chunk
													// last read
													int numberByte;

													// A fixed buffer carries
													// the file over chunk by
													// chunk
													byte[] byteImage = new byte[8192];

													String dir = Environment
															.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
															+ "/myvideofromvault/";
													File newdir = new File(dir);
													newdir.mkdirs();
													// The loop index is the name suffix here, where copy
													// to gallery uses indexOf instead. For example, the
													// second selected video becomes
													// videofromvault_<millis>_1.mp4.
													String filename = "videofromvault_"
															+ System
																	.currentTimeMillis()
															+ "_" + i + ".mp4";

													fileformove = new File(newdir,
															filename);

													if (fileformove.exists()) {

														fileformove.delete();
													}
													try (FileOutputStream out = new FileOutputStream(
																fileformove)) {
														// Read in the bytes and
														// write them out
														while ((numberByte = bif.read(byteImage)) != -1) {
															out.write(byteImage, 0, numberByte);
														}
														out.flush();

														// another folder may still hold the same file; the
														// video leaves this folder once its file is in the gallery
														if (db.getallvideofordelete(movevideopath) == 1) {
															new File(movevideopath).delete();
														}
														// The row is removed by id whether or not the file
														// was deleted.
														db.deletevideo(new Video(deletevideoarrlist.get(i)));
													} catch (Exception e) {
														e.printStackTrace();
														moveresult = "Could not move all videos";
														continue;
													}
												} catch (IOException e) {
													// nothing was moved to scan
													moveresult = "Could not move all videos";
													continue;
												}

												// The scan is sent only for files whose write and
												// cleanup finished without an exception.
												Intent mediaScanIntent = new Intent(
														Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
												Uri contentUri = Uri
														.fromFile(fileformove);
												mediaScanIntent
														.setData(contentUri);
												sendBroadcast(mediaScanIntent);
											}

											Toast
													.makeText(
															getApplicationContext(),
															moveresult,
															Toast.LENGTH_SHORT)
													.show();

											Intent intent3 = getIntent();
											startActivity(intent3);
											finish();
											overridePendingTransition(
													R.anim.refresh1,
													R.anim.refresh2);

											videosharedPref = PreferenceManager
													.getDefaultSharedPreferences(getApplicationContext());
											Editor editor1 = videosharedPref
													.edit();
											editor1.putBoolean(
													"videovalue", true);
											editor1.commit();
										}
										if (position == 3) {
											movevideodialouge.dismiss();
										}
									}
								});

						movevideodialouge.show();
					}
				}

			}
		});

		deletebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Delete needs a selection and a confirmation. The dialog cannot be cancelled by
				// Back or an outside touch, so the user must pick YES or NO.
				if (deletevideoarrlist.size() == 0) {

					Toast.makeText(getApplicationContext(),
							"Select video first ", Toast.LENGTH_SHORT).show();
				} else {

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							ShowVideoListActivity.this);
					alertDialog.setTitle("Confirm Delete ?");
					alertDialog
							.setMessage("     Are you sure you want to delete?");
					alertDialog.setIcon(R.drawable.delete);
					alertDialog.setCancelable(false);
					alertDialog.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// The static path list is emptied here and rebuilt by the
									// relaunched onCreate.
									videoarraypath.clear();
									dialog.cancel();
									if (ischecked_status) {

										DataBaseHandler db = new DataBaseHandler(ShowVideoListActivity.this);

										// Each selected id is paired with the path at the same
										// index. The row is always deleted; the file on disk is
										// deleted only when getallvideofordelete returns 1. Any
										// other count, say 2, leaves the file for the other rows
										// that point at it.
										for (int i = 0; i < deletevideoarrlist.size(); i++) {
											int deletevideoid = deletevideoarrlist.get(i);
											String videopath = sharevideoarrays.get(i);
											int countfordelete = db.getallvideofordelete(videopath);
											if(countfordelete==1){
												db.deletevideo(new Video(deletevideoid));
												videoarraypath.remove(videopath);
												System.out.println("adapter1if"+FirstVideoAdapter.data.size());
												System.out.println("adapter2if"+adapter2.data.size());
												File file=new File(videopath);
												file.delete();
												// The relaunch below rebuilds the grid from the
												// database anyway; this only refreshes the current
												// adapter before that.
												adapter1.notifyDataSetChanged();
											}
											else{
											db.deletevideo(new Video(deletevideoid));
											videoarraypath.remove(videopath);
											System.out.println("adapter1else"+FirstVideoAdapter.data.size());
											System.out.println("adapter2else"+adapter2.data.size());
											adapter1.notifyDataSetChanged();
											}
										}
										Toast.makeText(getApplicationContext(),
												"Deleted!", Toast.LENGTH_SHORT)
												.show();
									}
									// The relaunch and the "videovalue" flag happen whether or not
									// anything was deleted, so even this path reopens the screen
									// in checkbox mode.
									Intent intent = getIntent();
									startActivity(intent);
									finish();
									overridePendingTransition(R.anim.refresh1,
											R.anim.refresh2);

									videosharedPref = PreferenceManager
											.getDefaultSharedPreferences(getApplicationContext());
									Editor editor1 = videosharedPref.edit();
									editor1.putBoolean("videovalue", true);
									editor1.commit();

								}
							});

					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});

					alertDialog.show();

				}
			}

		});
		// The plus icon, the add-image strip and the add button each open the same bottom chooser,
		// offering gallery import, camera recording or cancel. The three blocks differ only in
		// which view triggers them.
		imageview3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The window is full width and as tall as its content, and it is placed at the
				// bottom by the gravity set below.
				dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
				dialog.setContentView(R.layout.choser);
				dialog.setCanceledOnTouchOutside(true);

				Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();

				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
				window.setAttributes(wlp);

				Button fromgallery = (Button) dialog
						.findViewById(R.id.fromgallery);
				Button fromcamera = (Button) dialog
						.findViewById(R.id.fromdevice);
				Button cancel = (Button) dialog.findViewById(R.id.cancel);

				fromgallery.setText("From Gallery");
				fromcamera.setText("Video Recording");

				fromgallery.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();

						Intent gotogallery = new Intent(
								ShowVideoListActivity.this, VideoAlbumListActivity.class);

						gotogallery.putExtra("folderid", videofolderid);
						gotogallery.putExtra("foldername", foldername);
						startActivity(gotogallery);

					}
				});

				fromcamera.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();

						SharedPreferences sp = getSharedPreferences("your_video",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("your_recording_string_key", "b");
						editor.commit();

						Intent intent = new Intent(
								MediaStore.ACTION_VIDEO_CAPTURE);
						fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
						// set the video file name
						intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

						// start the Video Capture Intent
						startActivityForResult(intent, 1);

					}
				});

				cancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		addimagelinlayoutview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
				dialog.setContentView(R.layout.choser);
				dialog.setCanceledOnTouchOutside(true);

				Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();

				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
				window.setAttributes(wlp);

				Button fromgallery = (Button) dialog
						.findViewById(R.id.fromgallery);
				Button fromcamera = (Button) dialog
						.findViewById(R.id.fromdevice);
				Button cancel = (Button) dialog.findViewById(R.id.cancel);
				
				fromgallery.setText("From Gallery");
				fromcamera.setText("Video Recording");

				fromgallery.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						Intent gotogallery = new Intent(
								ShowVideoListActivity.this, VideoAlbumListActivity.class);

						gotogallery.putExtra("folderid", videofolderid);
						gotogallery.putExtra("foldername", foldername);
						startActivity(gotogallery);

					}
				});

				fromcamera.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						SharedPreferences sp = getSharedPreferences("your_video",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("your_recording_string_key", "b");
						editor.commit();

						Intent intent = new Intent(
								MediaStore.ACTION_VIDEO_CAPTURE);
						fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
						// set the video file name
						intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

						// start the Video Capture Intent
						startActivityForResult(intent, 1);
					}
				});

				cancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		addbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
				dialog.setContentView(R.layout.choser);
				dialog.setCanceledOnTouchOutside(true);

				Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();

				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
				window.setAttributes(wlp);

				Button fromgallery = (Button) dialog
						.findViewById(R.id.fromgallery);
				Button fromcamera = (Button) dialog
						.findViewById(R.id.fromdevice);
				Button cancel = (Button) dialog.findViewById(R.id.cancel);

				fromgallery.setText("From Gallery");
				fromcamera.setText("Video Recording");

				fromgallery.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						Intent gotogallery = new Intent(
								ShowVideoListActivity.this, VideoAlbumListActivity.class);

						gotogallery.putExtra("folderid", videofolderid);
						gotogallery.putExtra("foldername", foldername);
						startActivity(gotogallery);

					}
				});

				fromcamera.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						SharedPreferences sp = getSharedPreferences("your_video",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("your_recording_string_key", "b");
						editor.commit();

						Intent intent = new Intent(
								MediaStore.ACTION_VIDEO_CAPTURE);
						fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
						// set the video file name
						intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

						// start the Video Capture Intent
						startActivityForResult(intent, 1);
					}
				});

				cancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

	}

	/**
	 * Only request code 1 with RESULT_OK records a row. That row stores pathfromvideo, the file
	 * the camera app was told to write, under this folder. A cancelled or failed recording adds no
	 * row.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// The shared path list is cleared because the relaunch below refills it from the
				// database, now with the new video.
				videoarraypath.clear();
				Calendar c1 = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss.SSS");
				String curdate = df.format(c1.getTime());
				db.addvideo(new Video(pathfromvideo, videofolderid, curdate));

				Toast.makeText(this, "Added!", Toast.LENGTH_SHORT).show();

				Intent intent = getIntent();

				finish();
				startActivity(intent);
				overridePendingTransition(R.anim.refresh1, R.anim.refresh2);

			}
		}

		// This runs for every result, including the case where nothing was recorded.
		overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
	}

	/**
	 * Lists folder names in the existing-album dialog. Each row view is inflated once and then
	 * reused through its ImageHolder tag, so findViewById runs only for new rows.
	 */
	public class DialougeVideoFolderAddapter extends
			ArrayAdapter<VideoFolder> {
		Context context;
		int layoutResourceId;
		ArrayList<VideoFolder> data = new ArrayList<VideoFolder>();

		public DialougeVideoFolderAddapter(Context context,
				int layoutResourceId, ArrayList<VideoFolder> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ImageHolder holder = null;

			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				// pass views to holder
				holder = new ImageHolder();

				holder.txtTitle = (TextView) row
						.findViewById(R.id.dialougefoldername);

				row.setTag(holder);
			} else {
				holder = (ImageHolder) row.getTag();
			}

			VideoFolder picture = data.get(position);

			// Only the name is shown; the folder image bytes are not used in this row.
			holder.txtTitle.setText(picture._videofoldername);

			return row;

		}

		public class ImageHolder {

			TextView txtTitle;

		}

	}

	/**
	 * Plain grid adapter that shows a thumbnail for each video. The static data field is
	 * overwritten by every construction, so it always refers to the list given to the most recent
	 * instance.
	 */
	public static class FirstVideoAdapter extends ArrayAdapter<Video> {
		Context context;
		int layoutResourceId;
		static ArrayList<Video> data = new ArrayList<Video>();

		public FirstVideoAdapter(Context context, int layoutResourceId,
				ArrayList<Video> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			FirstVideoAdapter.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ImageHolder holder = null;

			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new ImageHolder();
				holder.imgIcon = (ImageView) row
						.findViewById(R.id.videoimagewithoutcheckbox);

				row.setTag(holder);
			} else {
				holder = (ImageHolder) row.getTag();
			}

			Video video = data.get(position);

			// The thumbnail is decoded from the video file on every bind, on the calling thread.
			// createVideoThumbnail returns null for a file it cannot decode, and
			// setImageBitmap(null) then leaves the cell empty.
			Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(
					video._videopath, MediaStore.Video.Thumbnails.MINI_KIND);

			holder.imgIcon.setImageBitmap(bmThumbnail);

			return row;

		}

		public class ImageHolder {
			ImageView imgIcon;

		}

	}

	/**
	 * Checkbox grid adapter. It keeps each row's checked state in a SparseBooleanArray keyed by
	 * position, and as the listener on every checkbox it feeds the activity's parallel id and path
	 * selection lists.
	 */
	public class SecondVideoAddapter extends ArrayAdapter<Video> implements
			OnCheckedChangeListener {

		Context context;
		int layoutResourceId;
		ArrayList<Video> data = new ArrayList<Video>();
		SparseBooleanArray mCheckStates;

		public SecondVideoAddapter(Context context, int layoutResourceId,
				ArrayList<Video> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
			// The initial capacity is the item count. Positions never written read as unchecked
			// through the false default below.
			mCheckStates = new SparseBooleanArray(data.size());
		}

		@Override
		public int getCount() {
			return data.size();
		}

		public Video getItem(Video video) {
			return video;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id, which matches the position stored in each
			// checkbox's tag.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ImageHolder holder = null;

			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new ImageHolder();
				holder.checkbox = (CheckBox) row.findViewById(R.id.checkBox);
				holder.imgIcon = (ImageView) row
						.findViewById(R.id.selectedvideoimage);

				row.setTag(holder);

			} else {

				holder = (ImageHolder) row.getTag();
			}
			Video video = data.get(position);

			Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(
					video._videopath, MediaStore.Video.Thumbnails.MICRO_KIND);

			holder.imgIcon.setImageBitmap(bmThumbnail);
			// The id and tag are set to this position before setChecked runs. When a recycled row
			// still carries this adapter as its listener, the callback then reports this row's
			// video, not the previous one.
			holder.imgIcon.setId(position);
			holder.checkbox.setId(position);
			holder.checkbox.setTag(Integer.valueOf(position));
			// Restoring the stored state here can fire onCheckedChanged. The contains check there
			// keeps such a replay from adding an id twice.
			holder.checkbox.setChecked(mCheckStates.get(position, false));
			holder.checkbox.setOnCheckedChangeListener(this);

			return row;
		}

		public boolean isChecked(int position) {

			System.out.println("ischecked button");
			// Positions that were never set count as unchecked.
			return mCheckStates.get(position, false);
		}

		public void setChecked(int position, boolean isChecked) {

			mCheckStates.put(position, isChecked);
			System.out.println("setchecked button ");
		}

		/**
		 * Flips the stored state of one position without touching the view or the selection lists.
		 */
		public void toggle(int position) {

			setChecked(position, !isChecked(position));
			System.out.println("toggel button ");

		}

		/**
		 * The state is always stored under the position held in the tag. On uncheck, the path is
		 * removed by value and the id by a linear search, and the method returns before
		 * ischecked_status is touched. On check, a new id and its path are appended together.
		 */
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			mCheckStates.put((Integer) buttonView.getTag(), isChecked);
			if (!buttonView.isChecked()) {

				Video videoshare = data.get(buttonView.getId());
				String sharevideopath = videoshare._videopath;
				sharevideoarrays.remove(sharevideopath);
				System.out.println("patharray" + sharevideoarrays);

				Video delete = data.get(buttonView.getId());
				int multiplevidioid = delete._videoid;
				System.out.println("after select" + multiplevidioid);

				// Counting down to size-1 and looping while i <= size visits indexes 0 to size-1.
				// For an empty list, size becomes -1 and the loop does not run. Only the first
				// matching id is removed.
				int size = deletevideoarrlist.size();
				size--;

				for (int i = 0; i <= size; i++) {
					System.out.println("hello"
							+ String.valueOf(deletevideoarrlist.get(i)));
					int id = deletevideoarrlist.get(i);
					System.out.println("unchecked id" + multiplevidioid);
					if (id == multiplevidioid) {
						deletevideoarrlist.remove(i);
						break;
					}

				}
				return;
			}

			Video delete = data.get(buttonView.getId());
			int multiplevideoid = delete._videoid;
			System.out.println("after select" + multiplevideoid);
			 
			// An id already selected is not added again; its path goes in at the same index, since
			// delete and move pair them by index
			if (!deletevideoarrlist.contains(multiplevideoid)) {
			deletevideoarrlist.add(multiplevideoid);
			System.out.println("after select" + multiplevideoid);
			System.out.println("after select for delete"
					+ deletevideoarrlist);
			 
			Video videoshare = data.get(buttonView.getId());
			String sharevideopath = videoshare._videopath;
			sharevideoarrays.add(sharevideopath);
			System.out.println("patharray" + sharevideoarrays);
			}
			 
			// It is set on every check, even a replayed one, and is never reset to false by an
			// uncheck.
			ischecked_status = true;
		}

		public class ImageHolder {
			CheckBox checkbox;
			ImageView imgIcon;
		}

	}

	/**
	 * Assigned in onCreate. It holds the share, copy, move and delete bar shown only in checkbox
	 * mode.
	 */
	LinearLayout sharelinaerlayout;

	private static Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));
	}

	/** Create a File for saving a video */
	private static File getOutputMediaFile(int type) {

		File mediaFile = null;

		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
						+ "/.myvideovault/");

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			Toast.makeText(ActivityContext,
					"Failed to create directory MyCameraVideo.",
					Toast.LENGTH_SHORT).show();

			Log.d("MyCameraVideo", "Failed to create directory MyCameraVideo.");

		} else {


			if (type == MEDIA_TYPE_VIDEO) {

				mediaFile = new File(mediaStorageDir.getPath() + File.separator
						+ "VID_" + System.currentTimeMillis() + ".mp4");

				pathfromvideo = mediaFile.getPath();
			}

		}
		return mediaFile;
	}

	/**
	 * Goes back to the folder list explicitly, clearing the shared path list first, instead of
	 * relying on the back stack alone.
	 */
	@Override
	public void onBackPressed() {

		videoarraypath.clear();
		Intent i = new Intent(this, VideoFolderAcitvity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
		super.onBackPressed();
	}

	/**
	 * onRestart first removes the recording marker, so the next trip away from the app arms the
	 * lock again. If onSaveInstanceState left "save" in place, the lock-pattern screen opens with
	 * "iden" set to "SUB". Otherwise the screen relaunches itself to reload from the database. A
	 * missing key reads as "a" and takes the relaunch path.
	 */
	@Override
	protected void onRestart() {

		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("your_video", MODE_PRIVATE);
		settings.edit().remove("your_recording_string_key").commit();

		SharedPreferences sp = getSharedPreferences("your_password_prefs",
				MODE_PRIVATE);

		String x = sp.getString("your_password_string_key", "a");

		if (x.equals("save")) {

			Intent I = new Intent(this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);

		} else {
			Intent intent = getIntent();
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
		}

		super.onRestart();
	}

	/**
	 * Writes "save" so that onRestart shows the lock screen, then removes it again when the
	 * recording marker "b" is present. Leaving for the camera app therefore returns straight to
	 * the grid, while any other departure asks for the pattern.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("your_password_string_key", "save");
		editor.commit();

		SharedPreferences videopref = getSharedPreferences("your_video",
				MODE_PRIVATE);

		String recordingstate = videopref.getString("your_recording_string_key", "f");

		// No lock screen when returning from video recording
		if (recordingstate.equals("b")) {
			SharedPreferences settings = getApplicationContext()
					.getSharedPreferences("your_password_prefs", MODE_PRIVATE);
			settings.edit().remove("your_password_string_key").commit();
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics start and stop are paired with onStart and onStop, so each visible period of
		// the activity is reported once.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
