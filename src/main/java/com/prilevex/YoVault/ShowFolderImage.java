/*
 * Shows the pictures of one album as a grid read from DataBaseHandler and lets the user add,
 * share, copy, move and delete them. onCreate reads the album id, name and a mode string from the
 * launching Intent and loads the album's records into imageArry. When that mode is "g", onCreate
 * first stores each picked picture as a JPEG in the app's files folder and relaunches itself.
 * Ticking checkboxes in ImageAddapter fills two lists kept in step, record ids and file paths,
 * which the action handlers read. Most changes end by starting the same Intent, finishing this
 * instance and writing the IMAGEVALUE preference so the fresh instance opens with checkboxes once,
 * while a "save" string in the password preferences makes onRestart send the user to
 * VerifyLockPatternActivity.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * All behavior is wired up inside onCreate as anonymous listeners that run after onCreate has
 * returned, so the fields below carry the state those listeners share with each other and with the
 * lifecycle methods.
 */
public class ShowFolderImage extends Activity  {

	ImageButton addbutton, crossfolderbtn;
	RelativeLayout addimagelinlayoutview;
	private EasyTracker easyTracker = null;
	ListView folderdialougelistview, copyitemlistview, moveitemlistview;
	int imagetypeid;
	GridView gridview;
	TextView textview2, textview1, foldernametext;
	/**
	 * Only one of these two grid adapters is attached at a time: adapter shows checkboxes and
	 * feeds the selection lists, while adapter2 shows plain thumbnails. Both are built over the
	 * same imageArry, and each is replaced with a fresh instance whenever the grid switches mode.
	 */
	static ImageAddapter adapter;
	static SecondImageAdapter adapter2;
	/**
	 * PNG bytes of the photomark drawable, encoded once in onCreate and passed as the cover image
	 * of every album that the copy or move dialogs create.
	 */
	byte [] folderimageInByte;
	Button okbtn,newfoldersavebutton, copyokbtn,copycancelbtn;
	Bitmap newfolderimage;
	/**
	 * Paths of this album's images in grid order, rebuilt in onCreate. Being static, it outlives
	 * this instance, which finishes when a grid item is opened. It is cleared before leaving for
	 * the album list, on back and on a camera result, since the next onCreate refills it.
	 */
	static ArrayList<String> imagearraypath = new ArrayList<String>();
	ArrayList<String> imagepatharray = new ArrayList<String>();
	/**
	 * Paths of the ticked images. Entry i always belongs to the record id at index i of
	 * deleteimagearrlist, because onCheckedChanged adds and removes both at the same index and the
	 * edit button clears both together.
	 */
	ArrayList<String> shareimagearrays = new ArrayList<String>();
	ArrayList<Uri> shareimageuriarray = new ArrayList<Uri>();
	/**
	 * Records of the current album in database order. The grid adapters are built over this list,
	 * so a grid position is an index into it, and the grid click handler reads path, id and type
	 * id from it by position.
	 */
	ArrayList<Images> imageArry = new ArrayList<Images>();
	/**
	 * Every album returned by getAllFolders, the current one included, in the order the folder
	 * chooser dialog lists them. A tapped row's position picks the target folder id from here.
	 */
	ArrayList<Folder> folderarray = new ArrayList<Folder>();
	/**
	 * Record ids of the ticked images, paired by index with shareimagearrays. The constructor
	 * argument only reserves capacity, and the list starts empty.
	 */
	ArrayList<Integer> deleteimagearrlist = new ArrayList<Integer>(100000);
	ImageButton photofromgallerybtn,photofromcamerabtn, deletebtn, sharebtn,copybtn, movebtn, selectionbtn;
	/**
	 * Created by a field initializer with this Activity as its context, before onCreate runs.
	 * onActivityResult uses it, while inside onCreate a local handler of the same name shadows it.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	ImageView imageview1, imageview3, imageview2, imageview4;
	Dialog folderdialouge, dialog, copyimagedialouge, moveimagedialouge, addnewfolderdialogforcopy,addnewfolderdialogformove;
	/**
	 * folderId is the album shown on this screen and is set once from the launching Intent.
	 */
	final Context context = this; int imageId, folderId;
	Button image_edit_button;
	Uri imageUri;
	String iden, imagepath, called, foldername;
	EditText newfoldernameforcopy,newfoldernameformove;
	Bitmap multiselectimage, singleselectimage;
	SharedPreferences imagesharedPref;
	/**
	 * Read once in onCreate from the default preferences, where true means the last action asked
	 * for this screen to reopen with checkboxes. onCreate writes the preference back to false
	 * after honoring it, and the edit button compares against this cached value, not the
	 * preference.
	 */
	boolean IMAGEVALUE;
	/**
	 * Set to true by the first checkbox tick and never set back anywhere in this class. The share,
	 * copy, move and delete handlers act only once it is true.
	 */
	Boolean ischecked_status;
	/**
	 * Rows of the copy and move sheets. Their indices 0 to 3 are the positions the sheets' item
	 * click handlers switch on, so reordering these arrays changes what each row does.
	 */
	String copyitem[] = { "Copy to new album", "Copy to existing album","Copy to gallery","Cancel" };
	String moveitem[] = { "Move to new album", "Move to existing album","Move to gallery","Cancel" };
	ArrayAdapter copyadapter, moveadapter;
	String savestate;
	ProgressDialog ringProgressDialog;
	int numberofimage, currentApiVersion;
	LinearLayout linearlayout, sharelinaerlayout;
	String imagepathfromgallery;
	/**
	 * Starts true in onCreate and flips on each edit button press. Which grid a press leads to
	 * depends on this value together with IMAGEVALUE.
	 */
	Boolean  selection_button_status;
	ArrayList<Uri> uris = new ArrayList<Uri>();
	
	/**
	 * Builds the whole screen: binds views, shows the first-run hint, loads the album and folder
	 * lists and chooses the grid mode. It also imports picked pictures when launched with mode "g"
	 * and registers every button and grid listener.
	 */
	@SuppressLint("NewApi")
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showfolderimage);
		
		easyTracker = EasyTracker.getInstance(this);
		addimagelinlayoutview= (RelativeLayout) findViewById(R.id.addimagelinlayout);
		addbutton=(ImageButton)findViewById(R.id.addimagebtn);
		gridview = (GridView) findViewById(R.id.gridview);
	    imageview1 = (ImageView) findViewById(R.id.imageicon);
	    imageview3 = (ImageView) findViewById(R.id.addplusicon);
	    imageview2 = (ImageView) findViewById(R.id.arrowiconview);
	    imageview4 = (ImageView) findViewById(R.id.arrowiconview2);
	    textview1 = (TextView) findViewById(R.id.textView1);
	    textview2 = (TextView) findViewById(R.id.textView2);
	    okbtn = (Button) findViewById(R.id.button1);
	    textview1.setText("Add image\nfrom gallery");
	    textview2.setText("Click camera to \n capture Image");
	    // The "your_image_key" flag is 0 on the very first visit: the hint arrows and text stay up
	    // and the add controls are disabled until OK is pressed. A value of 1 hides the hint and
	    // enables those controls.
	    SharedPreferences sp = getSharedPreferences("your_imagepref",
				MODE_PRIVATE);
		int myimageIntValue = sp.getInt("your_image_key", 0);
		image_edit_button = (Button) findViewById(R.id.edit_btn);
		foldernametext = (TextView) findViewById(R.id.myphoto);
		linearlayout=(LinearLayout)findViewById(R.id.linearLayout1);
		sharelinaerlayout=(LinearLayout)findViewById(R.id.sharelinaerlayout);
		gridview.setVisibility(View.INVISIBLE);
		photofromgallerybtn=(ImageButton)findViewById(R.id.photofromgallery);
		photofromcamerabtn=(ImageButton)findViewById(R.id.photofromcamera);
		
		if(myimageIntValue==0)
		{
			imageview3.setEnabled(false);
			photofromgallerybtn.setEnabled(false);
			photofromcamerabtn.setEnabled(false);
		}
		if (myimageIntValue == 1){
			
			imageview3.setEnabled(true);
			photofromgallerybtn.setEnabled(true);
			photofromcamerabtn.setEnabled(true);
			imageview2.setVisibility(View.INVISIBLE);
			imageview4.setVisibility(View.INVISIBLE);
			textview1.setVisibility(View.INVISIBLE);
		    textview2.setVisibility(View.INVISIBLE);
		    okbtn.setVisibility(View.INVISIBLE);
		    
		}
		// Written as 1 on every create, so the hint appears at most on the first visit even if OK
		// is never pressed. The next recreation of the screen takes the value-1 branch above.
		SharedPreferences sp1 = getSharedPreferences("your_imagepref",
				MODE_PRIVATE);
		SharedPreferences.Editor editor1 = sp1.edit();
		editor1.putInt("your_image_key", 1);
		editor1.commit();
		// OK hides the hint at once and stores the flag, then relaunches this Activity so it is
		// rebuilt with the add controls enabled.
		okbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageview2.setVisibility(View.INVISIBLE);
				imageview4.setVisibility(View.INVISIBLE);
				textview1.setVisibility(View.INVISIBLE);
			    textview2.setVisibility(View.INVISIBLE);
			    okbtn.setVisibility(View.INVISIBLE);
			    SharedPreferences sp = getSharedPreferences("your_imagepref",
						MODE_PRIVATE);
			    SharedPreferences.Editor editor = sp.edit();
			    editor.putInt("your_image_key", 1);
			    editor.commit();
			                                    
			    // This relaunch pattern is used across the class: it starts the same Intent,
			    // finishes this instance and swaps the default transition for the refresh
			    // animations, so onCreate reloads everything from the database.
			    Intent intent = getIntent();
			    startActivity(intent);
			    finish();
			    overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
			}
			
		});
		sharebtn=(ImageButton)findViewById(R.id.share);
		copybtn=(ImageButton)findViewById(R.id.copy);
		movebtn=(ImageButton)findViewById(R.id.move);
		deletebtn=(ImageButton)findViewById(R.id.delete);
		// Encode the default album cover once here. The quality value of 100 has no effect on the
		// lossless PNG format.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		newfolderimage = BitmapFactory.decodeResource (getResources(), R.drawable.photomark);
		newfolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
		folderimageInByte = stream.toByteArray();
		System.out.println("delete array size"+deleteimagearrlist.size());
			copyadapter=new ArrayAdapter<String>(ShowFolderImage.this, R.layout.imagecopyoptionlistitem, copyitem);
			moveadapter=new ArrayAdapter<String>(ShowFolderImage.this, R.layout.imagemoveoptionlistitem, moveitem);
	
			// Listeners declared later in onCreate capture this local, which is never reassigned,
			// rather than the field of the same name.
			DataBaseHandler db=new DataBaseHandler(this);
			Intent intnt = getIntent();
			iden = intnt.getStringExtra("iden");
			// When the "folderid" extra is absent, the album id falls back to 20.
			folderId=intnt.getIntExtra("folderid", 20);
			foldername = intnt.getStringExtra("foldername");
			// The title shows the album name followed by its record count, so "Trips" with 3
			// records reads "Trips(3)". The same count picks the empty-state layout below and is
			// forwarded to the single view.
			numberofimage =db.getimageCount(folderId);
			foldernametext.setText(foldername+"("+numberofimage+")");	
			System.out.println("///////"+folderId);
			Log.d("Image ID:****", String.valueOf(folderId));

			imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			IMAGEVALUE = imagesharedPref.getBoolean("IMAGEVALUE", false);
			Bitmap img1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.rsz_image_white);
				imageview1.setImageBitmap(img1);
				Bitmap img2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.rsz_add_new);
				imageview3.setImageBitmap(img2);
				
				// With IMAGEVALUE false, the plain grid is shown, and the empty-state panel
				// replaces the add strip when the album has no records. With true, the checkbox
				// grid and action bar appear, and the preference is reset so only the very next
				// creation opens this way. For example, after a delete writes true, the relaunched
				// screen shows checkboxes and a later visit is plain again.
				if (IMAGEVALUE==false)
				{
					adapter2 = new SecondImageAdapter(ShowFolderImage.this, R.layout.showfoldeitemwithoutcheckbox, imageArry);
					gridview.setAdapter(adapter2);	
					sharelinaerlayout.setVisibility(View.GONE);
					if(numberofimage==0){
						linearlayout.setVisibility(View.VISIBLE);
						addimagelinlayoutview.setVisibility(View.GONE);
					}
					else{
						linearlayout.setVisibility(View.GONE);
						addimagelinlayoutview.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					
					adapter = new ImageAddapter(ShowFolderImage.this,R.layout.showfolderitemlist, imageArry);
					gridview.setAdapter(adapter);
					sharelinaerlayout.setVisibility(View.VISIBLE);
					linearlayout.setVisibility(View.GONE);
					addimagelinlayoutview.setVisibility(View.GONE);
					imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			            SharedPreferences.Editor editor3 = imagesharedPref.edit();
			            editor3.putBoolean("IMAGEVALUE", false);
			            editor3.commit();
				}
		// The record count overrides the mode chosen above: an empty album ends on the plain grid
		// with the edit button disabled and the placeholder icons shown, since there is nothing to
		// select.
		if(numberofimage==0)
		{
			image_edit_button.setEnabled(false);
			imageview1.setVisibility(View.VISIBLE);
			imageview3.setVisibility(View.VISIBLE);
			adapter2 = new SecondImageAdapter(ShowFolderImage.this, R.layout.showfoldeitemwithoutcheckbox, imageArry);
			gridview.setAdapter(adapter2);
			
			if(numberofimage==0){
				linearlayout.setVisibility(View.VISIBLE);
				addimagelinlayoutview.setVisibility(View.GONE);
	
			}
			else{
				linearlayout.setVisibility(View.GONE);
				addimagelinlayoutview.setVisibility(View.VISIBLE);
			}
			sharelinaerlayout.setVisibility(View.GONE);
		}
		else
		{
			image_edit_button.setEnabled(true);
			imageview1.setVisibility(View.INVISIBLE);
			imageview3.setVisibility(View.INVISIBLE);
			// The grid was hidden at the start of onCreate and becomes visible only when the album
			// has records.
			gridview.setVisibility(View.VISIBLE);
		}
		// Fill imageArry, the list already handed to the grid adapter, with this album's records
		// in database order. From here on, grid positions index into it.
		for (Images cn : db.getAllImages(folderId)) {
			String log = "ID:" + cn.getimageID() + " image: "
					+ cn.getImagepath()+ " ,Imagetypeid: " +cn.getimagetypeID();
			Log.d("Result: ", log);
			imageArry.add(cn);			
		 }
		
		// The static list is built anew from this folder's images, the ones SingleViewImage pages over.
		imagearraypath.clear();
		for(int i = 0; i < imageArry.size(); i++)
		{

			String imagepathfromimageaary=imageArry.get(i).getImagepath();
			imagearraypath.add(imagepathfromimageaary);
		}

		// Load every album for the existing-album chooser used by copy and move. The list is
		// loaded once per creation, so an album created in a dialog shows up only after the
		// relaunch.
		for (Folder cn : db.getAllFolders()) {
			String log = "ID:" + cn.getfolderID() + " Name: " + cn.getfolderName() + " ,Image: "+cn.getfolderImage();
			Log.d("Result: ", log);
			folderarray.add(cn);
			  
			  }
		// folderadapter is declared near the end of the class and is built here so both the copy
		// and the move chooser dialogs can attach it.
		folderadapter = new DialougeImageFolderAddapter(ShowFolderImage.this, R.layout.showimagefolderdialouge, folderarray);
		

		// The "iden" extra must be present on every launching Intent, because equals is called on
		// it directly. Only "g" starts the import below.
		if (iden.equals("g")) {
			Intent i = getIntent();	
			imagepatharray = i.getStringArrayListExtra("all_path");
			System.out.println("image from gallery "+imagepatharray);
			for(String imagepath:imagepatharray)
			{
				// inSampleSize 2 decodes at half width and half height, about a quarter of the
				// pixels, so a 4000x3000 source comes in as 2000x1500 and the stored copy is
				// smaller than the source.
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inSampleSize = 2;
			    Bitmap imagefromgallerybitmap = BitmapFactory.decodeFile(imagepath,options);
			    Calendar c1 = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				String curdate1 = df.format(c1.getTime());
	    		
	    		// The copies live in a dot-prefixed folder under the app's private files
	    		// directory, and mkdirs does nothing when that folder already exists.
	    		String dir = getFilesDir() + "/.myimagevault/";
	    		File newdir = new File(dir);		
	    		newdir.mkdirs();
	    		// The index keeps apart pictures stored within the same millisecond.
	    		String filename = "Picture_" + System.currentTimeMillis() + "_" + imagepatharray.indexOf(imagepath) + ".jpg";
	    			File file = new File(newdir, filename);
	    			// imagepathfromgallery keeps the copy's path, so the record added below points
	    			// at the copy and not at the picked source file, which is left in place.
	    			imagepathfromgallery=file.getPath();
	    			if(file.exists())
	    				file.delete();
	    			// try-with-resources closes the stream even on failure, and the JPEG is
	    			// written at quality 90. If decodeFile returned null for an unreadable source,
	    			// compress throws, the catch removes the empty file and continue skips adding
	    			// a record.
	    			try (FileOutputStream out = new FileOutputStream(file)) {
	    				imagefromgallerybitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    					
    					out.flush();
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    				// Nothing readable was stored, so no record points at it.
	    				file.delete();
	    				continue;
	    			}
	    			// curdate1 is formatted down to the millisecond and is the date stored with
	    			// each record.
	    			db.addImage(new Images(imagepathfromgallery,folderId, curdate1 ));	
	    		
			}
			// Relaunch with "iden" set to "h" so the new instance shows the stored pictures
			// without importing them again. Here finish comes before startActivity, the reverse of
			// the other relaunches.
			Intent intent = getIntent();
			intent.putExtra("iden", "h");
			finish();
			startActivity(intent);
			overridePendingTransition(R.anim.refresh1,
					R.anim.refresh2);
			
		}
		
		// Picking from the gallery goes through ImageAlbumListActivity with this album's id and
		// name, and no result is awaited here.
		photofromgallerybtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		
				  Intent i = new Intent(ShowFolderImage.this, ImageAlbumListActivity.class);
					i.putExtra("folderid", folderId);
					i.putExtra("foldername", foldername);
					startActivity(i);
			}
		});
		// Request code 1 routes the camera's answer to onActivityResult.
		photofromcamerabtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ShowFolderImage.this,CameraActivity.class);
                startActivityForResult(i, 1);
			}
		});
		selection_button_status = true; 
		// The edit button swaps between the plain grid and the checkbox grid. Starting from
		// IMAGEVALUE false, the first press shows checkboxes and the second returns to plain.
		// Starting from true the order is reversed, because the screen already opened with
		// checkboxes. Each press clears both selection lists.
		image_edit_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Either grid starts with nothing checked, so nothing stays selected either.
				shareimagearrays.clear();
				deleteimagearrlist.clear();
				if(IMAGEVALUE==false)
				{	
					if(selection_button_status)
						{
							// A fresh ImageAddapter starts with no checked positions, which
							// matches the selection lists cleared above.
							adapter = new ImageAddapter(ShowFolderImage.this,R.layout.showfolderitemlist, imageArry);
							gridview.setAdapter(adapter);
							linearlayout.setVisibility(View.GONE);
							addimagelinlayoutview.setVisibility(View.GONE);
							sharelinaerlayout.setVisibility(View.VISIBLE);
							selection_button_status=false;
						}
					else
					{
						adapter2 = new SecondImageAdapter(ShowFolderImage.this, R.layout.showfoldeitemwithoutcheckbox, imageArry);
						gridview.setAdapter(adapter2);	
						if(numberofimage==0){
							linearlayout.setVisibility(View.VISIBLE);
							addimagelinlayoutview.setVisibility(View.GONE);
						}
						else{
							linearlayout.setVisibility(View.GONE);
							addimagelinlayoutview.setVisibility(View.VISIBLE);
						}
						sharelinaerlayout.setVisibility(View.GONE);
						selection_button_status=true;
					}
					
					}
				if(IMAGEVALUE==true){
					
						if(selection_button_status)
						{
								adapter2 = new SecondImageAdapter(ShowFolderImage.this, R.layout.showfoldeitemwithoutcheckbox, imageArry);
								gridview.setAdapter(adapter2);	
								if(numberofimage==0){
									linearlayout.setVisibility(View.VISIBLE);
									addimagelinlayoutview.setVisibility(View.GONE);
								}
								else{
									linearlayout.setVisibility(View.GONE);
									addimagelinlayoutview.setVisibility(View.VISIBLE);
								}
								sharelinaerlayout.setVisibility(View.GONE);
								selection_button_status=false;
					
						}
						else
						{
							adapter = new ImageAddapter(ShowFolderImage.this,R.layout.showfolderitemlist, imageArry);
							gridview.setAdapter(adapter);
							linearlayout.setVisibility(View.GONE);
							sharelinaerlayout.setVisibility(View.VISIBLE);
							addimagelinlayoutview.setVisibility(View.GONE);
							selection_button_status=true;
						}

				}
			}	
		}
		);
		
		    // Share needs at least one ticked path. It sends every ticked file as a file Uri in
		    // one ACTION_SEND_MULTIPLE Intent with type image/jpeg and starts that Intent
		    // directly.
		    sharebtn.setOnClickListener(new OnClickListener() {
					
				
					@Override
					public void onClick(View v) 
					{
						if (shareimagearrays.size()==0) 
						{
							Toast.makeText(getApplicationContext(),
									"Select image first",Toast.LENGTH_LONG).show();
						} 
						else
						{
							if(ischecked_status==true)
							{
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SEND_MULTIPLE);
								intent.putExtra(Intent.EXTRA_SUBJECT, "Check out these cool images! http://share.example/app");
								intent.setType("image/jpeg");
								 ArrayList<Uri> files = new ArrayList<Uri>();
						         for(String path : shareimagearrays) 
						         {
						        	 File file = new File(path);
						              Uri uri = Uri.fromFile(file);
						              files.add(uri);
						         }
						         intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
						         startActivity(intent);
						         // The screen is not relaunched here, so the stored true only
						         // makes the next creation of this screen open with checkboxes.
						         imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						         SharedPreferences.Editor editor = imagesharedPref.edit();
						         editor.putBoolean("IMAGEVALUE", true);
						         editor.commit();
						}	
					}
					}});

		
		// Copy to an album adds new records that point at the same file paths, so one path can be
		// referenced from several albums, which is the count the delete handler checks.
		copybtn.setOnClickListener(new OnClickListener() {
		
	@Override
	public void onClick(View v) {

			if (shareimagearrays.size()==0) 
			{
				Toast.makeText(getApplicationContext(),
						"Select image first ",Toast.LENGTH_LONG).show();
			} 
			else
			{
				if(ischecked_status==true)
				{
					// This sets up a bottom-anchored sheet with no title and a translucent
					// backdrop. Clearing FLAG_NOT_TOUCH_MODAL makes touches outside the window go
					// to this dialog, which lets setCanceledOnTouchOutside dismiss it.
					copyimagedialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
					copyimagedialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
					copyimagedialouge.setContentView(R.layout.imagecopyoption);
					copyimagedialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					copyimagedialouge.setCanceledOnTouchOutside(true);
					Window window = copyimagedialouge.getWindow();
					WindowManager.LayoutParams wlp = window.getAttributes();
					wlp.gravity = Gravity.BOTTOM;
					wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
					window.setAttributes(wlp);
					
					copyitemlistview= (ListView) copyimagedialouge.findViewById(R.id.imagecopyoptionlist);
					copyitemlistview.setAdapter(copyadapter);
					copyitemlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
	            		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								if(position==0)
								{
									copyimagedialouge.dismiss();
									addnewfolderdialogforcopy = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
							 		addnewfolderdialogforcopy.requestWindowFeature(Window.FEATURE_NO_TITLE);
							 		addnewfolderdialogforcopy.setContentView(R.layout.addnewfolder);
							 		addnewfolderdialogforcopy.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
							 		addnewfolderdialogforcopy.setCanceledOnTouchOutside(true);
							 		Window window = addnewfolderdialogforcopy.getWindow();
									WindowManager.LayoutParams wlp = window.getAttributes();
									wlp.gravity = Gravity.CENTER;
									wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
									window.setAttributes(wlp);
							 		// The new-album dialog opens with the soft keyboard shown,
							 		// since its only input is the name field.
							 		addnewfolderdialogforcopy.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
							 		newfoldernameforcopy=(EditText) addnewfolderdialogforcopy.findViewById(R.id.foldername);
							 		newfoldersavebutton=(Button) addnewfolderdialogforcopy.findViewById(R.id.newfoldersave);
							 		crossfolderbtn=(ImageButton)addnewfolderdialogforcopy.findViewById(R.id.crossfolderbtn);
							 		crossfolderbtn.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											addnewfolderdialogforcopy.dismiss(); 
										}
									});
							 		newfoldernameforcopy.setOnEditorActionListener(new OnEditorActionListener() {
										
										public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
											
											// Java's && binds tighter than ||, so this fires on an
											// Enter key event or on the IME Done action, and for
											// Done even when event is null.
											if(event != null&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE){ 
												addnewfolderdialogforcopy.dismiss(); 
												String foldername = newfoldernameforcopy.getText().toString();
												if(foldername.equals("")){
									    			Toast.makeText(ShowFolderImage.this, "Enter  Folder Name to Continue", Toast.LENGTH_LONG).show();
									    		}else{
									    		 Log.d("Insert: ", "Inserting ..");  
									    		 // addFolder returns the new album's id, and -1 is
									    		 // treated as a name that already exists, in which
									    		 // case nothing is copied.
									    		 int bydefaultfolderid =  db.addFolder(new Folder(foldername, folderimageInByte));
										    	if(bydefaultfolderid != -1){					    	
												 																	
													for(String imagepathcopyinnewfolder:shareimagearrays)
													{
													    Calendar c1 = Calendar.getInstance();
														SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
														String curdate1 = df.format(c1.getTime());
														// addfilterimage is consulted first for each path. A
														// result of -1 is reported as a name clash and that
														// image is skipped; otherwise addImage inserts a
														// record for the same path in the new album.
														imagetypeid=db.addfilterimage(new Images(imagepathcopyinnewfolder,bydefaultfolderid, curdate1 ));
														if(imagetypeid ==-1){
															Toast.makeText(ShowFolderImage.this, "An image with this name already exists", Toast.LENGTH_LONG).show();
														} else{
															db.addImage(new Images(imagepathcopyinnewfolder,bydefaultfolderid, curdate1 ));
														}
													 }
														// The relaunch and the IMAGEVALUE write run even
														// when some images were skipped, so the screen
														// reopens with checkboxes.
														Toast.makeText(getApplicationContext(),
																"Done!", Toast.LENGTH_LONG).show();
														Intent intent = getIntent();
														startActivity(intent);
														finish();
														overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
														imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
												        SharedPreferences.Editor editor = imagesharedPref.edit();
												        editor.putBoolean("IMAGEVALUE", true);
												        editor.commit();}
										    	else
										    	{Toast.makeText(ShowFolderImage.this, "Already Exists! ", Toast.LENGTH_LONG).show(); }
									    		
									    	}
											}
											// Returning false lets the editor also run its default
											// handling of the action.
											return false; }
												});
							 		// The save button repeats the editor's Done path, so either
							 		// way of confirming creates the album and copies the
							 		// selection.
							 		newfoldersavebutton.setOnClickListener(new OnClickListener() {			 		
										
										@Override
										public void onClick(View arg0) 
										{ 
											addnewfolderdialogforcopy.dismiss(); 
											String foldername = newfoldernameforcopy.getText().toString();
											if(foldername.equals("")){
								    			Toast.makeText(ShowFolderImage.this, "Enter  Folder Name to Continue", Toast.LENGTH_LONG).show();
								    		}else{
								    		 Log.d("Insert: ", "Inserting ..");  
								    		 int bydefaultfolderid =  db.addFolder(new Folder(foldername, folderimageInByte));
								    		 if(bydefaultfolderid != -1){															 																	
														for(String imagepathcopyinnewfolder:shareimagearrays)
														{
														    Calendar c1 = Calendar.getInstance();
															SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
															String curdate1 = df.format(c1.getTime());
															imagetypeid=db.addfilterimage(new Images(imagepathcopyinnewfolder,bydefaultfolderid, curdate1 ));
															if(imagetypeid ==-1){
																Toast.makeText(ShowFolderImage.this, "An image with this name already exists", Toast.LENGTH_LONG).show();
															} else{
																db.addImage(new Images(imagepathcopyinnewfolder,bydefaultfolderid, curdate1 ));
															}
														}
															Toast.makeText(getApplicationContext(),
																	"Done!", Toast.LENGTH_LONG).show();
															Intent intent = getIntent();
															startActivity(intent);
															finish();
															overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
															imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
													        SharedPreferences.Editor editor = imagesharedPref.edit();
													        editor.putBoolean("IMAGEVALUE", true);
													        editor.commit();}
											    	else
											    	{Toast.makeText(ShowFolderImage.this, "Already Exists! ", Toast.LENGTH_LONG).show(); }
														
								    	}
											}
							 		});
									addnewfolderdialogforcopy.show();		
								} 
								// Position 1 lists the albums. Tapping one copies the selection
								// into it and relaunches, while tapping outside just closes the
								// list.
								if (position == 1) 
								{
									copyimagedialouge.dismiss();
									folderdialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
									folderdialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
									folderdialouge.setContentView(R.layout.customizeimagefolderdialouge);
									folderdialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
									folderdialouge.setCanceledOnTouchOutside(true);
									Window window = folderdialouge.getWindow();
									WindowManager.LayoutParams wlp = window.getAttributes();
									wlp.gravity = Gravity.CENTER;
									wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
									window.setAttributes(wlp);
									folderdialougelistview= (ListView) folderdialouge.findViewById(R.id.imagefolderlistview);
									folderdialougelistview.setAdapter(folderadapter);
									folderdialougelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
									folderdialougelistview.setItemsCanFocus(true);
									folderdialougelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
					            		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
											folderdialouge.dismiss();																								
											// folderadapter was built over folderarray, so the
											// tapped row's position is the chosen album's index
											// there.
											int folderimageId = folderarray.get(position).getfolderID();
											for(String imagepathcopyinnewfolder:shareimagearrays)
											{
										    Calendar c1 = Calendar.getInstance();
											SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
											String curdate1 = df.format(c1.getTime());
											// Each image that passes the addfilterimage check gets
											// its own Done toast, so copying three images shows up
											// to three toasts.
											if(db.addfilterimage(new Images(imagepathcopyinnewfolder,folderimageId, curdate1 )) ==-1){
												Toast.makeText(ShowFolderImage.this, "An image with this name already exists", Toast.LENGTH_LONG).show();
											} else{
												db.addImage(new Images(imagepathcopyinnewfolder,folderimageId, curdate1 ));
												Toast.makeText(getApplicationContext(),"Done!", Toast.LENGTH_LONG).show();
											}
											}
											Intent intent = getIntent();
											startActivity(intent);
											finish();
											overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
											imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					                        SharedPreferences.Editor editor = imagesharedPref.edit();
					                        editor.putBoolean("IMAGEVALUE", true);
					                        editor.commit();
					                        
										}
					            		});
													folderdialouge.show();
											} 

											// Position 2 decodes each selected file in full and
											// hands the bitmap to
											// MediaStore.Images.Media.insertImage with a fixed
											// title and description. The album's records and files
											// stay as they were.
											if (position == 2) 
											{
												copyimagedialouge.dismiss();
												for(String imagepathcopyinnewfolder:shareimagearrays)
												{
													Bitmap bitmap=BitmapFactory.decodeFile(imagepathcopyinnewfolder);
													MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"abc", "cde");
												}
												Toast.makeText(getApplicationContext(),
														"Done!", Toast.LENGTH_LONG).show();
												Intent intent = getIntent();
												startActivity(intent);
												finish();
												overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
												imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						                        SharedPreferences.Editor editor = imagesharedPref.edit();
						                        editor.putBoolean("IMAGEVALUE", true);
						                        editor.commit();
											}
											if (position == 3)
											{ copyimagedialouge.dismiss();	} 
											
				 		}
						});
				 		copyimagedialouge.show();
				 			
				 		}}
			}});
		
		// Move tests the id list instead of the path list. The two always have the same length, so
		// this check matches the one in copy.
		movebtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(deleteimagearrlist.size()==0){
					Toast.makeText(getApplicationContext(),
							"Select image first" , Toast.LENGTH_LONG).show();}
				else
					
				{
					if(ischecked_status==true)
					{
						
				// This is the same bottom sheet setup as copy, showing the move rows instead.
				moveimagedialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
	 			moveimagedialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 			moveimagedialouge.setContentView(R.layout.imagemoveoption);
	 			moveimagedialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
	 			moveimagedialouge.setCanceledOnTouchOutside(true);
	 			Window window = moveimagedialouge.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window.setAttributes(wlp);
	 			moveitemlistview= (ListView) moveimagedialouge.findViewById(R.id.imagemoveoptionlist);
	 			moveitemlistview.setAdapter(moveadapter);
	 			moveitemlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 				
	 				@Override
            		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            		
	 					// A move to a new album needs no clash check: updateImagebyId re-points
	 					// each ticked record at the new album id and restamps its date, so the
	 					// images leave this album.
	 					if(position==0)
						{ 
	 						moveimagedialouge.dismiss();
	 						addnewfolderdialogformove = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
	 						addnewfolderdialogformove.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 						addnewfolderdialogformove.setContentView(R.layout.addnewfolder);
	 						addnewfolderdialogformove.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
	 						addnewfolderdialogformove.setCanceledOnTouchOutside(true);
	 						Window window = addnewfolderdialogformove.getWindow();
	 						WindowManager.LayoutParams wlp = window.getAttributes();
	 						wlp.gravity = Gravity.CENTER;
	 						wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
	 						window.setAttributes(wlp);
	 						addnewfolderdialogformove.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	 						newfoldernameformove=(EditText) addnewfolderdialogformove.findViewById(R.id.foldername);
					 		newfoldersavebutton=(Button) addnewfolderdialogformove.findViewById(R.id.newfoldersave);
					 		crossfolderbtn=(ImageButton)addnewfolderdialogformove.findViewById(R.id.crossfolderbtn);
					 		crossfolderbtn.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									addnewfolderdialogformove.dismiss(); 
								}
							});
					 		newfoldernameformove.setOnEditorActionListener(new OnEditorActionListener() {
								
								public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
									
									if(event != null&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE){ 
										addnewfolderdialogformove.dismiss(); 
										String foldername = newfoldernameformove.getText().toString();
										if(foldername.equals("")){
							    			Toast.makeText(ShowFolderImage.this, "Enter  Folder Name to Continue", Toast.LENGTH_LONG).show();
							    		}else{
							    		 Log.d("Insert: ", "Inserting ..");  
							    		 int bydefaultfolderid =  db.addFolder(new Folder(foldername, folderimageInByte));
							    		 if(bydefaultfolderid != -1){
												for(Integer moveimageid:deleteimagearrlist)
												{
												    Calendar c1 = Calendar.getInstance();
													SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
													String curdate1 = df.format(c1.getTime());
													db.updateImagebyId(moveimageid,curdate1,bydefaultfolderid);
												}
													Toast.makeText(getApplicationContext(),
															"Done!", Toast.LENGTH_LONG).show();
													Intent intent = getIntent();
													startActivity(intent);
													finish();
													overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
													
													imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
											        SharedPreferences.Editor editor = imagesharedPref.edit();
											        editor.putBoolean("IMAGEVALUE", true);
											        editor.commit();
											        // Returning here on success means the "Already
											        // Exists!" toast below is reached only when
											        // addFolder gave -1.
											        return false;
											    }
							    		Toast.makeText(ShowFolderImage.this, "Already Exists! ", Toast.LENGTH_LONG).show();
							    		}
									}
							    return false; }
								});
					 		
					 		newfoldersavebutton.setOnClickListener(new OnClickListener() {
					 			
					 		
								
								@Override
								public void onClick(View v) {
									addnewfolderdialogformove.dismiss();
									String foldername = newfoldernameformove.getText().toString();
									if(foldername.equals("")){
						    			Toast.makeText(ShowFolderImage.this, "Enter  Folder Name to Continue", Toast.LENGTH_LONG).show();
						    		}else{
						    		 Log.d("Insert: ", "Inserting ..");  
						    		 int bydefaultfolderid =  db.addFolder(new Folder(foldername, folderimageInByte));
						    		 if(bydefaultfolderid != -1){
											for(Integer moveimageid:deleteimagearrlist)
											{
												Calendar c1 = Calendar.getInstance();
												SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
												String curdate1 = df.format(c1.getTime());
												db.updateImagebyId(moveimageid,curdate1,bydefaultfolderid);
											}
												Toast.makeText(getApplicationContext(),
														"Done!", Toast.LENGTH_LONG).show();
												Intent intent = getIntent();
												startActivity(intent);
												finish();
												overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
												
												imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
										        SharedPreferences.Editor editor = imagesharedPref.edit();
										        editor.putBoolean("IMAGEVALUE", true);
										        editor.commit();
										        // This is the same early return as the editor path,
										        // so the toast below is shown only in the failure
										        // case.
										        return;
										    }
						    		Toast.makeText(ShowFolderImage.this, "Already Exists! ", Toast.LENGTH_LONG).show();
						    		}
								}
					 		});
							addnewfolderdialogformove.show();
							
						} 
						
						if (position == 1) 
						{
							moveimagedialouge.dismiss();
							folderdialouge = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
			 				folderdialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 				folderdialouge.setContentView(R.layout.customizeimagefolderdialouge);
			 				folderdialouge.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
			 				folderdialouge.setCanceledOnTouchOutside(true);
			 				Window window = folderdialouge.getWindow();
							WindowManager.LayoutParams wlp = window.getAttributes();
							wlp.gravity = Gravity.CENTER;
							wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
							window.setAttributes(wlp);
							folderdialougelistview= (ListView) folderdialouge.findViewById(R.id.imagefolderlistview);
							folderdialougelistview.setAdapter(folderadapter);
							folderdialougelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
							folderdialougelistview.setItemsCanFocus(true);
							folderdialougelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							    	
							    		@Override
					            		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					                		folderdialouge.dismiss();																							
												int folderimageId = folderarray.get(position).getfolderID();
						                        // Ids and paths are read at the same index i, which
						                        // relies on the pairing kept by onCheckedChanged. A
						                        // record whose name clashes in the target album,
						                        // where addfilterimage gives -1, stays where it is.
						                        for(int i=0; i<deleteimagearrlist.size();i++)
						                        {
						                           int moveimageid = deleteimagearrlist.get(i);
						                           String imagepathmoveinnewfolder = shareimagearrays.get(i);
						                           Calendar c1 = Calendar.getInstance();
						   						   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
						   						   String curdate1 = df.format(c1.getTime());
						   						    imagetypeid=db.addfilterimage(new Images(imagepathmoveinnewfolder,folderimageId, curdate1 ));
						   						 if(imagetypeid ==-1){
						   							Toast.makeText(ShowFolderImage.this, "An image with this name already exists", Toast.LENGTH_LONG).show();
						   						} else{
						                           db.updateImagebyId(moveimageid,curdate1,folderimageId);
						                           Toast.makeText(getApplicationContext(),"Done!", Toast.LENGTH_LONG).show();	}
											    	}
											    
							                        Intent intent = getIntent();
													startActivity(intent);
													finish();
													overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
							                        imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
							                        SharedPreferences.Editor editor = imagesharedPref.edit();
							                        editor.putBoolean("IMAGEVALUE", true);
							                        editor.commit();
							                        }
							    	});
								folderdialouge.show();} 	
	 				// Position 2 removes each ticked record from the database and inserts its
	 				// decoded bitmap into MediaStore. This loop does not touch the file under the
	 				// app's folder.
	 				if (position == 2) 
					{	
						moveimagedialouge.dismiss();
						DataBaseHandler db = new DataBaseHandler(ShowFolderImage.this);
						for(int i=0; i<shareimagearrays.size();i++)
                        {
                           Integer deleteimageid = deleteimagearrlist.get(i);
                           String moveimagepath = shareimagearrays.get(i);
                           db.deleteImages(new Images(deleteimageid));
                           Bitmap bitmap=BitmapFactory.decodeFile(moveimagepath);
                           MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"abc", "cde");
						}
                           Toast.makeText(getApplicationContext(),
                        		   "Done!", Toast.LENGTH_LONG).show();
                           Intent intent = getIntent();
							startActivity(intent);
							finish();
							overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
		                        imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		                        SharedPreferences.Editor editor = imagesharedPref.edit();
		                        editor.putBoolean("IMAGEVALUE", true);
		                        editor.commit();
					}
					if (position == 3)
					{
						moveimagedialouge.dismiss();
					}} });
	
				moveimagedialouge.show();
			    }}
			}
			});
		
		deletebtn.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Delete needs a ticked id and a confirmation. setCancelable(false) means the back
				// key cannot close the dialog, so only YES or NO does.
				if(deleteimagearrlist.size()==0){
					Toast.makeText(getApplicationContext(),
							"Select image first" , Toast.LENGTH_LONG).show();}
					else
					{
						
						final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ShowFolderImage.this);
			            alertDialog.setTitle("Confirm Delete ?");
			            alertDialog.setMessage("     Are you sure you want to delete?");
			                
					    alertDialog.setIcon(R.drawable.delete);
			            alertDialog.setCancelable(false);
						alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								ShowFolderImage.imagearraypath.clear();
								dialog.cancel();
								if(ischecked_status==true)
								{
									
									DataBaseHandler db = new DataBaseHandler(ShowFolderImage.this);
			                        for(int i=0; i<deleteimagearrlist.size();i++)
			                        {
			                           int deleteimageid = deleteimagearrlist.get(i);
			                           String imagepath = shareimagearrays.get(i);
			                           // getallimagefordelete counts the records that share this
			                           // path. At 1, the file is deleted along with the record;
			                           // above 1, only the record is removed, because copying to
			                           // another album leaves several records on one file. For
			                           // example, an image copied into two albums gives 2 here, so
			                           // deleting it from one keeps the file for the other.
			                           int countfordelete = db.getallimagefordelete(imagepath);
			                           if(countfordelete==1)
				                        {
			                        	   db.deleteImages(new Images(deleteimageid));
												imagearraypath.remove(imagepath);
												File file = new File(imagepath);
												file.delete();
												adapter2.notifyDataSetChanged();
										}
			                           else
			                           {
			                        	   db.deleteImages(new Images(deleteimageid));
											imagearraypath.remove(imagepath);
											adapter2.notifyDataSetChanged();
										}
			                    
								}}
								// The relaunch rebuilds imageArry and imagearraypath from the
								// database, and the stored true reopens the grid with checkboxes.
								Toast.makeText(getApplicationContext(), "Deleted!", Toast.LENGTH_SHORT).show();
								Intent intent = getIntent();
								startActivity(intent);
								finish();
								overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
								imagesharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		                        SharedPreferences.Editor editor = imagesharedPref.edit();
		                        editor.putBoolean("IMAGEVALUE", true);
		                        editor.commit();				}});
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
			
		
		// Returns to the album list, clearing the activities above it. The static path list is
		// emptied first since it belongs to this album.
		selectionbtn = (ImageButton)findViewById(R.id.selectionbtn);
		selectionbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imagearraypath.clear();
				Intent i = new Intent(ShowFolderImage.this, AddImageFolder.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				overridePendingTransition (R.anim.lefttoright , R.anim.lefttorightwith);
			
			}
		});
		
		
		
		// The position indexes imageArry and also imagearraypath, because that list is built from
		// imageArry in the same order. The single view receives the position as "id" together with
		// the record's path, id and type id, the image count and the album.
		gridview.setOnItemClickListener(new OnItemClickListener() {	
			
			@Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	imagepath = imageArry.get(position).getImagepath();
            	imageId =imageArry.get(position).getimageID();
            	imagetypeid =imageArry.get(position).getimagetypeID();
            	
            	System.out.println("before sendin imagespath"+imagepath);
            	System.out.println(" before dendin imageid"+imageId);
            	System.out.println("befor sending imagetypeid"+imagetypeid);
            	
            	Intent singleviewintent = new Intent(ShowFolderImage.this,SingleViewImage.class);
            	singleviewintent.putExtra("Imagepath", imagepath);
            	singleviewintent.putExtra("imageid", imageId);
            	singleviewintent.putExtra("imagetypeid", imagetypeid);
            	singleviewintent.putExtra("numberofimage", numberofimage);
            	singleviewintent.putExtra("id", position);
            	singleviewintent.putExtra("folderid", folderId);
            	singleviewintent.putExtra("foldername",foldername);
            	// CLEAR_TOP plus finish closes this screen as the single view opens, so this grid
            	// is not left behind it.
            	singleviewintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(singleviewintent);
				finish();
            	overridePendingTransition (R.anim.righttoleft , R.anim.stable);
            }
		});
		
		// The plus icon, the add button and the add strip all open the same bottom chooser.
		// Gallery goes to ImageAlbumListActivity, camera closes the chooser and starts
		// CameraActivity for request code 1, and cancel closes it.
		imageview3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
	 			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
	 			dialog.setContentView(R.layout.choser);
	 			dialog.setCanceledOnTouchOutside(true);
	 			Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window.setAttributes(wlp);
				Button fromgallery = (Button) dialog
	 					.findViewById(R.id.fromgallery);
	 			Button fromcamera = (Button) dialog
	 					.findViewById(R.id.fromdevice);
	 			Button cancel = (Button) dialog.findViewById(R.id.cancel);
	 			fromgallery.setOnClickListener(new OnClickListener() {
	 				

	 				@Override
	 				public void onClick(View v) {
						
	 					  Intent i = new Intent(ShowFolderImage.this, ImageAlbumListActivity.class);
	 						i.putExtra("folderid", folderId);
	 						i.putExtra("foldername", foldername);
	 						startActivity(i);
					}
	 			});
	 			fromcamera.setOnClickListener(new OnClickListener() {
	 				
	 				@Override
					public void onClick(View v) 
	 				{
	 					dialog.dismiss();
	 					
	 					Intent i = new Intent(ShowFolderImage.this,CameraActivity.class);
	                    startActivityForResult(i, 1);
					}
	 			});
	 			cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
					}
				});
	 			dialog.show();
			}
		});
		// This is the same chooser as the plus icon, opened from the add button.
		addbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
	 			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
	 			dialog.setContentView(R.layout.choser);
	 			dialog.setCanceledOnTouchOutside(true);
	 			Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window.setAttributes(wlp);
				Button fromgallery = (Button) dialog
	 					.findViewById(R.id.fromgallery);
	 			Button fromcamera = (Button) dialog
	 					.findViewById(R.id.fromdevice);
	 			Button cancel = (Button) dialog.findViewById(R.id.cancel);
	 			fromgallery.setOnClickListener(new OnClickListener() {
	 				

	 				@Override
	 				public void onClick(View v) {
						
	 					  Intent i = new Intent(ShowFolderImage.this, ImageAlbumListActivity.class);
	 						i.putExtra("folderid", folderId);
	 						i.putExtra("foldername", foldername);
	 						startActivity(i);
					}
	 			});
	 			fromcamera.setOnClickListener(new OnClickListener() {
	 				
	 				@Override
					public void onClick(View v) 
	 				{
	 					dialog.dismiss();
	 					
	 					Intent i = new Intent(ShowFolderImage.this,CameraActivity.class);
	                    startActivityForResult(i, 1);
					}
	 			});
	 			cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
					}
				});
	 			dialog.show();
			}
		});
		// This is the same chooser again, opened from the add strip.
		addimagelinlayoutview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
	 			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
	 			dialog.setContentView(R.layout.choser);
	 			dialog.setCanceledOnTouchOutside(true);
	 			Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				wlp.gravity = Gravity.BOTTOM;
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window.setAttributes(wlp);
				Button fromgallery = (Button) dialog
	 					.findViewById(R.id.fromgallery);
				
	 			Button fromcamera = (Button) dialog
	 					.findViewById(R.id.fromdevice);
	 			Button cancel = (Button) dialog.findViewById(R.id.cancel);
	 			fromgallery.setOnClickListener(new OnClickListener() {
	 				

	 				@Override
	 				public void onClick(View v) {
						
	 					  Intent i = new Intent(ShowFolderImage.this, ImageAlbumListActivity.class);
	 						i.putExtra("folderid", folderId);
	 						i.putExtra("foldername", foldername);
	 						startActivity(i);
					}
	 			});
	 			fromcamera.setOnClickListener(new OnClickListener() {
	 				
	 				@Override
					public void onClick(View v) 
	 				{
	 					dialog.dismiss();
	 					
	 					Intent i = new Intent(ShowFolderImage.this,CameraActivity.class);
	                    startActivityForResult(i, 1);
					}
	 			});
	 			cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
					}
				});
	 			dialog.show();
			}
		});
	}	

	/**
	 * Only request code 1 with RESULT_OK is handled: the camera's file path arrives in the
	 * "imagepathfromcamera" extra, a dated record is added for this album and the screen
	 * relaunches. A cancelled capture leaves everything unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 1)
		{
			if (resultCode == RESULT_OK)
	        	{  imagearraypath.clear();
	                String imagepathfromcamrea = data.getStringExtra("imagepathfromcamera");
	                System.out.println("path of camera image"+imagepathfromcamrea);
	                
	            Calendar c1 = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				String curdate = df.format(c1.getTime());
				
	            db.addImage(new Images(imagepathfromcamrea,
	                    folderId,curdate));
	            
	            Toast.makeText(this, "Added!", Toast.LENGTH_LONG).show();
	            Intent intent = getIntent();
	             finish();
	             startActivity(intent);
				overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
	        }
		}
			
	}

	/**
	 * Asks the system camera to write into a new MediaStore row: insert creates the row and
	 * returns its Uri, which is kept in imageUri, and EXTRA_OUTPUT tells the camera app to save
	 * there. The result comes back to onActivityResult under request code 1.
	 */
	public void callCamera() {

		String fileName = "new-photo-name.jpg";
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, fileName);
		values.put(MediaStore.Images.Media.DESCRIPTION,
				"Image capture by camera");
		imageUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, 1);
	}


	/**
	 * Resolves a content Uri to a file path by reading the DATA column of the first row through
	 * managedQuery, whose cursor the Activity manages. An empty result makes moveToFirst fail and
	 * getString throw, and a missing column makes getColumnIndexOrThrow throw.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);

	}
	
	/**
	 * Back goes to the album list explicitly with CLEAR_TOP and empties the static path list
	 * before finishing.
	 */
	@Override
	public void onBackPressed() 
	{
		imagearraypath.clear();
		Intent i = new Intent(ShowFolderImage.this, AddImageFolder.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition (R.anim.lefttoright , R.anim.lefttorightwith);
		super.onBackPressed();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	/**
	 * On returning to this screen, if onSaveInstanceState stored "save", the lock pattern screen
	 * is started on top with "iden" set to "SUB". Otherwise the screen relaunches itself to
	 * reload. The string "a" is only the value read when the key is missing.
	 */
	@Override
	protected void onRestart() {
		 SharedPreferences sp = getSharedPreferences("your_password_prefs",
	                Activity.MODE_PRIVATE);
	        savestate = sp.getString("your_password_string_key", "a");
	        if(savestate.equals("save")){
	        	Intent I = new Intent(this,VerifyLockPatternActivity.class);
				I.putExtra("iden", "SUB");
				startActivity(I);
	        }else{
		Intent intent = getIntent();
		startActivity(intent);
		finish();
		overridePendingTransition (R.anim.refresh1 , R.anim.refresh2);
	}
		super.onRestart();
	}
	/**
	 * Analytics start and stop are paired with onStart and onStop, so the tracker sees the span
	 * during which this screen is visible.
	 */
	@Override
	protected void onStart() 
	{
	super.onStart();
	EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		}
	
	/**
	 * Marks the password preference with "save" whenever the system saves this screen's state,
	 * which is the value onRestart checks before asking for the lock pattern.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		 SharedPreferences sp = getSharedPreferences("your_password_prefs",
                 Activity.MODE_PRIVATE);
         SharedPreferences.Editor editor = sp.edit();
         editor.putString("your_password_string_key", "save");
         editor.commit();
		super.onSaveInstanceState(outState);
	}
	DialougeImageFolderAddapter folderadapter;

	/**
	 * Row adapter for the album chooser, where each row shows only the album name. Recycled rows
	 * keep their TextView in an ImageHolder tag, so findViewById runs once per row view.
	 */
	public class DialougeImageFolderAddapter extends ArrayAdapter<Folder> {
		Context context;
		int layoutResourceId;
		 ArrayList<Folder> data = new ArrayList<Folder>();

		public DialougeImageFolderAddapter(Context context, int layoutResourceId,
		        ArrayList<Folder> data) {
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
		  LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		  row = inflater.inflate(layoutResourceId, parent, false);
	
		  holder = new ImageHolder();
		  
		  holder.txtTitle = (TextView) row.findViewById(R.id.dialougefoldername);
		  row.setTag(holder);
		 } else {
		  holder = (ImageHolder) row.getTag();
		 }
		 // Reads the name field directly from the Folder at this position of folderarray.
		 Folder picture = data.get(position);
		 holder.txtTitle.setText(picture._foldername);
		
		 return row;
		 }

		 public class ImageHolder {
		 
		  TextView txtTitle;
		 
		 }
		}	

	

	/**
	 * Checkbox grid adapter in which the adapter itself is the listener for every checkbox. It
	 * records each row's state in mCheckStates by position and keeps the activity's paired id and
	 * path lists in step with what is ticked.
	 */
	public class ImageAddapter extends ArrayAdapter<Images> implements CompoundButton.OnCheckedChangeListener {
		Context context;
		int layoutResourceId;
		ArrayList<Images> data = new ArrayList<Images>();
        SparseBooleanArray mCheckStates;

		public ImageAddapter(Context context, int layoutResourceId,
		        ArrayList<Images> data) {
		    super(context, layoutResourceId, data);
		    this.layoutResourceId = layoutResourceId;
		    this.context = context;
		    this.data = data;
		    // The size passed here is only an initial capacity, and positions are added as boxes
		    // change.
		    mCheckStates = new SparseBooleanArray(data.size());
		}
		@Override
		public int getCount() {
			return data.size();
		}
					/**
					 * This is an overload taking an Images, not an override of getItem(int), and
					 * it returns its argument unchanged.
					 */
					public Images getItem(Images image) {
					return image;
					}
					@Override
					public long getItemId(int position) {
					return position;
					}

		 @Override
		 public View getView(int position, View convertView, ViewGroup parent) {
		 View row = convertView;
		 ImageHolder holder = null;

		 if (row == null) {
		  LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		  row = inflater.inflate(layoutResourceId, parent, false);
	
		  holder = new ImageHolder();
		  
		  holder.checkbox = (CheckBox) row.findViewById(R.id.checkBox);
		  holder.imgIcon = (ImageView) row.findViewById(R.id.selectedimage);
		  
		  row.setTag(holder);
		 } else {
		  holder = (ImageHolder) row.getTag();
		 }
		 Images picture = data.get(position);
		     String outImagepath = picture._imagepath;
		     // For the thumbnail, the file is decoded at full size and then scaled to a quarter of
		     // each side, so 2000x1500 becomes 500x375. The full bitmap is recycled once the
		     // scaled copy exists.
		     Bitmap bitmapOriginal = BitmapFactory.decodeFile(outImagepath);
		     Bitmap bitmapsimplesize = Bitmap.createScaledBitmap(bitmapOriginal, bitmapOriginal.getWidth() / 4,bitmapOriginal.getHeight() / 4, true);
		     bitmapOriginal.recycle();
		     holder.imgIcon.setImageBitmap(bitmapsimplesize);
		     // Setting both id and tag to the position lets onCheckedChanged find the row: the tag
		     // keys mCheckStates and the id indexes data.
		     holder.imgIcon.setId(position);
		     holder.checkbox.setId(position);
		     holder.checkbox.setTag(position);
			 // On a recycled row the listener from its earlier binding is still attached, so this
			 // call may fire onCheckedChanged. Tag and id already hold the new position and the
			 // state comes from mCheckStates, so that callback records the same state, and the
			 // contains and search checks leave the selection lists as they were.
			 holder.checkbox.setChecked(mCheckStates.get(position, false));

		     holder.checkbox.setOnCheckedChangeListener(this);
		 return row;
		 }
		 /**
		  * isChecked, setChecked and toggle work on mCheckStates alone and do not change the
		  * selection lists.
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
		   @Override
		     public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		         
			   // Store the new state under the row's position before updating the lists.
			   mCheckStates.put((Integer) buttonView.getTag(), isChecked);
		if (buttonView.isChecked()==false)
		{
						int multipleimageid;
						System.out.println("patharray"+shareimagearrays);
						Images delete =data.get(buttonView.getId());
						multipleimageid = delete._imageid;
						System.out.println("after select"+multipleimageid);
						
							// Unticking searches the id list and removes the same index from both
							// lists, which keeps the pairing. The loop bound is size-1 inclusive,
							// and break stops after the first match.
							int size = deleteimagearrlist.size()-1;
							for (int i = 0; i <= size; i++) 
							{	
								System.out.println("hello"+String.valueOf( deleteimagearrlist.get(i)));
								
								int id= deleteimagearrlist.get(i);
								
                                System.out.println("unchecked id"+multipleimageid);
								if(id == multipleimageid){
									
									deleteimagearrlist.remove(i);
									shareimagearrays.remove(i);
									break;
								}
							}
		}else{
						int multipleimageid;
						Images delete =data.get(buttonView.getId());
						multipleimageid = delete._imageid;
						System.out.println("after select"+multipleimageid);
						// An id and its path go in at the same index, once each, so the actions can pair
						// them by index.
						if(!deleteimagearrlist.contains(multipleimageid)){
						deleteimagearrlist.add(multipleimageid);
						shareimagearrays.add(delete._imagepath);
						}
						System.out.println("after select"+multipleimageid);
						System.out.println("after select for delete"+deleteimagearrlist);
						
				    ischecked_status=true;
				    
				}
		    }
		 private class ImageHolder {
		 
		  ImageView imgIcon;
		  CheckBox checkbox;
		 }
		}
}
