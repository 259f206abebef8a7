/*
 * Lists the audio entries of one album, chosen by the "folderid" and "foldername" intent extras,
 * and lets the user play, add, share, copy, move and delete them. onCreate loads rows from
 * DataBaseHandler into songlistarray, builds every view and listener, and picks between a plain
 * adapter and a checkbox adapter. Checkbox callbacks in SecondAudioAdapter fill two parallel
 * selection lists, ids in deleteaudioidarrlist and paths in shareaudioarrays, which the share,
 * copy, move and delete handlers read. After copy, move or delete the activity relaunches itself
 * from its own intent and sets the "audiovalue" preference to true, so the next onCreate reopens
 * in checkbox mode and clears that flag again. Pick and record results come back through
 * onActivityResult, which stores new rows and relaunches.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * UI state is held in fields because the anonymous listeners created in onCreate read and write it
 * long after onCreate returns. The selection lists in particular are shared between the adapter
 * callbacks and the action buttons.
 */
public class ShowAudioListActivity extends Activity {
	/**
	 * Shows audiofolderarray in the existing-album pickers of both copy and move, which reuse this
	 * one adapter instance.
	 */
	DialogeAudioFolderAdapter folderadapter ;
	ListView folderdialougelistview;
	Dialog folderdialouge ;
	
	Button okbtn;
	AudioListAdapter adapter1;
	SecondAudioAdapter adapter2;
	DataBaseHandler db;
	ImageButton addbutton;
	RelativeLayout addimagelinlayoutview;
	ImageView imageview1, imageview2, imageview3, imageview4;
	Dialog dialog;
	int currentApiVersion;
	LinearLayout linearlayout, sharelinaerlayout;
	TextView foldernametext;
	ListView audiolistview;
	ImageButton audiofromgallerybtn,audiofromrecording, copybtn;
	ImageButton movebtn;
	ImageButton sharebtn;
	ImageButton deletebtn;
	/**
	 * Request code for AudioRecordinActivity; onActivityResult matches it to read the
	 * "audiopathfromcamera" extra.
	 */
	private static final int CAMERA_REQUEST = 1;
	/**
	 * Request code for CustomizeAudioGalleryActivity, whose result carries the chosen paths as the
	 * "all_path" string list.
	 */
	private static final int PICK_FROM_GALLERY = 2;
	String audiopathfromgallery;
	Bitmap newfolderimage;
	/**
	 * PNG bytes of the default audiomark drawable, built once in onCreate and stored as the image
	 * of every album that copy or move creates.
	 */
	byte[] folderimageInByte;
	/**
	 * Edit-button toggle. What true means depends on audiovalue, as traced at the edit listener
	 * below.
	 */
	Boolean selection_button_status;
	ImageButton selectionbtn;
	int audiofolderid, audiocount;
	String foldername;
	Button audio_edit_button, copycancelbtn, copyokbtn;
	ArrayList<String> all_songspath = new ArrayList<String>();
	TextView textview1, textview2;
	ArrayList<String> audionamearray = new ArrayList<String>();
	ArrayList<Audio> songlistarray = new ArrayList<Audio>();
	Dialog moveaudiodialouge;
	ListView moveitemlistview;
	/**
	 * Scratch LinkedHashSet used to drop repeated ids while keeping the order in which rows were
	 * checked.
	 */
	HashSet selectedid_hash_list;
	EditText newfoldernameforcopy, newfoldernameformove;
	Dialog addnewfolderdialog;
	ImageButton crossfolderbtn;
	Button newfoldersavebutton;
	Dialog copyaudiodialouge;
	int selectedfolderid;
	/**
	 * Same role as selectedid_hash_list, but for the selected paths.
	 */
	HashSet selectedpath_hash_list;
	int deleteaudioid;
	/**
	 * Database ids of checked rows in check order. Move and delete pair entry i here with entry i
	 * of shareaudioarrays.
	 */
	ArrayList<Integer> deleteaudioidarrlist = new ArrayList<Integer>();
	ArrayAdapter copyadapter, moveadapter;
	ListView copyitemlistview;
	/**
	 * File paths of checked rows, kept in the same order as deleteaudioidarrlist. Share and copy
	 * read only this list.
	 */
	ArrayList<String> shareaudioarrays = new ArrayList<String>();
	/**
	 * Set to true by the first checkbox check and never set back to false in this class. The
	 * action handlers test it before acting.
	 */
	Boolean ischecked_status;
	ArrayList<Integer> selectedfolderidarray = new ArrayList<Integer>();
	/**
	 * Every audio folder, loaded once in onCreate. A position tapped in the folder picker indexes
	 * this list to get the target folder id.
	 */
	ArrayList<AudioFolder> audiofolderarray = new ArrayList<AudioFolder>();
	String copyaudiopath;
	SharedPreferences audiosharedPref;
	Bitmap singleselectimage, multiselectimage;
	/**
	 * Snapshot of the "audiovalue" preference taken in onCreate. Later writes to the preference do
	 * not change this field, so the edit button keeps the mode logic chosen at creation.
	 */
	boolean audiovalue;
	private EasyTracker easyTracker = null;
/**
 * Activity used as the Context for dialogs built inside listeners, where this would refer to the
 * listener object.
 */
final Context context=this;
	 /**
	  * Labels for the copy sheet. The item-click handler dispatches on positions 0 to 3, so
	  * reordering the labels changes which branch runs.
	  */
	 String[] copyitem = {"Copy to new album","Copy to existing album","Copy to gallery","Cancel"} ;
	 /**
	  * Move counterpart of copyitem, dispatched by position in the same way.
	  */
	 String[] moveitem = {"Move to new album","Move to existing album","Move to gallery","Cancel"} ;
	/**
	 * Builds the whole screen in order: it finds views, prepares the default album image and
	 * option adapters, shows a one-time hint, loads this album's rows and all folders, chooses the
	 * list mode, and then attaches every listener. Later changes to stored rows relaunch the
	 * activity instead of updating these views in place.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showaudiolistactivity);
		easyTracker = EasyTracker.getInstance(this);
 	        	addimagelinlayoutview=(RelativeLayout)findViewById(R.id.addimagelinlayout);
	        	 addbutton = (ImageButton) findViewById(R.id.addimagebtn);
				 imageview3 = (ImageView) findViewById(R.id.addplusicon);
				 audio_edit_button =(Button)findViewById(R.id.audio_edit_btn);
				 linearlayout = (LinearLayout) findViewById(R.id.linearLayout1);
				 sharelinaerlayout = (LinearLayout) findViewById(R.id.sharelinaerlayout);
		
				 audiofromgallerybtn = (ImageButton) findViewById(R.id.audofromgallery);
				 audiofromrecording = (ImageButton)findViewById(R.id.recording);
				
				 audiolistview=(ListView)findViewById(R.id.audiolist);
				 foldernametext = (TextView) findViewById(R.id.Audios);
				 imageview1 = (ImageView) findViewById(R.id.audioicon);
				 sharebtn = (ImageButton) findViewById(R.id.share);
				 copybtn = (ImageButton) findViewById(R.id.copy);
				 movebtn = (ImageButton) findViewById(R.id.move);
				 deletebtn = (ImageButton) findViewById(R.id.delete);
				 // The default album image is encoded once here so the new-album branches of copy
				 // and move can pass the same bytes to AudioFolder.
				 ByteArrayOutputStream stream = new ByteArrayOutputStream();
				 newfolderimage = BitmapFactory.decodeResource(this.getResources(), R.drawable.audiomark);
					// The list starts hidden. It is made visible further down only when the album
					// has at least one row.
					audiolistview.setVisibility(View.INVISIBLE);
			    	newfolderimage.compress(CompressFormat.PNG, 100, stream);
			    	folderimageInByte = stream.toByteArray();
			    	 // Both option adapters wrap fixed string arrays, so the same instances are
			    	 // reused each time the copy or move sheet opens.
			    	 copyadapter = new ArrayAdapter<String>(this, R.layout.audiocopyoptionlistitem, copyitem);
			    	 moveadapter = new ArrayAdapter<String>(this, R.layout.audiocopyoptionlistitem, moveitem);
				    	imageview2 = (ImageView) findViewById(R.id.arrowiconview);
				    	imageview4 = (ImageView) findViewById(R.id.arrowiconview2);
				    	textview1 = (TextView) findViewById(R.id.textView1);
				    	textview2 = (TextView) findViewById(R.id.textView2);
				    
				    	okbtn = (Button) findViewById(R.id.button1);
				    	Bitmap img1 = BitmapFactory.decodeResource(this
								.getResources(), R.drawable.rsz_audio_white);
				    	imageview1.setImageBitmap(img1);

						Bitmap img2 = BitmapFactory.decodeResource(this
								.getResources(), R.drawable.rsz_add_new);
						imageview3.setImageBitmap(img2);
						textview1.setText("Add audio from"+"\n"+"music library");
						textview2.setText("  Click mike to \n  record audio");
						// First-run hint. "your_audio_key" reads 0 until the first visit; that
						// value disables the add controls and leaves the arrows, hint texts and OK
						// button showing. A value of 1 enables the controls and hides the hint.
						SharedPreferences sp = getSharedPreferences("your_audiopref", MODE_PRIVATE);
						int myaudioIntValue = sp.getInt("your_audio_key", 0);
			
						if (myaudioIntValue == 0) {
							imageview3.setEnabled(false);
							audiofromgallerybtn.setEnabled(false);
							audiofromrecording.setEnabled(false);
						}
						if (myaudioIntValue == 1) {
							imageview3.setEnabled(true);
							audiofromgallerybtn.setEnabled(true);
							audiofromrecording.setEnabled(true);
							imageview2.setVisibility(View.INVISIBLE);
							imageview4.setVisibility(View.INVISIBLE);
							textview1.setVisibility(View.INVISIBLE);
							textview2.setVisibility(View.INVISIBLE);
							okbtn.setVisibility(View.INVISIBLE);
						}
						// The key is written as 1 on every creation. The hint therefore shows only
						// on the very first visit, even if OK is never pressed.
						SharedPreferences settings1 = getSharedPreferences("your_audiopref", MODE_PRIVATE);
			            SharedPreferences.Editor editor1 = settings1.edit();
			            editor1.putInt("your_audio_key", 1);
			            editor1.commit();
			            // OK hides the hint, stores the same flag and relaunches the activity, so
			            // the add controls come back enabled.
			            okbtn.setOnClickListener(new OnClickListener(){

							@Override
							public void onClick(View v) {
								imageview2.setVisibility(View.INVISIBLE);
								imageview4.setVisibility(View.INVISIBLE);
								textview1.setVisibility(View.INVISIBLE);
								textview2.setVisibility(View.INVISIBLE);
								okbtn.setVisibility(View.INVISIBLE);
								SharedPreferences sp = getSharedPreferences("your_audiopref", MODE_PRIVATE);
								SharedPreferences.Editor editor = sp.edit();
					            editor.putInt("your_audio_key", 1);
					            editor.commit();	
					            Intent intent = getIntent();
								startActivity(intent);

								finish();
								overridePendingTransition(R.anim.refresh1, R.anim.refresh2);

							}
			            	
			        	});
			    
				 db = new DataBaseHandler(this);
				 
				 Intent intnt=getIntent();
				 // Falls back to folder id 20 when the caller passes no "folderid" extra.
				 audiofolderid=intnt.getIntExtra("folderid",20);
				 foldername = intnt.getStringExtra("foldername");
				 // The count drives the title and every empty-album choice below. For an album
				 // named Songs with 3 rows, the title reads "Songs(3)".
				 audiocount=db.getAudioCount(audiofolderid);
				 foldernametext.setText(foldername+"("+audiocount+")");
				
				System.out.println("///////"+audiofolderid);
				 Log.d("Image ID:****", String.valueOf(audiofolderid));
				 // Each row of this album goes into songlistarray. That list backs both list
				 // adapters, and its positions are the ones used when a row is tapped.
				 for (Audio cn : db.getAllAudio(audiofolderid)) {
					    String log = "ID:" + cn.getaudioID() + " image: "
					            + cn.getAudiopath() + " ,Imagetypeid: " + cn.getaudiotypeID();
					    // Writing Songs to log
					    Log.d("Result: ", log);
					    songlistarray.add(cn);
					}
				  // Folders are loaded for the existing-album pickers. Their order here is the
				  // order the picker shows.
				  for (AudioFolder cn : db.getAllAudioFolders()) {
					    String log = "ID:" + cn.getaudiofolderID() + " Name: "
					            + cn.getaudiofolderName() + " ,Image: " + cn.getaudiofolderImage();
					    // Writing folders to log
					    Log.d("Result: ", log);
					    audiofolderarray.add(cn);
					}
				  folderadapter = new DialogeAudioFolderAdapter(this, R.layout.customizeaudiofolderdialougelistitem, audiofolderarray);
				  audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				  audiovalue = audiosharedPref.getBoolean("audiovalue", false);
					 // Plain mode shows rows without checkboxes and hides the action bar. It shows
					 // the add panel for a non-empty album and the empty-state layout otherwise.
					 if(audiovalue == false){
						 adapter1 = new AudioListAdapter(this, R.layout.showaudiolistwithoutcheckbox, songlistarray);
						 audiolistview.setAdapter(adapter1);
						 sharelinaerlayout.setVisibility(View.GONE);
						 if(audiocount == 0){
								linearlayout.setVisibility(View.VISIBLE);
								addimagelinlayoutview.setVisibility(View.GONE);
							}else{
								linearlayout.setVisibility(View.GONE);
								addimagelinlayoutview.setVisibility(View.VISIBLE);
							}
					 }else{
						 // Checkbox mode is entered only when a previous action set "audiovalue"
						 // to true before relaunching.
						 adapter2 = new SecondAudioAdapter(this, R.layout.showaudiolistwithcheckbox, songlistarray);
						 audiolistview.setAdapter(adapter2);
						 sharelinaerlayout.setVisibility(View.VISIBLE);
							linearlayout.setVisibility(View.GONE);
							addimagelinlayoutview.setVisibility(View.GONE);
							// The flag is cleared straight away, so checkbox mode survives exactly
							// one relaunch. A later plain restart comes back in plain mode.
							audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
							 SharedPreferences.Editor editor3 = audiosharedPref.edit();
				        editor3.putBoolean("audiovalue", false);
				        editor3.commit();
					 }
						
					// An empty album always falls back to plain mode with editing disabled, even
					// if the flag asked for checkbox mode. The inner count test repeats the outer
					// one, so the empty-state layout shows.
					if (audiocount == 0) {
						
						audio_edit_button.setEnabled(false);
						imageview1.setVisibility(View.VISIBLE);
						imageview3.setVisibility(View.VISIBLE);
						adapter1 = new AudioListAdapter(this, R.layout.showaudiolistwithoutcheckbox, songlistarray);
						audiolistview.setAdapter(adapter1);
						sharelinaerlayout.setVisibility(View.GONE);

						if(audiocount == 0){
							linearlayout.setVisibility(View.VISIBLE);
							addimagelinlayoutview.setVisibility(View.GONE);
						}else{
							linearlayout.setVisibility(View.GONE);
							addimagelinlayoutview.setVisibility(View.VISIBLE);
						}
					} else {
						// For a non-empty album, the edit button is enabled and the large
						// empty-state icons are hidden.
						audio_edit_button.setEnabled(true);
						imageview1.setVisibility(View.INVISIBLE);
						imageview3.setVisibility(View.INVISIBLE);
						audiolistview.setVisibility(View.VISIBLE);

					}
					 // Start state for the edit toggle; its meaning is worked through in the
					 // listener below.
					 selection_button_status=true;
					// Toggles between the checkbox list and the plain list. With audiovalue false,
					// the first press (status true) opens checkbox mode and sets status to false,
					// and the next press returns to plain mode and sets it back to true. With
					// audiovalue true, the screen already starts in checkbox mode, so the first
					// press returns to plain mode and the roles of true and false swap.
					audio_edit_button.setOnClickListener(new View.OnClickListener() {

				        @Override
						public void onClick(View v) {	
				        	if(audiovalue == false){
				        		if(selection_button_status){
					        		
									// A fresh SecondAudioAdapter starts with no stored checks, so
									// every row shows unchecked.
									adapter2 = new SecondAudioAdapter(ShowAudioListActivity.this, R.layout.showaudiolistwithcheckbox, songlistarray);
									audiolistview.setAdapter(adapter2);
									linearlayout.setVisibility(View.GONE);
									addimagelinlayoutview.setVisibility(View.GONE);
									sharelinaerlayout.setVisibility(View.VISIBLE);
									selection_button_status=false;
													
							}else{
						
								adapter1 = new AudioListAdapter(ShowAudioListActivity.this, R.layout.showaudiolistwithoutcheckbox, songlistarray);
								audiolistview.setAdapter(adapter1);
								// Leaving checkbox mode clears both selection lists, so a later
								// action cannot work on rows that are no longer shown as checked.
								deleteaudioidarrlist.clear();
								shareaudioarrays.clear();
								if(audiocount == 0){
									linearlayout.setVisibility(View.VISIBLE);
									addimagelinlayoutview.setVisibility(View.GONE);
								}else{
									linearlayout.setVisibility(View.GONE);
									addimagelinlayoutview.setVisibility(View.VISIBLE);
								}
								sharelinaerlayout.setVisibility(View.GONE);
								selection_button_status=true;
					        }
								
				        	}
				        	if(audiovalue == true){
				        	if(selection_button_status){
								adapter1 = new AudioListAdapter(ShowAudioListActivity.this, R.layout.showaudiolistwithoutcheckbox, songlistarray);
								audiolistview.setAdapter(adapter1);
								deleteaudioidarrlist.clear();
								shareaudioarrays.clear();
								if(audiocount == 0){
									linearlayout.setVisibility(View.VISIBLE);
									addimagelinlayoutview.setVisibility(View.GONE);
								}else{
									linearlayout.setVisibility(View.GONE);
									addimagelinlayoutview.setVisibility(View.VISIBLE);
								}
								sharelinaerlayout.setVisibility(View.GONE);
					        	selection_button_status=false;
				
							}else{
								adapter2 = new SecondAudioAdapter(ShowAudioListActivity.this, R.layout.showaudiolistwithcheckbox, songlistarray);
								audiolistview.setAdapter(adapter2);
								linearlayout.setVisibility(View.GONE);
								addimagelinlayoutview.setVisibility(View.GONE);
								sharelinaerlayout.setVisibility(View.VISIBLE);
								selection_button_status=true;
				        	}
				        	}
						
						}
		        	});
				   	
				    	  sharebtn.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if(shareaudioarrays.size() == 0){
										Toast.makeText(getApplicationContext(), "Select audio first", Toast.LENGTH_LONG).show();
									}else
								if(ischecked_status){
									    Intent intent = new Intent();
									    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
									    intent.putExtra(Intent.EXTRA_SUBJECT,"Check out these cool Audios! http://link.example/audios");
									    intent.setType("audio/*");
									    ArrayList<Uri> files = new ArrayList<Uri>();

									    for(String path : shareaudioarrays) {
									        File file = new File(path);
									        Uri uri = Uri.fromFile(file);
									        files.add(uri);
									    }
									    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
									    startActivity(intent);
									  
							  // The flag is set without a relaunch, so checkbox mode returns the
							  // next time this activity is created, for example by the relaunch in
							  // onRestart.
							  audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
							        SharedPreferences.Editor editor = audiosharedPref.edit();
							        editor.putBoolean("audiovalue", true);
							        editor.commit();
					                 }
								}

			  	          });
				    	  // Copy opens a bottom sheet of the four copyitem options. Every branch
				    	  // works from shareaudioarrays, so only paths are copied, never ids.
				    	  copybtn.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if(shareaudioarrays.size() == 0){
										Toast.makeText(getApplicationContext(), "Select audio first", Toast.LENGTH_LONG).show();
									}else
								if(ischecked_status){
								
									// The translucent theme, WRAP_CONTENT size and bottom gravity
									// place the sheet at the bottom edge. Clearing
									// FLAG_NOT_TOUCH_MODAL makes the window take outside touches,
									// which setCanceledOnTouchOutside needs in order to close it.
									copyaudiodialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
						        	copyaudiodialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
						        	copyaudiodialouge.setContentView(R.layout.audiocopyoptionlist);
						        	copyaudiodialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						        	copyaudiodialouge.setCanceledOnTouchOutside(true);
						        	Window window = copyaudiodialouge.getWindow();
						        	WindowManager.LayoutParams wlp = window.getAttributes();
						        	 wlp.gravity = Gravity.BOTTOM;						     
						        	 wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
						        	 window.setAttributes(wlp);
						        	copyitemlistview =(ListView) copyaudiodialouge.findViewById(R.id.audiocopyoptionlist);
						        	copyitemlistview.setAdapter(copyadapter);
						        	copyitemlistview.setOnItemClickListener(new OnItemClickListener() {

						    			@Override
						    			public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
						    				
						        				// Option 0 asks for a new album name in a centred
						        				// dialog with the keyboard shown. It then creates
						        				// the album and copies the selection into it.
						        				if(position == 0){
						        					copyaudiodialouge.dismiss();
						        					addnewfolderdialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
						                    		addnewfolderdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						                    		addnewfolderdialog.setContentView(R.layout.addnewfolder);
						                    		addnewfolderdialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						                    		addnewfolderdialog.setCanceledOnTouchOutside(true);
						                    		Window window = addnewfolderdialog.getWindow();
						                    		WindowManager.LayoutParams wlp = window.getAttributes();
						                    		 wlp.gravity = Gravity.CENTER ;						     
						                    		 wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
						                    		 window.setAttributes(wlp);
						                    		 addnewfolderdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
						                    		newfoldernameforcopy=(EditText)addnewfolderdialog.findViewById(R.id.foldername);
						                    		
						                    		
						                    		crossfolderbtn=(ImageButton)addnewfolderdialog.findViewById(R.id.crossfolderbtn);
						                    		crossfolderbtn.setOnClickListener(new OnClickListener(){

														@Override
														public void onClick(View v) {
															addnewfolderdialog.dismiss();
														}
						                    			
						                    		});
						                    		newfoldersavebutton=(Button)addnewfolderdialog.findViewById(R.id.newfoldersave);
						                    		
						                    		// The keyboard Enter key and the Done action both
						                    		// run the same creation steps as the save button
						                    		// below.
						                    		newfoldernameforcopy.setOnEditorActionListener(new OnEditorActionListener() {
						                    	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						                    	            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
						                    	            	addnewfolderdialog.dismiss();
						                        				
						                        				String foldername = newfoldernameforcopy.getText().toString();
						                        				// An empty name only shows a toast. The dialog is
						                        				// already dismissed, so the user must open it again.
						                        				if(foldername.equals("")){
						                        					Toast.makeText(ShowAudioListActivity.this, "Enter  Folder Name to Continue", Toast.LENGTH_LONG).show();
						                        				}
						                        				else {
						                        					 Log.d("Insert: ", "Inserting ..");
						                        					// Inserting folder
								                        					
						                        					int bydefaultfolderid = db.addaudiofolder(new AudioFolder(foldername,folderimageInByte));
						                        					if(bydefaultfolderid != -1){
						                        					for (String audiopathcopyinnewfolder : shareaudioarrays) {
						                        					
						                        					 // Each path is first checked with addfilteraudio. A
						                        					 // result of -1 is shown as a same-name clash and
						                        					 // that path is skipped; any other result lets
						                        					 // addAudio insert a row with the same path for the
						                        					 // new album.
						                        					 int audiotypeid = db.addfilteraudio(new Audio(audiopathcopyinnewfolder,bydefaultfolderid));
						                        					 if(audiotypeid == -1){
									                        					Toast.makeText(ShowAudioListActivity.this, "An audio with this name already exists", Toast.LENGTH_SHORT).show();
									                        				}else{
									                        					db.addAudio(new Audio(audiopathcopyinnewfolder,bydefaultfolderid));
									                        				}
						                        					}
						                        					Toast.makeText(getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
						               						 	// Relaunching from the current intent reloads this
						               						 	// album, so the counts and the list reflect the
						               						 	// copy.
						               						 	Intent intent = getIntent();
						                							startActivity(intent);
						                							finish();
						                							overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
						                							
						                							// The flag is committed after finish() is requested.
						                							// finish only schedules teardown, so this code still
						                							// runs and the next instance opens in checkbox mode.
						                							audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						                		                    SharedPreferences.Editor editor = audiosharedPref.edit();
						                		                    editor.putBoolean("audiovalue", true);
						                		                    editor.commit();
						                        					 // Returning false here, as at the end of the method,
						                        					 // leaves the editor to run its default action
						                        					 // handling.
						                        					 return false;		
						                        					}
						                							else{
						                							Toast.makeText(ShowAudioListActivity.this, "Already Exists! ", Toast.LENGTH_SHORT).show();	
						                    					}
						                					}
						                                   
						                                }
						                    	            return false;
						                    	        }
						                    	        });
						                    		// Save-button path, identical to the editor-action
						                    		// path above, including the relaunch and the flag.
						                    		newfoldersavebutton.setOnClickListener(new OnClickListener(){

																	@Override
																	public void onClick(View v) {
																		addnewfolderdialog.dismiss();
						                    						
																		String foldername = newfoldernameforcopy.getText().toString();
																		if(foldername.equals("")){
																			Toast.makeText(ShowAudioListActivity.this, "Enter  Folder Name to Continue", Toast.LENGTH_LONG).show();
																		}
																		else {
							                        					 Log.d("Insert: ", "Inserting ..");
							                        					// Inserting folder
									                        					
							                        					int bydefaultfolderid = db.addaudiofolder(new AudioFolder(foldername,folderimageInByte));
							                        					if(bydefaultfolderid != -1){
							                        					for (String audiopathcopyinnewfolder : shareaudioarrays) {
							                        					
							                        					 int audiotypeid = db.addfilteraudio(new Audio(audiopathcopyinnewfolder,bydefaultfolderid));
							                        					 if(audiotypeid == -1){
										                        					Toast.makeText(ShowAudioListActivity.this, "An audio with this name already exists", Toast.LENGTH_SHORT).show();
										                        				}else{
										                        					db.addAudio(new Audio(audiopathcopyinnewfolder,bydefaultfolderid));
										                        				}
							                        					}
							                        					Toast.makeText(getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
							               						 	Intent intent = getIntent();
							                							startActivity(intent);
							                							finish();
							                							overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
							                							
							                							audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
							                		                    SharedPreferences.Editor editor = audiosharedPref.edit();
							                		                    editor.putBoolean("audiovalue", true);
							                		                    editor.commit();
							                		                    return;
							                        					}
							                							else{
							                							Toast.makeText(ShowAudioListActivity.this, "Already Exists! ", Toast.LENGTH_SHORT).show();	
							                					}
						                					}
						                    						}
						                    		
						                    		
						                    		});
						    		                addnewfolderdialog.show();
												
						        				}
						        				// Option 1 lists existing albums; tapping one copies
						        				// each selected path into it.
						        				if(position == 1){
						        				copyaudiodialouge.dismiss();
						        				folderdialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
						        	        	folderdialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
						        	        	folderdialouge.setContentView(R.layout.customizeaudiofolderdialouge);
						        	        	folderdialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						        	        	folderdialouge.setCanceledOnTouchOutside(true);
						        	        	Window window = folderdialouge.getWindow();
						        	        	WindowManager.LayoutParams wlp = window.getAttributes();
						        	        	 wlp.gravity = Gravity.CENTER ;						     
						        	        	 wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
						        	        	 window.setAttributes(wlp);
						        	        	
						        	        	
						        	        	 folderdialougelistview =(ListView) folderdialouge.findViewById(R.id.audifolderlistview);
						        	        	 folderdialougelistview.setAdapter(folderadapter);
						        	        	 // Single choice mode can mark at most one row, but
						        	        	 // the click handler acts on the first tap.
						        	        	 folderdialougelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
						        	   	        folderdialougelistview.setItemsCanFocus(true);
						        	        	
						        	        	 folderdialougelistview.setOnItemClickListener(new OnItemClickListener() {

						        					@Override
						        					public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
						        				
						          				folderdialouge.dismiss();
						          				
						          				
						          				// The tapped position indexes audiofolderarray, the
						          				// same list folderadapter shows, so the two stay
						          				// aligned as long as neither changes while the
						          				// dialog is open.
						          				int folderaudioId = audiofolderarray.get(position).getaudiofolderID();
						          				for (String audiopathcopyinnewfolder : shareaudioarrays) {
						                        	
						          					int audiotypeid = db.addfilteraudio(new Audio(audiopathcopyinnewfolder,folderaudioId));
						                        	
						                        	 if(audiotypeid == -1){
					                        					Toast.makeText(ShowAudioListActivity.this, "An audio with this name already exists", Toast.LENGTH_SHORT).show();
					                        				}else{
					                        					db.addAudio(new Audio(audiopathcopyinnewfolder,folderaudioId));
					                        					// The "Done!" toast is shown once for each inserted
					                        					// path, so copying 3 new paths shows it three times.
					                        					Toast.makeText(getApplicationContext(), "Done! ", Toast.LENGTH_SHORT).show();
					                        					
					                        				}
						          				}
						          				
						          				 Intent intent = getIntent();
				        							startActivity(intent);
				        							finish();
				        							overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
				        							
				        							audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				        		                    SharedPreferences.Editor editor = audiosharedPref.edit();
				        		                    editor.putBoolean("audiovalue", true);
				        		                    editor.commit();
						          				
						        		
						        			 }
						        			});
						        	 		 folderdialouge.show();
						                     
						        				}
						        				
						        				// Option 2 writes a byte copy of each selected file
						        				// to the public Music directory under
						        				// myaudiofromvault. Database rows are left as they
						        				// are.
						        				if(position==2){
						        					copyaudiodialouge.dismiss();
						        					String copyresult = "Done!";
						        					for (String copyaudopath : shareaudioarrays) {
						        						try {
						        							String audioname = new File(copyaudopath).getName();
						        							FileInputStream instream = new FileInputStream(copyaudopath);
						        							BufferedInputStream bif = new BufferedInputStream(instream);
						        							// The buffer is sized from available() and filled by
						        							// a single read call before the stream is closed.
						        							byte[] byteImage1 = new byte[bif.available()];
						        							bif.read(byteImage1);
						        							bif.close();
							        			
						        							String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+"/myaudiofromvault/";
						        							File newdir = new File(dir);
						        							// mkdirs creates the folder on first use and just
						        							// returns false when it already exists.
						        							newdir.mkdirs();
						        							// The name keeps the original file name, followed by
						        							// "-1" and the current time in milliseconds. For
						        							// example, "song.mp3" copied at time 12345 becomes
						        							// "song.mp3-112345.mp3".
						        							String filename = audioname +"-1"+System.currentTimeMillis()+ ".mp3";
						        							File file = new File(newdir, filename);
						        							// A file that already has the generated name is
						        							// removed first, so the write replaces it rather
						        							// than adding to it.
						        							if (file.exists())
						        								file.delete();
						        			
						        							try {
						        								FileOutputStream out = new FileOutputStream(file);
						        								out.write(byteImage1);
						        								out.flush();
						        								out.close();// do not forget to close the stream
						        								
						        			
						        							} catch (Exception e) {
						        								// A failed write changes only the final toast text,
						        								// and the loop carries on with the next path.
						        								e.printStackTrace();
						        								copyresult = "Could not copy all audios";
						        			
						        							}
						        							} catch (IOException e) {
						        								// A failed read, such as a source file that cannot
						        								// be opened, also only changes the toast text; files
						        								// already written stay in place.
						        								copyresult = "Could not copy all audios";
						        							}
						        					}
						        						// One summary toast, "Done!" or "Could not copy all
						        						// audios", is followed by the usual relaunch into
						        						// checkbox mode.
						        						Toast.makeText(getApplicationContext(), copyresult, Toast.LENGTH_SHORT).show();
							               				 Intent intent = getIntent();
						            					startActivity(intent);
						            					finish();
						            					overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
						            					
						            					audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						            		            SharedPreferences.Editor editor = audiosharedPref.edit();
						            		            editor.putBoolean("audiovalue", true);
						            		            editor.commit();
						            			
						        			
						        				}
						        				
						        				// Cancel only closes the sheet, and the current
						        				// selection is kept.
						        				if(position==3){
						        					copyaudiodialouge.dismiss();
						        				}
						    				}
						            	});
						        	        copyaudiodialouge.show();
				    	  }
								
							}
	          });
	   // Move is guarded by the id list rather than the path list. The checkbox callback fills
	   // both lists together.
	   movebtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if(deleteaudioidarrlist.size() == 0){
								Toast.makeText(getApplicationContext(), "Select audio first", Toast.LENGTH_SHORT).show();
							}else
							if(ischecked_status){
															
								moveaudiodialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
								moveaudiodialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
								moveaudiodialouge.setContentView(R.layout.audiomovelist);
								moveaudiodialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
								moveaudiodialouge.setCanceledOnTouchOutside(true);
								Window window = moveaudiodialouge.getWindow();
								WindowManager.LayoutParams wlp = window.getAttributes();
								 wlp.gravity = Gravity.BOTTOM;						     
								 wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
								 window.setAttributes(wlp);
								moveitemlistview =(ListView) moveaudiodialouge.findViewById(R.id.audiomoveyoptionlist);
								moveitemlistview.setAdapter(moveadapter);
								moveitemlistview.setOnItemClickListener(new OnItemClickListener() {

                    			@Override
                    			public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
                    				
                        				// Option 0 creates a new album and reassigns every
                        				// selected id to it with updateaudibyId. The files
                        				// themselves are not touched.
                        				if(position == 0){
                        					moveaudiodialouge.dismiss();
                        					addnewfolderdialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
                                    		addnewfolderdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    		addnewfolderdialog.setContentView(R.layout.addnewfolder);
                                    		addnewfolderdialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                                    		addnewfolderdialog.setCanceledOnTouchOutside(true);
                                    		Window window = addnewfolderdialog.getWindow();
                                    		WindowManager.LayoutParams wlp = window.getAttributes();
                                    		 wlp.gravity = Gravity.CENTER ;						     
                                    		 wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
                                    		 window.setAttributes(wlp);
                                    		 addnewfolderdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                    		newfoldernameformove=(EditText)addnewfolderdialog.findViewById(R.id.foldername);
                                    		
                                    		newfoldersavebutton=(Button)addnewfolderdialog.findViewById(R.id.newfoldersave);
                                    		crossfolderbtn=(ImageButton)addnewfolderdialog.findViewById(R.id.crossfolderbtn);
                                    		crossfolderbtn.setOnClickListener(new OnClickListener(){

												@Override
												public void onClick(View v) {
													addnewfolderdialog.dismiss();
												}
                                    			
                                    		});
                                    		newfoldernameformove.setOnEditorActionListener(new OnEditorActionListener() {
                                    	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    	            // Enter or Done runs the same steps as the save
                                    	            // button below.
                                    	            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
                                    	            	addnewfolderdialog.dismiss();
                                        				
                                        				String foldername = newfoldernameformove.getText().toString();
                                        				if(foldername.equals("")){
                                        					Toast.makeText(ShowAudioListActivity.this, "Enter  Folder Name to Continue", Toast.LENGTH_SHORT).show();
                                        				}
                                        				else {
                                        					 Log.d("Insert: ", "Inserting ..");
                                        					// Inserting folder
                        					
                                        					int bydefaultfolderid = db.addaudiofolder(new AudioFolder(foldername,folderimageInByte));
                                        					// A result of -1 from addaudiofolder is reported as
                                        					// an existing album, and nothing moves.
                                        					if(bydefaultfolderid != -1){
                                        						for(int moveaudioid : deleteaudioidarrlist){
                                        					 db.updateaudibyId(moveaudioid, bydefaultfolderid);
                                        						}
								                        		Toast.makeText(getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
								               						 	Intent intent = getIntent();
								                							startActivity(intent);
								                							finish();
								                							overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
								                							
								                							audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
								                		                    SharedPreferences.Editor editor = audiosharedPref.edit();
								                		                    editor.putBoolean("audiovalue", true);
								                		                    editor.commit();
								                        					 return false;		
                                        					}
                        					else{
                        					Toast.makeText(ShowAudioListActivity.this, "Already Exists! ", Toast.LENGTH_SHORT).show();
                        					}
	
                        					}
                                   
                                }
                    	            return false;
                    	        }
                    	        });
                    		// Save-button path for move, matching the editor-action path above.
                    		newfoldersavebutton.setOnClickListener(new OnClickListener(){

																@Override
																public void onClick(View v) {
																	addnewfolderdialog.dismiss();
																		String foldername = newfoldernameformove.getText().toString();
																		if(foldername.equals("")){
																			Toast.makeText(ShowAudioListActivity.this, "Enter  Folder Name to Continue", Toast.LENGTH_SHORT).show();
																		}
																		else {
							                        					 Log.d("Insert: ", "Inserting ..");
							                        					// Inserting folder
									                        					
							                        				int bydefaultfolderid = db.addaudiofolder(new AudioFolder(foldername,folderimageInByte));
							                        					if(bydefaultfolderid != -1){
							                        						for(int moveaudioid : deleteaudioidarrlist){
							                        					 db.updateaudibyId(moveaudioid, bydefaultfolderid);
							                        						
							                        						}
							                        						Toast.makeText(getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
								               						 	Intent intent = getIntent();
								                							startActivity(intent);
								                							finish();
								                							overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
								                							
								                							audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
								                		                    SharedPreferences.Editor editor = audiosharedPref.edit();
								                		                    editor.putBoolean("audiovalue", true);
								                		                    editor.commit();
								                		                    return;
							                        					
							                        					}
							                        					else{
							                        					Toast.makeText(ShowAudioListActivity.this, "Already Exists! ", Toast.LENGTH_SHORT).show();
							                        					}
						}
                    		
                    		
                    		}});
    		                addnewfolderdialog.show();
						
        				}
        				// Option 1 moves the selection into an existing album picked from the
        				// shared folder list.
        				if(position == 1){
        				moveaudiodialouge.dismiss();
        				folderdialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        	        	folderdialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	        	folderdialouge.setContentView(R.layout.customizeaudiofolderdialouge);
        	        	folderdialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        	        	folderdialouge.setCanceledOnTouchOutside(true);
        	        	Window window = folderdialouge.getWindow();
        	        	WindowManager.LayoutParams wlp = window.getAttributes();
        	        	 wlp.gravity = Gravity.CENTER ;						     
        	        	 wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
        	        	 window.setAttributes(wlp);
        	        	
        	        	 folderdialougelistview =(ListView) folderdialouge.findViewById(R.id.audifolderlistview);
            	        	 folderdialougelistview.setAdapter(folderadapter);
            	        	 folderdialougelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                			 folderdialougelistview.setItemsCanFocus(true);	
            	        	 folderdialougelistview.setOnItemClickListener(new OnItemClickListener() {

            					@Override
            					public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
            				
              				folderdialouge.dismiss();
              				int folderaudioId;
              				folderaudioId = audiofolderarray.get(position).getaudiofolderID();
              				// Entry i of deleteaudioidarrlist is paired with entry i of
              				// shareaudioarrays, so the loop depends on both lists holding the same
              				// rows in the same order. The checkbox callback keeps that order by
              				// adding to, removing from and de-duplicating both lists together.
              				for (int i = 0; i < deleteaudioidarrlist.size(); i++) {
								int moveaudioeid = deleteaudioidarrlist.get(i);
								String audiopathmoveinnewfolder = shareaudioarrays.get(i);
								// A path rejected by addfilteraudio keeps its row in this album.
								// Otherwise updateaudibyId reassigns the row's folder id to the
								// target album.
								int audiotypeid = db.addfilteraudio(new Audio(audiopathmoveinnewfolder,folderaudioId));
								if(audiotypeid == -1){
									Toast.makeText(ShowAudioListActivity.this, "An audio with this name already exists", Toast.LENGTH_SHORT).show();
                				}else{
                					db.updateaudibyId(moveaudioeid, folderaudioId);
                					Toast.makeText(getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
                				}
              				}
              				
              				 Intent intent = getIntent();
		        					startActivity(intent);
		        					finish();
		        					overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
		        
		        					audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		                		    SharedPreferences.Editor editor = audiosharedPref.edit();
		                		    editor.putBoolean("audiovalue", true);
		                		    editor.commit();
              			
            			 }
              				
            		
            			 });
          		
        	     	 	folderdialouge.show();
                     }
        				
        	     // Option 2 exports each file to the public Music folder and then removes it from
        	     // this album. A local handler named db shadows the field for this block.
        	     if(position==2){	
        	     moveaudiodialouge.dismiss();
        	     DataBaseHandler db = new DataBaseHandler(ShowAudioListActivity.this);
        	    
        	     String moveresult = "Done!";
      					for (int i = 0; i < shareaudioarrays.size(); i++) {
      						String moveaudopath = shareaudioarrays.get(i);
      						try {
      							String audioname = new File(moveaudopath).getName();
      							FileInputStream instream = new FileInputStream(moveaudopath);
      							BufferedInputStream bif = new BufferedInputStream(instream);
      							byte[] byteImage1 = new byte[bif.available()];
      							bif.read(byteImage1);
      							bif.close();
  			
      							String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+"/myaudiofromvault/";
      							File newdir = new File(dir);
      							newdir.mkdirs();
      							// Move names differ from copy names by an underscore. For example,
      							// "song.mp3" at time 12345 becomes "song.mp3-1_12345.mp3".
      							String filename = audioname +"-1_"+System.currentTimeMillis()+ ".mp3";
      							File file = new File(newdir, filename);
      							if (file.exists())
      								file.delete();
		  			
      							try {
      								FileOutputStream out = new FileOutputStream(file);
      								out.write(byteImage1);
      								out.flush();
      								out.close();// do not forget to close the stream
	      								
	      						// The file stays while another album still holds it, as on delete; the audio
	      						// leaves this album only once its file is in the gallery.
	      						if (db.getallaudiofordelete(moveaudopath) == 1)
	      							new File(moveaudopath).delete();
	      						db.deleteaudio(new Audio(deleteaudioidarrlist.get(i)));
      			
	      							} catch (Exception e) {
      								// A failure in the write or in the steps after it skips the
      								// row delete for that audio and changes only the toast text.
      								e.printStackTrace();
      								moveresult = "Could not move all audios";
	
      							}
      							} catch (IOException e) {
      								moveresult = "Could not move all audios";
      							}
      						}
      						// A summary toast is followed by a relaunch into checkbox mode, as for
      						// copy.
      						Toast.makeText(getApplicationContext(), moveresult, Toast.LENGTH_SHORT).show();
		            				 Intent intent = getIntent();
			            					startActivity(intent);
			            					finish();
			            					overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
			            					
			            					audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			            		            SharedPreferences.Editor editor = audiosharedPref.edit();
			            		            editor.putBoolean("audiovalue", true);
			            		            editor.commit();
      			
   
        	     }
   				
        				// Cancel closes the sheet and keeps the selection.
        				if(position==3){
        					moveaudiodialouge.dismiss();
        				}
        			}
                });
		        	   moveaudiodialouge.show(); 	   
							
							
						}       
		                    }
				  	      });
				    // Delete asks for confirmation in a non-cancelable alert, so only YES or NO
				    // can close it.
				    deletebtn.setOnClickListener(new View.OnClickListener() {

    	            	
    	                @Override
    	                public void onClick(View v) {
    	                	if(deleteaudioidarrlist.size() == 0){
								Toast.makeText(getApplicationContext(), "Select audio first", Toast.LENGTH_SHORT).show();
							}else
    	                	{
				AlertDialog.Builder alertDialog= new AlertDialog.Builder(ShowAudioListActivity.this);    
			    alertDialog.setTitle("Confirm Delete ?");              	 
	            alertDialog.setMessage("     Are you sure you want to delete?");  
	            alertDialog.setIcon(R.drawable.delete);
	            alertDialog.setCancelable(false);
	            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {  
		        @Override  
			    public void onClick(DialogInterface dialog,int which) {  
		        dialog.cancel();  
		        // Like move, the loop pairs id i with path i and relies on the two selection lists
		        // sharing one order.
		        if(ischecked_status){
					DataBaseHandler db = new DataBaseHandler(ShowAudioListActivity.this);
					for (int i = 0; i < deleteaudioidarrlist.size(); i++) {
						int deleteaudioid = deleteaudioidarrlist.get(i);
						String audiopath = shareaudioarrays.get(i);
						// getallaudiofordelete returns a count for this path. Only when the count
						// is 1 is the file removed along with the row. With a count of 2, as after
						// copying the audio to another album, only this row is deleted.
						int countfordelete = db.getallaudiofordelete(audiopath);
						if(countfordelete == 1){
							db.deleteaudio(new Audio(deleteaudioid));
							File file = new File(audiopath);
							file.delete();     		
						}
               else{
            	   db.deleteaudio(new Audio(deleteaudioid));
               }      		
						}
   
					}
	            		// The album then reloads in checkbox mode, and the new instance starts
	            		// with empty selection lists.
	            		Toast.makeText(getApplicationContext(), "Deleted!", Toast.LENGTH_SHORT).show();
	            				Intent intent = getIntent();
						startActivity(intent);
						finish();
						overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
						
						audiosharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			            SharedPreferences.Editor editor = audiosharedPref.edit();
			            editor.putBoolean("audiovalue", true);
			            editor.commit();
	            		
	            	}
            });
  
      
	            // NO only closes the alert, and the selection is kept.
	            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {  
	                @Override  
	                  public void onClick(DialogInterface dialog, int which) {  
	                    dialog.cancel();  
	                  }  
	                 });  
	  
	                 alertDialog.show();
    	                	}
	                }
	            });
				 

					// Opens the custom picker. The chosen paths come back in onActivityResult
					// under PICK_FROM_GALLERY.
					audiofromgallerybtn.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							Intent gotogallery=new Intent(ShowAudioListActivity.this, CustomizeAudioGalleryActivity.class);   
							startActivityForResult(gotogallery, PICK_FROM_GALLERY);
						}
					   	
					});
			 
					// Opens the recorder. Its saved path comes back under CAMERA_REQUEST.
					audiofromrecording.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ShowAudioListActivity.this, AudioRecordinActivity.class);
							startActivityForResult(intent, CAMERA_REQUEST);
						}
						   	
			    	});
				 

				
				 // Returns to the album list and finishes this screen with a slide animation.
				 selectionbtn = (ImageButton)findViewById(R.id.multiselectionbtn);
			    	  selectionbtn.setOnClickListener(new View.OnClickListener() {

			                public void onClick(View v) {
			                	Intent i = new Intent(ShowAudioListActivity.this,AudioFolderActivity.class);
					            startActivity(i);
					            finish();
					            overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
			            	}
			          });
					
	
				
				 // Tapping a row opens the player with that row's path, position, folder id and
				 // folder name, then finishes this screen. Position i indexes songlistarray, which
				 // both adapters display in the same order.
				 audiolistview.setOnItemClickListener(new OnItemClickListener() {
					 
							public void onItemClick(AdapterView<?> a, View v, int i,
		    						long id) {
		    					String audiopath = songlistarray.get(i).getAudiopath();
		    					System.out.println("for play" + audiopath);
		    					 Intent playintent = new Intent(ShowAudioListActivity.this,PlayAudioActivity.class);
		                         playintent.putExtra("audiopath", audiopath);
		                         playintent.putExtra("position", i);
		                         playintent.putExtra("folderid", audiofolderid);
		                         playintent.putExtra("foldername", foldername);
		                         // If a player instance already sits in the task, CLEAR_TOP
		                         // removes the activities above it instead of stacking another
		                         // player.
		                         playintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		                         startActivity(playintent);		                         
		                         finish();
		                         overridePendingTransition(R.anim.righttoleft,R.anim.stable);
		    				}
		    			});
			
				 
				 
				 // The plus icon, the add panel and the add button all open the same bottom
				 // chooser between the picker and the recorder.
				 imageview3.setOnClickListener(new OnClickListener() {

	  				 
						public void onClick(View v) {
	    					dialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
							  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						      dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						      dialog.setContentView(R.layout.choser);
						      dialog.setCanceledOnTouchOutside(true);
						      Window window = dialog.getWindow();
						      WindowManager.LayoutParams wlp = window.getAttributes();
						      wlp.gravity = Gravity.BOTTOM;						     
						      wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
						      window.setAttributes(wlp);
						      Button fromgallery = (Button) dialog.findViewById(R.id.fromgallery);
						      Button fromcamera = (Button) dialog.findViewById(R.id.fromdevice);
						      Button cancel = (Button) dialog.findViewById(R.id.cancel);
						      // The shared chooser layout is relabelled for audio sources.
						      fromgallery.setText("From playlist(s)");
						      fromcamera.setText("From Recording(s)");
						      fromgallery.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {
									dialog.dismiss();
										Intent gotogallery=new Intent(ShowAudioListActivity.this, CustomizeAudioGalleryActivity.class);   
										startActivityForResult(gotogallery, PICK_FROM_GALLERY);
								}
						    	  
						      });
						 
						      fromcamera.setOnClickListener(new OnClickListener() {
							    	 
						    	    @Override
						    		public void onClick(View v) {
						    	    	dialog.dismiss();
						    	    	Intent intent = new Intent(ShowAudioListActivity.this, AudioRecordinActivity.class);
										startActivityForResult(intent, CAMERA_REQUEST);
						    	    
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
				 
				 
				 // Same chooser as the plus icon, opened from the add panel shown for a non-empty
				 // album in plain mode.
				 addimagelinlayoutview.setOnClickListener(new OnClickListener() {

	  				 
						public void onClick(View v) {
	    					dialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
							  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						      dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						      dialog.setContentView(R.layout.choser);
						      dialog.setCanceledOnTouchOutside(true);
						      Window window = dialog.getWindow();
						      WindowManager.LayoutParams wlp = window.getAttributes();
						      wlp.gravity = Gravity.BOTTOM;						     
						      wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
						      window.setAttributes(wlp);
						      Button fromgallery = (Button) dialog.findViewById(R.id.fromgallery);
						      Button fromcamera = (Button) dialog.findViewById(R.id.fromdevice);
						      Button cancel = (Button) dialog.findViewById(R.id.cancel);
						      fromgallery.setText("From playlist(s)");
						      fromcamera.setText("From Recording(s)");
						      fromgallery.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {
									dialog.dismiss();
										Intent gotogallery=new Intent(ShowAudioListActivity.this, CustomizeAudioGalleryActivity.class);   
										startActivityForResult(gotogallery, PICK_FROM_GALLERY);
								}
						    	  
						      });
						 
						      fromcamera.setOnClickListener(new OnClickListener() {
							    	 
						    	    @Override
						    		public void onClick(View v) {
						    	    	dialog.dismiss();
						    	    	Intent intent = new Intent(ShowAudioListActivity.this, AudioRecordinActivity.class);
										startActivityForResult(intent, CAMERA_REQUEST);
						    	    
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
			 
			 // Same chooser again, opened from the add button.
			 addbutton.setOnClickListener(new OnClickListener() {

  				 
				public void onClick(View v) {
    					dialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
						  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					      dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					      dialog.setContentView(R.layout.choser);
					      dialog.setCanceledOnTouchOutside(true);
					      Window window = dialog.getWindow();
					      WindowManager.LayoutParams wlp = window.getAttributes();
					      wlp.gravity = Gravity.BOTTOM;						     
					      wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;	
					      window.setAttributes(wlp);
					      Button fromgallery = (Button) dialog.findViewById(R.id.fromgallery);
					      Button fromcamera = (Button) dialog.findViewById(R.id.fromdevice);
					      Button cancel = (Button) dialog.findViewById(R.id.cancel);
					      fromgallery.setText("From playlist(s)");
					      fromcamera.setText("From Recording(s)");
					      fromgallery.setOnClickListener(new OnClickListener() {

							public void onClick(View v) {
								dialog.dismiss();
									Intent gotogallery=new Intent(ShowAudioListActivity.this, CustomizeAudioGalleryActivity.class);   
									startActivityForResult(gotogallery, PICK_FROM_GALLERY);
							}
					    	  
					      });
					 
					      fromcamera.setOnClickListener(new OnClickListener() {
						    	 
					    	    @Override
					    		public void onClick(View v) {
					    	    	dialog.dismiss();
					    	    	Intent intent = new Intent(ShowAudioListActivity.this, AudioRecordinActivity.class);
									startActivityForResult(intent, CAMERA_REQUEST);
					    	    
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
 * Handles picker and recorder results. Any other request code, or a result other than RESULT_OK,
 * does nothing.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
		// The recorder's file is stored by its path without being copied.
		String audiopathfromcamrea = data.getStringExtra("audiopathfromcamera");
		System.out.println("path of camera image" + audiopathfromcamrea);
		db.addAudio(new Audio(audiopathfromcamrea, audiofolderid));
		Toast.makeText(getApplicationContext(), "Added!", Toast.LENGTH_SHORT).show();
		Intent intent = getIntent();
		// Here finish is called before startActivity, unlike the other relaunches; both orders
		// start a fresh instance from the same intent.
		finish();
		startActivity(intent);
		overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
		
		} else if (requestCode == PICK_FROM_GALLERY && resultCode ==RESULT_OK) {
		// Each picked file is copied byte for byte into the app's private files directory under
		// .myaudiovault. The database then stores the copy's path, not the original's.
		all_songspath = data.getStringArrayListExtra("all_path");
		String addresult = "Added!";
		for (int i = 0; i < all_songspath.size(); i++) {
			String songspath =  all_songspath.get(i);
		    String songname = new File(songspath).getName();
		    try {
				FileInputStream instream = new FileInputStream(songspath);
				BufferedInputStream bif = new BufferedInputStream(instream);
				// Uses the same single-read buffer approach as the gallery export.
				byte[] byteImage1 = new byte[bif.available()];
				bif.read(byteImage1);
				bif.close();
	
				String dir = getFilesDir()+"/.myaudiovault/";
				File newdir = new File(dir);
				newdir.mkdirs();
				// The index keeps apart songs of the same name stored within the same millisecond.
				String filename = songname +System.currentTimeMillis()+ "_" + i + ".mp3";
				// For "a.mp3" as the third pick (i = 2) at time 500, the stored file is named
				// "a.mp3500_2.mp3".
				File file = new File(newdir, filename);
				// The path is kept in a field and read right after the write to build the row.
				audiopathfromgallery=file.getPath();
				if (file.exists())
					file.delete();

				try {
					FileOutputStream out = new FileOutputStream(file);
					out.write(byteImage1);
					out.flush();
					out.close();// do not forget to close the stream
					// The row is added only after a successful write, so a failed copy leaves no
					// entry for that song.
					db.addAudio(new Audio(audiopathfromgallery, audiofolderid));

				} catch (Exception e) {
					e.printStackTrace();
					addresult = "Could not add all audios";

				}
				} catch (IOException e) {
					addresult = "Could not add all audios";
				}
		}
		// A single toast reports the whole batch. The album then reloads in plain mode, since this
		// branch leaves the flag unset.
		Toast.makeText(getApplicationContext(), addresult, Toast.LENGTH_SHORT).show();
		Intent intent = getIntent();
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.refresh1, R.anim.refresh2);

		}
	}

/**
 * Resolves a content Uri to a file path through the MediaStore DATA column, reading the first row
 * of a managed cursor.
 */
public String getPath(Uri uri) {
	String[] projection = { MediaStore.MediaColumns.DATA };
	Cursor cursor = managedQuery(uri, projection, null, null, null);
	int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
	cursor.moveToFirst();
	return cursor.getString(column_index);
	}

/**
 * Back always goes to the album list with CLEAR_TOP, rather than to whatever sits beneath this
 * screen in the stack.
 */
@Override	
public void onBackPressed() {
	Intent i = new Intent(this, AudioFolderActivity.class);
	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(i);
	finish();
	overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
	super.onBackPressed();
}

/**
 * On return to the screen, a "save" value in the password prefs sends the user to
 * VerifyLockPatternActivity with iden "SUB". Any other value, "a" when unset, relaunches this
 * activity to reload its data.
 */
@Override
protected void onRestart() {
	SharedPreferences settings2 = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
	String your_password_string = settings2.getString("your_password_string_key", "a");
	if(your_password_string.equals("save")){
		Intent I=new Intent(ShowAudioListActivity.this,VerifyLockPatternActivity.class);
		I.putExtra("iden", "SUB");
		startActivity(I);
		
	}else{
		Intent intent = getIntent();
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
		
	}
	super.onRestart();
}

/**
 * Writes "save" whenever the system saves this activity's state, which usually happens as it
 * leaves the foreground. The next onRestart then asks for the pattern.
 */
@Override
protected void onSaveInstanceState(Bundle outState) {
	SharedPreferences settings = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putString("your_password_string_key", "save");
	editor.commit();
	super.onSaveInstanceState(outState);
}
/**
 * View holder for the checkbox rows, kept in each row's tag so findViewById runs once per inflated
 * row.
 */
private class ImageHolder {
TextView title;
ImageView imgIcon;
CheckBox checkbox;

}


/**
 * Checkbox list adapter over songlistarray. It stores check state by position in mCheckStates and,
 * as the change listener of every row's checkbox, keeps the activity's two selection lists in
 * sync.
 */
public class SecondAudioAdapter extends ArrayAdapter <Audio> implements OnCheckedChangeListener {

int layoutResourceId;
Context context;
ArrayList<Audio> data = new ArrayList<Audio>();
/**
 * Sized from the row count as a capacity hint only; positions never stored read as unchecked.
 */
SparseBooleanArray mCheckStates;

public SecondAudioAdapter(Context context, int layoutResourceId, ArrayList<Audio> data) {
	super(context, layoutResourceId, data);
	this.layoutResourceId = layoutResourceId;
	this.context = context;
	this.data = data;
	mCheckStates = new SparseBooleanArray(data.size());
   
	}
@Override
public int getCount() {
	return data.size();
	}
/**
 * An overload taking an Audio rather than a position. It returns its argument and does not replace
 * getItem(int).
 */
public Audio getItem(Audio audio) {
	return audio;
	}
@Override
public long getItemId(int position) {
	return position;
	}
@Override

public View getView(final int position, View convertView, ViewGroup parent) {
	View row = convertView;
	ImageHolder holder = null;
	// A new row is inflated only when the list has no view to recycle.
	if (row == null) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		row = inflater.inflate(layoutResourceId, parent, false);
		holder = new ImageHolder();
		holder.checkbox=(CheckBox)row.findViewById(R.id.checkBox);
		holder.title = (TextView) row.findViewById(R.id.audioname);
		holder.imgIcon = (ImageView) row.findViewById(R.id.audio_image);
		row.setTag(holder);
	} else {
		holder = (ImageHolder) row.getTag();
		}
	
	Audio audio = data.get(position);
	String audiopath=audio._audiopath;
	String audioname=new File(audiopath).getName();
	
	// The title is the file name up to its first dot, plus ".mp3". For example, "a.mp3500_2.mp3"
	// shows as "a.mp3", and "song.v2.wav" as "song.mp3".
	String[] audionameArray=audioname.split("\\.");
	String actualaudioname=audionameArray[0];
	System.out.println("naaaaaaaameee array"+audionameArray);
	System.out.println("naaaaaaaameee"+audioname);
	
	holder.title.setText(actualaudioname+".mp3");
	// Each view's id and the checkbox tag are set to the position, so onCheckedChanged can find
	// the row's Audio from the button alone.
	holder.imgIcon.setId(position);
	holder.title.setId(position);
	holder.checkbox.setId(position);
	holder.checkbox.setTag(position);
	// Restores this position's state from mCheckStates, so a recycled row does not keep the check
	// of the row it showed before.
	holder.checkbox.setChecked(mCheckStates.get(position, false));
	holder.checkbox.setOnCheckedChangeListener(this);

  return row;
}

/**
 * Reads the stored state; positions never set count as unchecked.
 */
public boolean isChecked(int position) {
	System.out.println("ischecked button");
	return mCheckStates.get(position, false);
	}
	/**
	 * Updates only mCheckStates. Unlike a tap, it does not touch the selection lists.
	 */
	public void setChecked(int position, boolean isChecked) {
	mCheckStates.put(position, isChecked);
	System.out.println("setchecked button ");
	}
	/**
	 * Flips the stored state through setChecked, with the same limit that the selection lists are
	 * not touched.
	 */
	public void toggle(int position) {
	setChecked(position, !isChecked(position));
	System.out.println("toggel button ");
	}
/**
 * Runs on every checkbox change, storing the state under the tag position first. On uncheck, the
 * path's first occurrence is removed from shareaudioarrays, along with the first matching id in
 * deleteaudioidarrlist. On check, the id and path are appended and each list is rebuilt through a
 * LinkedHashSet, so a repeat is dropped and first-check order is kept.
 */
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	mCheckStates.put((Integer) buttonView.getTag(), isChecked);

	if (!buttonView.isChecked()) {
		
		Audio audioshare = data.get(buttonView.getId());
	       String shareaudiopath = audioshare.getAudiopath();
	       shareaudioarrays.remove(shareaudiopath);
	       System.out.println("patharray" + shareaudiopath);
		  Audio delete = data.get(buttonView.getId());
			 int multipleaudioid = delete._audioid;
			System.out.println("after select"+multipleaudioid);
			// size is the last valid index, so the loop visits every id and stops at the first
			// match.
			int size = deleteaudioidarrlist.size()-1;
			
			for(int i =0;i<=size;i++){
				System.out.println("hello"+deleteaudioidarrlist.get(i));
				int id = deleteaudioidarrlist.get(i);
				if(id == multipleaudioid){
				// remove(i) with an int calls the index overload, so it drops the slot at i, not
				// the value i.
				deleteaudioidarrlist.remove(i);
				System.out.println("unchecked id"+deleteaudioidarrlist);
				return;
				}
			}
		}
			else { 
				Audio delete = data.get(buttonView.getId());
				 int multipleaudioid = delete._audioid;
				System.out.println("after select"+multipleaudioid);
				deleteaudioidarrlist.add(multipleaudioid);
			    System.out.println("after select"+multipleaudioid);
			    System.out.println("after select for delete"+deleteaudioidarrlist);
			   
			    // For example, with ids [4, 7], checking 4 again gives [4, 7, 4], which the set
			    // turns back into [4, 7].
			    selectedid_hash_list=new LinkedHashSet();
                selectedid_hash_list.addAll(deleteaudioidarrlist);
              
               
                deleteaudioidarrlist.clear();
                deleteaudioidarrlist.addAll(selectedid_hash_list);
                
                Audio audioshare = data.get(buttonView.getId());
                String shareaudiopath = audioshare.getAudiopath();
                shareaudioarrays.add(shareaudiopath);
                System.out.println("patharray" + shareaudiopath);
                selectedpath_hash_list=new LinkedHashSet();
                selectedpath_hash_list.addAll(shareaudioarrays);
              
               
                shareaudioarrays.clear();
                shareaudioarrays.addAll(selectedpath_hash_list);			    
			  
			    // Marks that at least one check has happened; the action buttons test this before
			    // acting.
			    ischecked_status = true;
			    
		}
	}
}
/**
 * Shows folder names in the existing-album pickers used by copy and move.
 */
public class DialogeAudioFolderAdapter extends ArrayAdapter <AudioFolder>
{
	int layoutResourceId;
	Context context;
	ArrayList<AudioFolder> data = new ArrayList<AudioFolder>(); 
public DialogeAudioFolderAdapter(Context context, int layoutResourceId, ArrayList<AudioFolder> data) {
	super(context, layoutResourceId, data);
	this.layoutResourceId = layoutResourceId;
	this.context = context;
	this.data = data;
	
	}
@Override
public int getCount() {
	return data.size();
	}
public AudioFolder getItem(AudioFolder folder) {
	return folder;
	}
@Override
public long getItemId(int position) {
	return position;
	}
@Override

public View getView(final int position, View convertView, ViewGroup parent) {
	View row = convertView;
	ImageHolder holder = null;

	if (row == null) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		row = inflater.inflate(layoutResourceId, parent, false);
		holder = new ImageHolder();
		// Uses the nested ImageHolder declared below, which shadows the activity-level holder of
		// the same name.
		holder.txtTitle = (TextView) row.findViewById(R.id.indialougefoldername);
		row.setTag(holder);
	} else {
		holder = (ImageHolder) row.getTag();
		}
	AudioFolder picture = data.get(position);
	// Only the folder name is bound; the folder image is not shown in this list.
	holder.txtTitle.setText(picture._audiofoldername);
  return row;
	}
/**
 * Holder for folder rows; only txtTitle is filled in.
 */
private class ImageHolder {
RadioButton radio;
TextView txtTitle;
}
}


    /**
     * Starts the analytics tracker's session for this activity as the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
       
        EasyTracker.getInstance(this).activityStart(this);
    }

    /**
     * Ends the tracker's session for this activity once the screen has stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
       
        EasyTracker.getInstance(this).activityStop(this);
    }
}
