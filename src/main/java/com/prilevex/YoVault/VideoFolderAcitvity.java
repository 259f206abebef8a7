/*
 * Shows the user's video folders from DataBaseHandler in a grid, creates new folders through a
 * dialog, and opens a tapped folder in ShowVideoListActivity. onCreate loads every folder into
 * videofolderarray, and both grid adapters are built on that one list, so the edit button can swap
 * adapters without querying the database again. Deleting a folder in edit mode restarts this
 * activity with a "status" extra of true, and onCreate then re-enters edit mode through
 * performClick. One preference controls the first-run hint. A second preference is set to "save"
 * in onSaveInstanceState, and onRestart checks it to demand the lock pattern. A banner ad is
 * paused, resumed and destroyed along with the activity.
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
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class VideoFolderAcitvity extends Activity{
	
	/**
	 * okbtnview dismisses the first-run hint; editbtn toggles the grid between normal mode and
	 * delete mode.
	 */
	Button backbtn,addbutton,newfolderaddbtn,savebtn,cancelbtn,editbtn,okbtnview;
	GridView videofoldergrid;
	ImageView imageview1,imageview2,imageview3;
	TextView textview;
	/**
	 * Created during field initialisation, with the activity passed as its context.
	 */
	DataBaseHandler db=new DataBaseHandler(this);
	EditText foldernametext;
	final   Context context=this;
	byte[] videofolderimageInByte;
	byte[] videofolderName;
	 Bitmap videofolderimage;
	 /**
	  * checkeddeletefolderid carries the id chosen in a row's delete button over to the YES
	  * handler of the confirm dialog.
	  */
	 int currentApiVersion,count,folderid,checkeddeletefolderid;
	 VideoFolderAdapter adapter;
	 SecondVideoFolderAdapter adapter2;
	 /**
	  * selection_button_status is true while the grid shows the delete-mode adapter.
	  */
	 Boolean selection_button_status,ischecked_status;
	 ImageButton crossfolderbtn;
	 Dialog dialog;
	 SharedPreferences videofoldersharedPref;
	 boolean videofoldervalue;
	 private AdView adView;	
	ArrayList<VideoFolder> videofolderarray=new ArrayList<VideoFolder>();
	/**
	 * Set from the launching intent's "status" extra; true means the activity was restarted after
	 * a delete and should open in delete mode.
	 */
	Boolean status=false;
	
	
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videofolderactivity);
        
       
        
        // The value is read before it is set to 1 further down, so only a launch with no stored
        // value (0) keeps the arrow, ok button and long hint visible.
        SharedPreferences sp = getSharedPreferences("your_vidrofolderpref", MODE_PRIVATE);
        int myvideofolderIntValue = sp.getInt("your_videofolder_key", 0);
        System.out.println("preference valu"+myvideofolderIntValue);
        okbtnview = (Button) findViewById(R.id.okbtn);
        textview = (TextView) findViewById(R.id.advicetext);
		  newfolderaddbtn=(Button)findViewById(R.id.addnewvideofolder);
		  
	        textview.setText("Create folder and start adding videos to\n                               Yo vault");
        editbtn=(Button)findViewById(R.id.editbtn);
        imageview1=(ImageView)findViewById(R.id.videofolderimageicon);
        imageview2=(ImageView)findViewById(R.id.videofolderimageicon1);
        imageview3=(ImageView)findViewById(R.id.arrowicon);
        imageview1.setVisibility(View.INVISIBLE);
        
     
        		// Create an ad.
        		adView = new AdView(this);
        		adView.setAdSize(AdSize.BANNER);
        		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        		 
        		
        		 // Look up the layout, add the AdView and load a request.
        		  RelativeLayout layout = (RelativeLayout) findViewById(R.id.linearLayout1);
        		  
        		  layout.addView(adView);
        		 
        		 AdRequest adRequest = new AdRequest.Builder()
        		 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        		 .build();
        		  
        		  adView.loadAd(adRequest);
		
        
        Bitmap img1 = BitmapFactory.decodeResource(getResources(), R.drawable.rsz_video_black);
		Bitmap img2 = BitmapFactory.decodeResource(getResources(), R.drawable.rsz_video_white);

        imageview1.setImageBitmap(img1);
        imageview2.setImageBitmap(img2);
        // After the first launch the arrow and ok button stay hidden and the hint is shortened.
        if(myvideofolderIntValue==1)
        {
        	 imageview3.setVisibility(View.INVISIBLE);
             okbtnview.setVisibility(View.INVISIBLE);
             textview.setText("Create folder to get started");
        }

      
        	// Written every time, so each later launch takes the branch above.
        	SharedPreferences sp1 = getSharedPreferences("your_vidrofolderpref", MODE_PRIVATE);
	        Editor editor = sp1.edit();
	        editor.putInt("your_videofolder_key", 1);
	        editor.commit();
		  
		  
		  videofoldergrid=(GridView)findViewById(R.id.videofoldergrid);
		  
		  Intent intent1=getIntent();
			// The current value of status (false) is the default when the extra is missing.
			status=intent1.getBooleanExtra("status",status);
			
		 adapter=new VideoFolderAdapter(this,R.layout.videofolderactivitylistitem,videofolderarray);
		 videofoldergrid.setAdapter(adapter);
		  newfolderaddbtn.setClickable(true);
		  // With no folders the edit button is disabled and the empty-state image and hint replace
		  // the grid.
		  count=db.getvideoFolderCount();
		  System.out.println("folder count"+count);
		  if(count==0){
			  editbtn.setEnabled(false);
			  imageview2.setVisibility(View.VISIBLE);
			  textview.setVisibility(View.VISIBLE);
			  videofoldergrid.setVisibility(View.INVISIBLE);
		  		}
		  else{
			  editbtn.setEnabled(true);
			  imageview2.setVisibility(View.INVISIBLE);
			  textview.setVisibility(View.INVISIBLE);
			  videofoldergrid.setVisibility(View.VISIBLE);
		  		}
		  
		  
		  // Encodes the default folder icon as full-quality PNG bytes, in the format stored with
		  // each new folder record.
		  ByteArrayOutputStream stream = new ByteArrayOutputStream();
		   videofolderimage = BitmapFactory.decodeResource(getResources(), R.drawable.videomark);
		   videofolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
		   videofolderimageInByte = stream.toByteArray();
		
		  
		  backbtn=(Button)findViewById(R.id.backbtn);
		  
		  
		  // Hides the hint and writes the same flag that onCreate already writes.
		  okbtnview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view1) {
					 imageview3.setVisibility(View.INVISIBLE);
	                   okbtnview.setVisibility(View.INVISIBLE);
	                   textview.setText("Create folder to get started");
	                   
	                   
	   	        	SharedPreferences sp = getSharedPreferences("your_vidrofolderpref", MODE_PRIVATE);
	   		        Editor editor = sp.edit();
	   		        editor.putInt("your_videofolder_key", 1);
	   		        editor.commit();
					
				}
			});
		  
		  
		  // Fills the list that both adapters are built on. The grid position of a folder is its
		  // index in this list.
		  for (VideoFolder cn : db.getAllvideoFolders()) {
			    	String log = "ID:" + cn.getvideofolderID() + " Name: " + cn.getvideofolderName() + " ,Image: " + cn.getvideofolderImage();
			            // Writing folders to log
			    	Log.d("Result: ", log);
		                videofolderarray.add(cn);
		        }
		  
		  
		  
		  // Opening the new-folder dialog also dismisses the first-run hint, the same way the ok
		  // button does.
		  newfolderaddbtn.setOnClickListener(new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					 imageview3.setVisibility(View.INVISIBLE);
	                   okbtnview.setVisibility(View.INVISIBLE);
	                   textview.setText("Create folder to get started");
	                   
	                   
	   	        	SharedPreferences sp = getSharedPreferences("your_vidrofolderpref", MODE_PRIVATE);
	   		        Editor editor = sp.edit();
	   		        editor.putInt("your_videofolder_key", 1);
	   		        editor.commit();
					
                     
					 
					
					  // A translucent theme with no title bar, so the dialog layout draws its own
					  // frame over the grid.
					  dialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
				        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				        dialog.setContentView(R.layout.addnewfolder);
				        dialog.setCanceledOnTouchOutside(true);
				        Window window=dialog.getWindow();
				        WindowManager.LayoutParams wlp=window.getAttributes();
				        wlp.gravity=Gravity.CENTER;
				        // Clearing FLAG_NOT_TOUCH_MODAL makes the dialog window take touches
				        // outside its bounds, which setCanceledOnTouchOutside relies on.
				        wlp.flags&=~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				        window.setAttributes(wlp);
				        // Opens the soft keyboard together with the dialog so the name can be
				        // typed at once.
				        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				        
				        foldernametext=(EditText)dialog.findViewById(R.id.foldername);
				        crossfolderbtn=(ImageButton)dialog.findViewById(R.id.crossfolderbtn);
				        
				        foldernametext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				            @Override
				            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				                // Parsed as (event present and key is Enter) or IME "done", so a
				                // Done action with a null event also submits.
				                if ( event != null&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
				  
				                	// The dialog is closed before validation, so an empty name
				                	// shows a toast and the user must open the dialog again.
				                	dialog.dismiss();
				                	String videofoldername=foldernametext.getText().toString().trim();
				                	
				                	if(videofoldername.equals(""))
				                	{
				                		Toast.makeText(VideoFolderAcitvity.this,"Enter folder name to continue", Toast.LENGTH_SHORT).show();
				                		
				                	}else{
				                		
				                		ByteArrayOutputStream stream = new ByteArrayOutputStream();
				                		videofolderimage = BitmapFactory.decodeResource(getResources(), R.drawable.videomark);
				                		videofolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
				                		videofolderimageInByte = stream.toByteArray();
				                		
				                		Log.d("Insert: ", "Inserting ..");
				                		// A return of -1 is treated as a duplicate name. Any other
				                		// value is used as the new folder's id.
				                		int checkfolderid=db.addvideofolder(new VideoFolder(videofoldername,videofolderimageInByte));
				                		
				                		if(checkfolderid==-1)
				                		{
				                			Toast.makeText(VideoFolderAcitvity.this,"Already Exists! ", Toast.LENGTH_SHORT).show();
				                		}
				                		else{
				                			Toast.makeText(VideoFolderAcitvity.this,"Done!", Toast.LENGTH_SHORT).show();
				                			status=false;
				                			// CLEAR_TOP together with finish() keeps only one of
				                			// these screens on the back stack. The "add" value of
				                			// "iden" is what ShowVideoListActivity receives on
				                			// this path.
				                			Intent I=new Intent(VideoFolderAcitvity.this,ShowVideoListActivity.class);
				                			I.putExtra("videofolderid", checkfolderid);
				                			I.putExtra("foldername", videofoldername);
				                			I.putExtra("iden", "add");
				                			I.putExtra("status",status);
				                			I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				                			startActivity(I);
				                			finish();
				                			overridePendingTransition(R.anim.righttoleft, R.anim.stable);
				                		}
				                	}
				                 
				                }
				                // Returning false does not consume the action, so the editor's
				                // default handling still runs after a submit.
				                return false;
				            }

							
				        });
				        
				        
				        
				        
				        savebtn=(Button)dialog.findViewById(R.id.newfoldersave);
				        
				       // Repeats the editor-action path step by step, so keyboard and button
				       // submits give the same result.
				       savebtn.setOnClickListener(new Button.OnClickListener(){
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							String videofoldername=foldernametext.getText().toString().trim();
							
							if(videofoldername.equals(""))
							{
								Toast.makeText(VideoFolderAcitvity.this,"Enter folder name to continue", Toast.LENGTH_SHORT).show();
								
							}else{
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								videofolderimage = BitmapFactory.decodeResource(getResources(), R.drawable.videomark);
								videofolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
								videofolderimageInByte = stream.toByteArray();
								
								Log.d("Insert: ", "Inserting ..");
								int checkfolderid=db.addvideofolder(new VideoFolder(videofoldername,videofolderimageInByte));
								
								if(checkfolderid==-1)
								{
									Toast.makeText(VideoFolderAcitvity.this,"Already Exists! ", Toast.LENGTH_SHORT).show();
								}
								else{
									Toast.makeText(VideoFolderAcitvity.this,"Done!", Toast.LENGTH_SHORT).show();
									status=false;
									Intent I=new Intent(VideoFolderAcitvity.this,ShowVideoListActivity.class);
									I.putExtra("videofolderid", checkfolderid);
									I.putExtra("foldername", videofoldername);
									I.putExtra("status",status);
									I.putExtra("iden", "add");
									I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(I);
									finish();
									overridePendingTransition(R.anim.righttoleft, R.anim.stable);
								}
							}

						}});
				       
				       
				       
				       
				       
				       // Closes the dialog without saving anything.
				       crossfolderbtn.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {

							dialog.dismiss();
						}
					});
				      dialog.show();
					
				}});
		  // Set here so that the toggle below starts from normal mode.
		  selection_button_status=false;
		  editbtn.setOnClickListener(new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selection_button_status!=true)
					{
						// Both adapters wrap the same videofolderarray, so positions stay the same
						// when swapping. Adding is blocked while in delete mode.
						adapter2= new SecondVideoFolderAdapter(VideoFolderAcitvity.this,R.layout.videofolderlistitemwithcheckbox,videofolderarray);
						videofoldergrid.setAdapter(adapter2);
						newfolderaddbtn.setClickable(false);
						selection_button_status=true;
					}
					else{
						adapter= new VideoFolderAdapter(VideoFolderAcitvity.this,R.layout.videofolderactivitylistitem,videofolderarray);
						videofoldergrid.setAdapter(adapter);
						newfolderaddbtn.setClickable(true);
						selection_button_status=false;
					}
						

				}});
		  
		  // For example, deleting one of three folders restarts with status=true and count=2, so
		  // the grid reopens in delete mode. When the last folder is deleted, count is 0 and
		  // normal mode is kept.
		  if(status==true&&count>0)
			  {
			  // Reset so that performClick takes the branch that installs the delete-mode adapter.
			  selection_button_status=false;
			  editbtn.performClick();
			  status=false;
			  }
		  
		  videofoldergrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				 
			  	
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
					
		    		// The position indexes videofolderarray directly. This holds in both modes
		    		// because both adapters list that array in the same order.
		    		int videofolderId=videofolderarray.get(position).getvideofolderID();
		    	
		    		String videofoldername=videofolderarray.get(position).getvideofolderName();
		    	
		    		// No "status" extra is added on this path, unlike the create paths.
		    		Intent I=new Intent(VideoFolderAcitvity.this,ShowVideoListActivity.class);
		    		I.putExtra("videofolderid",videofolderId);
		    		I.putExtra("foldername",videofoldername);
		    		I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		I.putExtra("iden","add");
		    		startActivity(I);
		    		finish();
		    		overridePendingTransition(R.anim.righttoleft, R.anim.stable);
					
				}
				
			});
		  
		  backbtn.setOnClickListener(new View.OnClickListener() {
				
				
				
				@Override
				public void onClick(View v) {
					                // Returns to the category list, clearing anything above it,
					                // and finishes this screen.
					                Intent i = new Intent(VideoFolderAcitvity.this,CatogriesList.class);
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
									overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
					
				}
			});

        
        
    }
	
	
	

	 
	
	 @Override
	 public void onBackPressed() {
		 // Performs the same navigation as the back button before handing over to the default back
		 // handling.
		 Intent i = new Intent(VideoFolderAcitvity.this,CatogriesList.class);
		 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
			finish();
			overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
	 	super.onBackPressed();

	 	
	 }
	   
	   /**
	    * Delete-mode adapter. Each row shows the folder's name and icon plus a delete button that
	    * asks for confirmation before removing the folder.
	    */
	   public class SecondVideoFolderAdapter extends ArrayAdapter<VideoFolder> {
			Context context;
			int layoutResourceId;
			 /**
			  * Replaced by the list passed to the constructor, which is the activity's
			  * videofolderarray.
			  */
			 ArrayList< VideoFolder> data = new  ArrayList< VideoFolder>();
			
			public SecondVideoFolderAdapter(Context context, int layoutResourceId, ArrayList< VideoFolder> data) {
				super(context, layoutResourceId, data);
				this.layoutResourceId = layoutResourceId;
				this.context = context;
				this.data = data;
			}

			@Override
			public int getCount() {
				return data.size();
			}

			/**
			 * An overload, not an override of getItem(int): it returns its argument unchanged, and
			 * the inherited getItem(int) remains.
			 */
			public VideoFolder getItem(VideoFolder folder) {
				return folder;
			}

			@Override
			public long getItemId(int position) {
				// Row ids are simply positions, so they change when the list changes.
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View row = convertView;
				ImageHolder holder = null;

				// View-holder pattern: inflate and look up child views only for new rows, and
				// reuse them through the tag for recycled ones.
				if(row == null)
				{
					LayoutInflater inflater = ((Activity)context).getLayoutInflater();
					row = inflater.inflate(layoutResourceId, parent, false);
					
					holder = new ImageHolder();
					holder.txtTitle = (TextView)row.findViewById(R.id.videofoldername);
					holder.imgIcon = (ImageView)row.findViewById(R.id.videofoldericon);
					holder.folderdeletebtn = (Button)row.findViewById(R.id.folderdeletebtn);
					
					
					
					row.setTag(holder);
				}
				else
				{
					holder = (ImageHolder)row.getTag();
				}	

				VideoFolder picture = data.get(position);
				holder.txtTitle.setText(picture._videofoldername);
				
				//convert byte to bitmap
			       byte[] outImage=picture._videofolderimage;
			       ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
			       Bitmap theImage = BitmapFactory.decodeStream(imageStream);
				holder.imgIcon.setImageBitmap(theImage);
					
				// The listener is attached again on every bind, so a recycled row always captures
				// its current position rather than the one it was first built for.
				holder.folderdeletebtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						VideoFolder videofolder = data.get(position);
						// Stored in an activity field because the confirm dialog's YES handler
						// runs later and reads it from there.
						checkeddeletefolderid=videofolder.getvideofolderID();
						
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideoFolderAcitvity.this);
						alertDialog.setTitle("Confirm Delete  ?");
						alertDialog.setMessage("     Are you sure you want to delete\n              selected folder?");
						alertDialog.setIcon(R.drawable.delete);
						alertDialog.setCancelable(false);
						
						alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog,int which) {
				            	// A fresh handler is built here instead of the activity's db
				            	// field, then the record is removed by id only.
				            	DataBaseHandler db=new DataBaseHandler(VideoFolderAcitvity.this);
				            	db.deletevideoFolder(new VideoFolder(checkeddeletefolderid));
				        		Toast.makeText(VideoFolderAcitvity.this,"Deleted! ", Toast.LENGTH_SHORT).show();
				        		
				        		status=true;
				        		// Reuses the intent that launched this activity, so its original
				        		// extras go along with the new "status" value on the restart.
				        		Intent intent1=getIntent();
				        		
								intent1.putExtra("status",status);
								startActivity(intent1);
								finish();
								// The refresh animations make the restart look like an in-place
								// reload.
								overridePendingTransition(R.anim.refresh1,R.anim.refresh2);
				            	}
						});
				        
				        // Setting Negative "NO" Button
				        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				                // Closes the confirmation without deleting. The chosen id stays in
				                // checkeddeletefolderid until the next delete press.
				                dialog.cancel();
				            }
				        });
				        
				        // Showing Alert Message
				        alertDialog.show();

						
					}
				});

				
				return row;
			}


			
			private class ImageHolder
			{
				TextView txtTitle;
				ImageView imgIcon;
				Button folderdeletebtn;
			}
	   }
	   
	   
	   @Override
		protected void onRestart() {
			// The "save" value is written in onSaveInstanceState. When the preference is missing,
			// the default "a" skips the lock check.
			SharedPreferences sp=getSharedPreferences("your_password_prefs",MODE_PRIVATE);
			String str=sp.getString("your_password_string_key", "a");
			if(str.equals("save"))
			{
				// Asks for the lock pattern before the folders are shown again, with "SUB" telling
				// that activity how it was launched.
				Intent I=new Intent(VideoFolderAcitvity.this,VerifyLockPatternActivity.class);
				I.putExtra("iden","SUB");
				startActivity(I);
			}
			super.onRestart();
		}
		
		
		
		@Override
		protected void onSaveInstanceState(Bundle outState) {
			SharedPreferences sp=getSharedPreferences("your_password_prefs",MODE_PRIVATE);
			Editor edit=sp.edit();
			// Written each time the system saves state, which arms the lock check for the next
			// onRestart.
			edit.putString("your_password_string_key","save");
			edit.commit();
			super.onSaveInstanceState(outState);
		}
		
		@Override
		protected void onDestroy() {
			// The null checks allow for adView not yet having been created when these callbacks
			// run.
			if(adView!=null)
    			adView.destroy();
			super.onDestroy();
		}
		
		@Override
		protected void onPause() {
			if(adView!=null)
				adView.pause();
			super.onPause();
		}
		
		@Override
		protected void onResume() {
			if(adView!=null)
				adView.resume();
			super.onResume();
		}
   

}
