/*
 * Shows the user's audio folders in a grid, creates new folders through a pop-up dialog, deletes
 * folders in an edit mode and opens a folder's audio list. onCreate reads the folder count and
 * every stored folder from DataBaseHandler into audiofolderarray. That one list backs both the
 * plain AudioFolderAdapter and the SecondAudioFolderAdapter with delete buttons, and the edit
 * button swaps between them. A delete restarts this activity with a "status" extra set to true,
 * and onCreate then reopens edit mode by clicking the edit button itself. Leaving goes to
 * CatogriesList or ShowAudioListActivity, and a saved instance state makes the next restart open
 * VerifyLockPatternActivity.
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
import java.util.List;

public class AudioFolderActivity extends Activity {
	final Context context = this;
	/**
	 * Created when the field is initialized, with this activity as its context; onCreate uses it
	 * for the folder count, the folder list and inserts.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	/**
	 * Holds the add-folder dialog built on each add click; the Enter, save and cross listeners
	 * dismiss it through this field.
	 */
	Dialog dialog;
	Button savebtn,backbtn,editbtn,addbutton,newfolderaddbtn,cancelbtn,okbtnview;
	Bitmap audiofolderimage;
	EditText foldernametext;
	/**
	 * True only when this activity was relaunched after a delete; onCreate reads it from the
	 * intent extra, and it is set back to false before being passed on to ShowAudioListActivity.
	 */
	Boolean status=false;
	/**
	 * audiofolderimageInByte holds the PNG bytes of the default folder icon, which are stored with
	 * every new folder.
	 */
	byte [] audiofolderimageInByte,audiofolderName;
	AudioFolderAdapter adapter;
	SecondAudioFolderAdapter adapter2;
	ImageButton crossfolderbtn;
	int count;
	private AdView adView;
	ImageView imageview1,imageview2,imageview3;
	TextView textview;
	
	/**
	 * Backing list for both adapters, filled once in onCreate from the database; grid positions
	 * index straight into it.
	 */
	ArrayList<AudioFolder> audiofolderarray = new ArrayList<AudioFolder>();
	GridView audiofoldergrid;
	/**
	 * checkeddeletefolderid is the id of the folder whose delete button was pressed last; it is
	 * set before the confirm dialog and read by its YES handler.
	 */
	int folderid,checkeddeletefolderid;
	/**
	 * selection_button_status is true while the grid shows the adapter with delete buttons.
	 */
	Boolean selection_button_status,ischecked_status;
	SharedPreferences audoiofoldersharedPref;
	boolean audiofoldervalue;
	int currentApiVersion;
	 
	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audiofolder);
		
		// First-run flag: 0 until this screen has been created once, then 1, so the arrow, the OK
		// button and the longer hint appear only on the first visit.
		SharedPreferences sp=getSharedPreferences("your_audifolderpref", MODE_PRIVATE);
		final int myaudiofolderIntValue=sp.getInt("your_audiofolder_key",0);
		
		editbtn=(Button)findViewById(R.id.editbtn);
		
		
		imageview1=(ImageView)findViewById(R.id.audiofolderimageicon);
		
		imageview2=(ImageView)findViewById(R.id.audiofoldericon1);
		imageview3=(ImageView)findViewById(R.id.arrowicon);
		okbtnview=(Button)findViewById(R.id.okbtn);
		
		Bitmap  img1 = BitmapFactory.decodeResource(getResources(),R.drawable.rsz_audio_black);
		Bitmap  img2 = BitmapFactory.decodeResource(getResources(),R.drawable.rsz_audio_white);
		imageview1.setImageBitmap(img1);
		imageview2.setImageBitmap(img2);
		imageview1.setVisibility(View.INVISIBLE);

		
		
		textview=(TextView)findViewById(R.id.advicetext);
		textview.setText("Create folder and start adding audios to\n"+"                               Yo vault");
		audiofoldergrid=(GridView)findViewById(R.id.audiofoldergrid);
		
		
		 adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");      
	    RelativeLayout layout=(RelativeLayout)findViewById(R.id.linearLayout1);                    
	    layout.addView(adView);        
	 // Initiate a generic request to load it with an ad        
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();  
	    adView.loadAd(adRequest);
	    // Later visits hide the first-run arrow and OK button and show the shorter hint.
	    if(myaudiofolderIntValue == 1){
	    	
	    	imageview3.setVisibility(View.INVISIBLE);
			okbtnview.setVisibility(View.INVISIBLE);
			textview.setText("Create folder to get started");
	    }
	    
		//Setting PREFERENCE TO SHOW ONCE
		SharedPreferences sp1=getSharedPreferences("your_audifolderpref", MODE_PRIVATE);
		SharedPreferences.Editor editor=sp1.edit();
		editor.putInt("your_audiofolder_key", 1);
		editor.commit();
	   
		Intent intent1=getIntent();
		// The extra's default is the field's current value, false, so a normal launch leaves
		// status false.
		status=intent1.getBooleanExtra("status",status);
		
		newfolderaddbtn=(Button)findViewById(R.id.addnewaudiofolder);
		// The adapter keeps this list as its backing store, so the folders added further down
		// reach the grid without a new adapter.
		adapter = new AudioFolderAdapter(this,R.layout.audiofolderlistitem,audiofolderarray);
		audiofoldergrid.setAdapter(adapter);
		newfolderaddbtn.setClickable(true);
		// With zero folders the edit button is disabled and the empty-state icon and hint replace
		// the grid; otherwise the grid is shown and editing is allowed.
		count=db.getaudioFolderCount();
		System.out.println("folder count"+count);
		if(count==0)
		{
			editbtn.setEnabled(false);
			imageview2.setVisibility(View.VISIBLE);
			textview.setVisibility(View.VISIBLE);
			audiofoldergrid.setVisibility(View.INVISIBLE);
		}
		else
		{
			editbtn.setEnabled(true);
			imageview2.setVisibility(View.INVISIBLE);
			textview.setVisibility(View.INVISIBLE);
			audiofoldergrid.setVisibility(View.VISIBLE);
		}
		
		/* Convert Bitmap to Byte Array for Sql Lite */
		ByteArrayOutputStream stream=new ByteArrayOutputStream();
		audiofolderimage=BitmapFactory.decodeResource(getResources(),R.drawable.audiomark);
		audiofolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
		audiofolderimageInByte=stream.toByteArray();
		backbtn=(Button)findViewById(R.id.backbtn);
		
		

		
		

		
		/* Get All Audio Folders */
        List<AudioFolder> audiofolders=db.getAllAudioFolders();
        
        // Copies each stored folder into the shared list in the order the database returns them;
        // the log line only records each entry.
        for(AudioFolder audiofolderlist:audiofolders){
        	String log="ID:"+audiofolderlist.getaudiofolderID()+" audiofolderName: "+ audiofolderlist.getaudiofolderName() + " ,Image: "+audiofolderlist.getaudiofolderImage();
        	
        	 Log.d("Result: ", log);
        	 audiofolderarray.add(audiofolderlist);
        	 
        }
        
      //DIALOG OK CLICK BUTTON
        okbtnview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses the first-run hint and records the flag, the same steps the add button
				// takes.
				imageview3.setVisibility(View.INVISIBLE);
				okbtnview.setVisibility(View.INVISIBLE);
				textview.setText("Create folder to get started");
				//Setting PREFERENCE TO SHOW ONCE
				SharedPreferences sp=getSharedPreferences("your_audifolderpref", MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				editor.putInt("your_audiofolder_key", 1);
				editor.commit();
				
				
			}
        	
        });
       
      //ADD NEW FOLDER BUTTON FUNCTIONALITY
        newfolderaddbtn.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		// Creating a folder also counts as having seen the first-run hint, so the arrow
        		// and OK button are hidden and the flag is saved.
        		imageview3.setVisibility(View.INVISIBLE);
				okbtnview.setVisibility(View.INVISIBLE);
				textview.setText("Create folder to get started");
				
				SharedPreferences sp=getSharedPreferences("your_audifolderpref", MODE_PRIVATE);
    			SharedPreferences.Editor editor=sp.edit();
    			editor.putInt("your_audiofolder_key", 1);
    			editor.commit();
				

				// A new dialog is built on every click and replaces the one in the dialog field,
				// so the listeners below always act on the dialog now showing.
				dialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dialog.setContentView(R.layout.addnewfolder);
				dialog.setCanceledOnTouchOutside(true);
				
				Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();

				wlp.gravity = Gravity.CENTER;
				// Clearing FLAG_NOT_TOUCH_MODAL stops touches outside the dialog from reaching
				// windows behind it, so setCanceledOnTouchOutside can close it.
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window.setAttributes(wlp);
				
				// Opens the soft keyboard as soon as the dialog appears.
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
					foldernametext = (EditText)dialog.findViewById(R.id.foldername);
					crossfolderbtn=(ImageButton)dialog.findViewById(R.id.crossfolderbtn);
					
					
			        
					// EditText Enter Button for ADD Folder USING TEXT FIELD
					
					foldernametext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// Runs on a hardware Enter key event or the keyboard's Done action.
							// The dialog closes before the name is checked, so a blank name only
							// shows a toast and the user must tap add again.
							if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || 
						            actionId == EditorInfo.IME_ACTION_DONE){
								dialog.dismiss();
								String audiofoldername=foldernametext.getText().toString().trim();
								
								if(audiofoldername.equals("")){
									Toast.makeText(AudioFolderActivity.this, "Enter folder name to continue", Toast.LENGTH_LONG).show();
								}
								else{
									
									/* Convert Bitmap to Byte Array for Sql Lite */
									ByteArrayOutputStream stream=new ByteArrayOutputStream();
									audiofolderimage=BitmapFactory.decodeResource(getResources(),R.drawable.audiomark);
									audiofolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
									audiofolderimageInByte=stream.toByteArray();
									
									/* Inserting Folders/Rows */
									
									Log.d("Insert: ", "Inserting ..");
									// A return of -1 is reported as a name that already exists;
									// any other value is taken as the new folder's id and opens
									// that folder directly.
									int checkfolderid=db.addaudiofolder(new AudioFolder(audiofoldername,audiofolderimageInByte));
									
									
									
									if(checkfolderid==-1){
										Toast.makeText(AudioFolderActivity.this, "Already Exists!", Toast.LENGTH_SHORT).show();
										}
									else{
										 
											Toast.makeText(AudioFolderActivity.this, "Done!", Toast.LENGTH_SHORT).show();
											status=false;
											
												Intent intent=new Intent(AudioFolderActivity.this,ShowAudioListActivity.class);
												intent.putExtra("folderid",checkfolderid);
												intent.putExtra("foldername", audiofoldername);
												intent.putExtra("status",status);
												// CLEAR_TOP together with finish() keeps this screen
												// off the back stack once the new folder opens.
												intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												AudioFolderActivity.this.startActivity(intent);
												AudioFolderActivity.this.finish();
												overridePendingTransition(R.anim.righttoleft, R.anim.stable);
									
									}
								}
							}
							// Returning false leaves the action unconsumed, so the framework's
							// default handling still runs.
							return false;
						}
					});
					
					 savebtn=(Button)dialog.findViewById(R.id.newfoldersave);
					
				    savebtn.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Same steps as the Enter/Done path: dismiss, trim the name, reject a
							// blank one, insert, then open the new folder or report a duplicate.
							dialog.dismiss();
							String audiofoldername=foldernametext.getText().toString().trim();
							
							if(audiofoldername.equals("")){
								Toast.makeText(AudioFolderActivity.this, "Enter folder name to continue", Toast.LENGTH_LONG).show();
							}
							else{
								
								/* Convert Bitmap to Byte Array for Sql Lite */
								ByteArrayOutputStream stream=new ByteArrayOutputStream();
								audiofolderimage=BitmapFactory.decodeResource(getResources(),R.drawable.audiomark);
								audiofolderimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
								audiofolderimageInByte=stream.toByteArray();
								
								/* Inserting Folders/Rows */
								
								Log.d("Insert: ", "Inserting ..");
								int checkfolderid=db.addaudiofolder(new AudioFolder(audiofoldername,audiofolderimageInByte));
								if(checkfolderid==-1){
									Toast.makeText(AudioFolderActivity.this, "Already Exists!", Toast.LENGTH_SHORT).show();
									}
								else{
									Toast.makeText(AudioFolderActivity.this, "Done!", Toast.LENGTH_SHORT).show();
									status=false;
									
										Intent intent=new Intent(AudioFolderActivity.this,ShowAudioListActivity.class);
										intent.putExtra("folderid",checkfolderid);
										intent.putExtra("foldername", audiofoldername);
										intent.putExtra("status",status);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										AudioFolderActivity.this.startActivity(intent);
										AudioFolderActivity.this.finish();
										overridePendingTransition(R.anim.righttoleft, R.anim.stable);
									
								}
							}
						}
					});
				    // Closes the dialog without saving anything.
				    crossfolderbtn.setOnClickListener(new View.OnClickListener() {
				
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
						
				dialog.show();
			}
		});
		
        
        
        //EDIT BUTTON FUNCTIONALITY
        selection_button_status=false;
        
        // Toggles edit mode. Both adapters wrap the same audiofolderarray, and the add button
        // stops responding while the delete buttons show.
        editbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selection_button_status==false){
					
					adapter2 = new SecondAudioFolderAdapter(AudioFolderActivity.this,R.layout.audiofolderitemwithcheckbox,audiofolderarray);
					audiofoldergrid.setAdapter(adapter2);
					newfolderaddbtn.setClickable(false);
					selection_button_status=true;
				}
				else{
					adapter = new AudioFolderAdapter(AudioFolderActivity.this,R.layout.audiofolderlistitem,audiofolderarray);
					audiofoldergrid.setAdapter(adapter);
					newfolderaddbtn.setClickable(true);
					selection_button_status=false;
				}
			}
		});
        
        // After a delete restart (status true) with folders left, edit mode comes back by forcing
        // selection_button_status to false and clicking the edit button. With no folders left, the
        // empty state from above stays.
        if(status==true&&count>0){
			selection_button_status=false;
			editbtn.performClick();
			status=false;
		}
        
        
        
        /* ITEM CLICK EVENT FOR GRIDVIEWING AUDIO FOLDER*/
      
        
        audiofoldergrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				
				// The position indexes audiofolderarray directly, because both adapters show that
				// list in the same order.
				int audifolderId=audiofolderarray.get(position).getaudiofolderID();
				String foldername=audiofolderarray.get(position).getaudiofolderName();
				System.out.println("folder id ////////"+audifolderId);
				
				Log.d("Before Send:****",audiofolderName+"-"+audifolderId);
				Intent intent=new Intent(AudioFolderActivity.this,ShowAudioListActivity.class);
				intent.putExtra("folderid",audifolderId);
				intent.putExtra("foldername", foldername);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// This screen finishes, so coming back from the folder needs a new launch, which
				// rebuilds the grid from the database.
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);
				
			}
		});
        
       backbtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) 
			{
				
				
					// The back button and system back both return to CatogriesList with CLEAR_TOP
					// and finish this screen.
					Intent i=new Intent(AudioFolderActivity.this,CatogriesList.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
					overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				
			}
		});
        
        
	}
	
	@Override
	public void onBackPressed() {
		// Mirrors the back button's navigation.
		Intent i=new Intent(AudioFolderActivity.this,CatogriesList.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
		super.onBackPressed();
	}
	
	protected void onRestart() 
	{
		
		
		// A "save" value, written by onSaveInstanceState, means the activity was stopped with its
		// state saved, and on return the user must pass VerifyLockPatternActivity. The default "a"
		// never equals "save", so without a prior save no check runs.
		SharedPreferences sp=getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		String stringValue=sp.getString("your_password_string_key", "a");
		if(stringValue.equals("save")){
			Intent I=new Intent(AudioFolderActivity.this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}

		super.onRestart();
	}
	protected void onSaveInstanceState(Bundle outState) 
	{
		
		// Marks the shared password preference so the next onRestart asks for the lock pattern.
		SharedPreferences sp=getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		editor.putString("your_password_string_key", "save");
		editor.commit();
		
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onDestroy() {
		// The banner follows this activity's lifecycle: it is paused, resumed and destroyed along
		// with it.
		if(adView != null){
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		if(adView != null){
			adView.pause();
		}
		super.onPause();
		
	}
	@Override
	protected void onResume() {
		if(adView != null){
			adView.resume();
		}
		super.onResume();
		
	}
	
	//AUDIO FOLDER CUSTOM ADAPTER CLASS WITH DELETE BUTTON
	
	public class SecondAudioFolderAdapter extends ArrayAdapter<AudioFolder> {

		 Context context; 
		 int layoutResourceId;    
		 ArrayList<AudioFolder> data = new ArrayList<AudioFolder>();
		   

		 /**
		  * Grid adapter for edit mode: each cell shows a folder's name and icon plus a delete
		  * button. It keeps the caller's list, so data is the activity's audiofolderarray.
		  */
		 public SecondAudioFolderAdapter(Context context, int layoutResourceId, ArrayList<AudioFolder> data) {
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
		   * An overload that takes a folder and returns it unchanged; ArrayAdapter's getItem(int)
		   * is not overridden.
		   */
		  public AudioFolder getItem(AudioFolder folder) {
		        return folder;
		  }

		  /**
		   * Ids are list positions, not database folder ids.
		   */
		  @Override
		  public long getItemId(int position) {
		        return position;
		  }

		  public View getView(final int position, View convertView, final ViewGroup parent) {
		        View row = convertView;
		        
		        
		        ImageHolder holder = null;
		        
		        
		        // New rows are inflated and their views cached in an ImageHolder tag; recycled
		        // rows reuse the cached views.
		        if(row == null){
		            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		            row = inflater.inflate(layoutResourceId, parent, false);
		            holder = new ImageHolder();
		            holder.txtTitle = (TextView)row.findViewById(R.id.audiofoldername);
		            
		            
		            holder.imgIcon = (ImageView)row.findViewById(R.id.audiofoldericon);
		           
		            holder.folderdeletebtn=(Button)row.findViewById(R.id.folderdeletebtn);
		           
		   		    row.setTag(holder);
		   		    
		   		    
		        }
		        else{
		            holder = (ImageHolder)row.getTag();
		            
		        }
		        
		        
		        AudioFolder picture = data.get(position);
		        holder.txtTitle.setText(picture._audiofoldername);
		        //Convert byte array to Image
		        byte[] outImage=picture._audiofolderimage;
				 ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
				 Bitmap theImage = BitmapFactory.decodeStream(imageStream);
			   	 holder.imgIcon.setImageBitmap(theImage);
			   	 
			   	// The listener is replaced on every bind, so a recycled row deletes the folder at
			   	// its current position.
			   	holder.folderdeletebtn.setOnClickListener(new View.OnClickListener() {
					
					
					
					@Override
					public void onClick(View v) {
						AudioFolder audiofolder=data.get(position);
						// Saved in the activity field before the dialog opens; the YES handler
						// deletes by that id.
						checkeddeletefolderid=audiofolder.getaudiofolderID();
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(AudioFolderActivity.this);  
				 		alertDialog.setTitle("Confirm Delete  ?"); 
				 		alertDialog.setMessage("     Are you sure you want to delete\n              selected folder?");
				 	    alertDialog.setIcon(R.drawable.delete);
				 	    alertDialog.setCancelable(false);
				 	    
				 	    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() { 
				 	            public void onClick(DialogInterface dialog, int which) {
				 	            	
				 	            	DataBaseHandler db = new DataBaseHandler(AudioFolderActivity.this);
				 					db.deleteaudioFolder(new AudioFolder(checkeddeletefolderid));
				 					Toast.makeText(AudioFolderActivity.this, "Deleted! ",
				 							Toast.LENGTH_LONG).show();			
				 						 	            	
				 	            	// After the delete, the activity relaunches its own intent
				 	            	// with status true and finishes. The grid is then rebuilt from
				 	            	// the database, and onCreate reopens edit mode.
				 	            	status=true;
				 	        		Intent intent=getIntent();
				 	        		
				 	        		intent.putExtra("status",status);
				 	        		startActivity(intent);
				 	        		finish();
				 	        		overridePendingTransition(R.anim.refresh1, R.anim.refresh2); 
				 	            	
				 	            	} 
				 	     });
				 	      // Setting Negative "NO" Button
				 	      alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() { 
				 	                  public void onClick(DialogInterface dialog, int which) { 
				 	                  dialog.cancel();  
				 	                  } 
				 	          });  
				 	      alertDialog.show();   
				 	      
					}  
				});  
			   	
		        return row;
		        
		  }
		  
		  
		    /**
		     * Caches one row's views so getView skips repeated findViewById calls.
		     */
		    private class ImageHolder {
		        TextView txtTitle;
		        ImageView imgIcon;
		        Button folderdeletebtn;
		        
		    }
		  
		  
		    
		   
		}

}
