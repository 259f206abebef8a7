/*
 * Shows the user's image folders from DataBaseHandler in a grid, lets them create a folder through
 * a dialog, switch the grid into a delete mode, and open a folder in ShowFolderImage. onCreate
 * loads every stored folder into folderarray, which both grid adapters share, and shows either the
 * empty-state hint or the grid depending on the folder count. A preference flag hides the
 * first-visit arrow and OK button once it has been set. A deletion restarts this activity with a
 * "status" extra of true, which makes onCreate reopen delete mode while folders remain.
 * onSaveInstanceState and onRestart use a password preference to route the user through
 * VerifyLockPatternActivity when the activity comes back.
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

/**
 * Each create, open or delete action ends by starting another activity and finishing this one, so
 * the grid is rebuilt from the database on the next onCreate rather than updated in place.
 */
public class AddImageFolder extends Activity {
	
	Button addbutton, backbtn, okbtnview,editbtn, savebtn, cancelbtn;
	ImageView imageview1,imageview2,imageview3;
	TextView textview;
	EditText foldernametext;
	ImageButton crossfolderbtn;
	final Context context = this;
	Dialog dialog;
	GridView grid;
	/**
	 * The default folder icon, encoded as PNG bytes before each insert because the database stores
	 * folder images as byte arrays.
	 */
	Bitmap folderimage;
	byte[] folderimageInByte;
	
	DataBaseHandler db = new DataBaseHandler(this);
	 /**
	  * The single list behind both FolderAddapter and SecondFolderAddapter; it is filled once in
	  * onCreate and grid positions index straight into it.
	  */
	 ArrayList<Folder> folderarray = new ArrayList<Folder>();
	 SecondFolderAddapter adapter2;
	 FolderAddapter adapter1;
	 /**
	  * checkeddeletefolderid carries the id chosen by a row's delete button to the confirmation
	  * dialog's YES handler, which runs later.
	  */
	 int currentApiVersion,checkeddeletefolderid;
	 /**
	  * False means the normal grid with FolderAddapter, true means delete mode with
	  * SecondFolderAddapter; only editbtn flips it.
	  */
	 Boolean selection_button_status;
	 private AdView adView;
	 /**
	  * Read from the "status" extra; true asks onCreate to enter delete mode straight away, and
	  * the delete handler sets it before restarting.
	  */
	 Boolean status = false;
		 SharedPreferences foldersharedPref;
		 boolean value;
	 @Override
	 @SuppressLint("NewApi") 
	protected void onCreate(Bundle savedInstanceState) {	
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addimagefolder);
			
		SharedPreferences sp = getSharedPreferences("your_imagefolderpref",MODE_PRIVATE);
		// 0 (the default) means the intro hint has not been dismissed yet; any path that dismisses
		// it stores 1.
		int myimagefolderIntValue = sp.getInt("your_imagefolder_key", 0); 
		System.out.println("preference valu"+myimagefolderIntValue);	
		
			okbtnview = (Button)findViewById(R.id.okbtn);	
			addbutton = (Button)findViewById(R.id.addnewimagefolderbtn);		
			editbtn   =	(Button)findViewById(R.id.editbtn);
			backbtn = (Button)findViewById(R.id.backbtn);
			textview = (TextView)findViewById(R.id.advicetext);	
			grid = (GridView) findViewById(R.id.imagefoldergrid);	 
			textview.setText("Create folder and start adding images to\n                               Yo vault");
		imageview1 = (ImageView)findViewById(R.id.imagefoldericon);
		imageview2 = (ImageView)findViewById(R.id.imagefoldericon1);
		imageview3 = (ImageView)findViewById(R.id.arrowicon);
		imageview1.setVisibility(ImageView.INVISIBLE);
		// banner ad
				adView = new AdView(this);
			    adView.setAdSize(AdSize.BANNER);
			    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			    
			    RelativeLayout layout = (RelativeLayout)findViewById(R.id.linearLayout1);
			 
					layout.addView(adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				adView.loadAd(adRequest);
			Bitmap img1 = BitmapFactory.decodeResource(getResources(),R.drawable.rsz_image_black);
			Bitmap img2 = BitmapFactory.decodeResource(getResources(),R.drawable.rsz_image_white);
			imageview1.setImageBitmap(img1);
			imageview2.setImageBitmap(img2);
			
			
			// On later visits the flag is already 1, so the arrow and OK button are hidden and
			// only the short hint remains.
			if(myimagefolderIntValue==1){
				imageview3.setVisibility(ImageView.INVISIBLE);
				okbtnview.setVisibility(Button.INVISIBLE);
				textview.setText("Create folder to get started");
			}
			// Stores 1 straight after reading, so the intro hint appears only on the first
			// onCreate even if OK is never tapped; commit writes synchronously.
			SharedPreferences sp1 = getSharedPreferences("your_imagefolderpref",MODE_PRIVATE);
			SharedPreferences.Editor editor = sp1.edit();
			editor.putInt("your_imagefolder_key", 1);
			editor.commit();	
			
					
			// The count alone decides between the empty-state hint and the grid, and later whether
			// delete mode may be reopened.
			int imagefoldercount = db.getFolderCount();
			
			
			Intent intent1 = getIntent();
			// The current field value (false) is the default when the extra is absent, as on a
			// normal launch.
			status = intent1.getBooleanExtra("status", status);
			
				
			
		// The adapter keeps a reference to folderarray, so folders appended by the loop below
		// still appear when the grid is first laid out after onCreate returns.
		adapter1 = new FolderAddapter(this, R.layout.addfoldetlistitem,folderarray);		
			  // Set the adapter to the GridView
			  grid.setAdapter(adapter1);
			  addbutton.setClickable(true);
		// With no folders the edit button is disabled, since delete mode would show an empty grid.
		if(imagefoldercount == 0){
			imageview2.setVisibility(ImageView.VISIBLE);
			textview.setVisibility(TextView.VISIBLE);
			addbutton.setClickable(true);
			editbtn.setEnabled(false);
			grid.setVisibility(GridView.INVISIBLE);
		  }else{
			  
			  editbtn.setEnabled(true);
			  
			  imageview2.setVisibility(ImageView.INVISIBLE);
			  textview.setVisibility(TextView.INVISIBLE);
			  grid.setVisibility(GridView.VISIBLE);
		  }
		

	 // to convert image in byte array
	
	 ByteArrayOutputStream stream = new ByteArrayOutputStream();
	 // Encodes the default icon as PNG into folderimageInByte; the create paths re-encode it just
	 // before inserting.
	 folderimage = BitmapFactory.decodeResource(getResources(), R.drawable.photomark);
	 folderimage.compress(Bitmap.CompressFormat.PNG, 100, stream); 
	 folderimageInByte = stream.toByteArray();
	 
	 // Each stored folder is logged and appended in the order the handler returns them, which
	 // becomes the grid order.
	 for (Folder cn : db.getAllFolders()) {
		    String log = "ID:"+cn.getfolderID()+" Name: " + cn.getfolderName() + " ,Image: " + cn.getfolderImage();
			          // Writing folders to log
			          Log.d("Result: ", log);
			          folderarray.add(cn);
			      }
	
	 // OK only dismisses the intro hint and records the flag, matching what the add button does
	 // first.
	 okbtnview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 
				  
				    imageview3.setVisibility(ImageView.INVISIBLE);
					okbtnview.setVisibility(Button.INVISIBLE);	
					textview.setText("Create folder to get started");	
				
					SharedPreferences sp = getSharedPreferences("your_imagefolderpref",MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putInt("your_imagefolder_key", 1);
					editor.commit();	
					
			}
		});
	 
	                   // Clears the intro hint the same way as OK, then opens the new-folder
	                   // dialog.
	                   addbutton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {						 
						  
						    imageview3.setVisibility(ImageView.INVISIBLE);
							okbtnview.setVisibility(Button.INVISIBLE);	
							 textview.setText("Create folder to get started");	
						
							SharedPreferences sp = getSharedPreferences("your_imagefolderpref",MODE_PRIVATE);
							SharedPreferences.Editor editor = sp.edit();
							editor.putInt("your_imagefolder_key", 1);
							editor.commit();	
						
						 // A translucent dialog without a title, sized to its content.
						 dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
						  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						  dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
						  dialog.setContentView(R.layout.addnewfolder);
						  dialog.setCanceledOnTouchOutside(true);
						  Window window = dialog.getWindow();
						        WindowManager.LayoutParams wlp = window.getAttributes();

						        wlp.gravity = Gravity.CENTER;
						        // Clearing FLAG_NOT_TOUCH_MODAL makes the dialog window modal for
						        // touches, so taps outside reach the dialog and
						        // setCanceledOnTouchOutside can close it.
						        wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
						        window.setAttributes(wlp);
						        // Asks for the soft keyboard to be visible when the dialog opens,
						        // since typing a name is the only input.
						        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
						  foldernametext = (EditText)dialog.findViewById(R.id.foldername);
						  crossfolderbtn = (ImageButton)dialog.findViewById(R.id.crossfolderbtn);
						 
						  // Pressing Enter or the keyboard's Done action runs the same create
						  // steps as the save button.
						  foldernametext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							    @Override
							    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
							        boolean handled = false;
							        // event is null when the call comes from an IME action, so it
							        // is checked before reading the key code.
							        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
							            // The dialog closes before validation, so after an empty
							            // name the user must tap add again.
							            dialog.dismiss();
							        	String foldername1 = foldernametext.getText().toString().trim();
			       			 
        				              		
			       			 // Trimming first means a name of only spaces is rejected here.
			       			 if(foldername1.equals("")){
			       				Toast.makeText(AddImageFolder.this, "Enter folder name to continue",Toast.LENGTH_SHORT).show();
			       			 }else{
			       				 ByteArrayOutputStream stream = new ByteArrayOutputStream();
			       				 folderimage = BitmapFactory.decodeResource(getResources(), R.drawable.photomark);
			       				 folderimage.compress(Bitmap.CompressFormat.PNG, 100, stream); 
			       				 folderimageInByte = stream.toByteArray();
			       				 Log.d("Insert: ", "Inserting ..");
			       	        	 // addFolder's result is read as an id; -1 is shown as an existing
			       	        	 // folder, and any other value is passed on as the new folder's
			       	        	 // id.
			       	        	 int folderid = db.addFolder(new Folder(foldername1,folderimageInByte));
                                   if(folderid ==-1){
                                                         Toast.makeText(AddImageFolder.this, "Already Exists! ",Toast.LENGTH_SHORT).show();
									       			 		}else{
									       			 			Toast.makeText(AddImageFolder.this, "Done!",Toast.LENGTH_SHORT).show();
									       			 			status = false;
									       			 			// Opens the new folder at once, with iden "add" and
									       			 			// status false; CLEAR_TOP and finish drop this grid
									       			 			// from the back stack.
									       			 			Intent intent = new Intent(AddImageFolder.this,
																			ShowFolderImage.class);
                                                         	intent.putExtra("folderid",folderid);
                                                         	intent.putExtra("iden","add");
									       			 			intent.putExtra("foldername",foldername1);
									       			 			intent.putExtra("status",status);
									       			 			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									       			 			startActivity(intent);
																finish();
																overridePendingTransition(R.anim.righttoleft, R.anim.stable);
																	
															}
                                                         }
										       
							            // Both branches return false, so the key event is reported
							            // as not consumed.
							            return false;
							        }
							        return handled;
							    }
							});
						  foldernametext.requestFocus();
						  savebtn = (Button)dialog.findViewById(R.id.newfoldersave);						 
						  // Same validation, insert and hand-off as the editor action; only the
						  // order of the extras differs.
						  savebtn.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									dialog.dismiss();
			       			 
        				                String foldername1 = foldernametext.getText().toString().trim();
			       			 
			       			 if(foldername1.equals("")){
			       				Toast.makeText(AddImageFolder.this, "Enter folder name to continue",Toast.LENGTH_SHORT).show();
			       			 }else{
			       				 ByteArrayOutputStream stream = new ByteArrayOutputStream();
			       				 folderimage = BitmapFactory.decodeResource(getResources(), R.drawable.photomark);
			       				 folderimage.compress(Bitmap.CompressFormat.PNG, 100, stream); 
			       				 folderimageInByte = stream.toByteArray();
			       				 Log.d("Insert: ", "Inserting ..");
			       	        	 int folderid = db.addFolder(new Folder(foldername1,folderimageInByte));
                                   if(folderid ==-1){
                                                         Toast.makeText(AddImageFolder.this, "Already Exists! ",Toast.LENGTH_SHORT).show();
									       			 		}else{
									       			 			Toast.makeText(AddImageFolder.this, "Done!",Toast.LENGTH_SHORT).show();
									       			 			status = false;
									       			 			
									       			 			Intent intent = new Intent(AddImageFolder.this,
																			ShowFolderImage.class);
                                                         	intent.putExtra("folderid",folderid);
									       			 			intent.putExtra("foldername",foldername1);
									       			 			intent.putExtra("status",status);
									       			 			intent.putExtra("iden","add");
									       			 			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									       			 			startActivity(intent);
																finish();
																overridePendingTransition(R.anim.righttoleft, R.anim.stable);
																	
															}
                                                         }
								}
							});
						  // The cross button closes the dialog without saving anything.
						  crossfolderbtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									  dialog.dismiss();
								}
							});
						  dialog.show();
					 }					
				});
             			
		// Goes to CatogriesList with CLEAR_TOP and finishes, exactly as the hardware back key does
		// in onBackPressed.
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {			
				Intent i = new Intent(AddImageFolder.this, CatogriesList.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				
			}
		});
		selection_button_status = false;	
		
		// Toggles between the plain grid and the grid whose rows carry delete buttons; add is made
		// unclickable while in delete mode so the create dialog cannot open.
		editbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SuppressLint("CommitPrefEdits")
			public void onClick(View v) {
				
				if(selection_button_status == false){
				 adapter2 = new SecondFolderAddapter(AddImageFolder.this,R.layout.addimagefolderlistitemwithcheckbox, folderarray);
				 grid.setAdapter(adapter2);
				 addbutton.setClickable(false);
				 selection_button_status = true;
			}else{
				
				 adapter1 = new FolderAddapter(AddImageFolder.this, R.layout.addfoldetlistitem,folderarray);
				 grid.setAdapter(adapter1);
				 addbutton.setClickable(true);
					selection_button_status = false;
			}
				
			}
		});
		
			// After a deletion the restart arrives with status true; if folders remain, delete
			// mode is re-entered. For example, deleting one of three folders restarts with two,
			// and the grid opens with delete buttons again; with zero the empty state is kept.
			if(status){
				if(imagefoldercount>0){
					selection_button_status=false;
					// selection_button_status is forced to false first so that performClick
					// switches into delete mode rather than out of it.
					editbtn.performClick();
					status = false;
					
				}
			}
			// Works in both modes because both adapters show folderarray in the same order, so
			// position maps to the same folder.
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					
					int folderimageId =folderarray.get(position).getfolderID();
					String foldername = folderarray.get(position).getfolderName();
					System.out.println("folder id ////////"+folderimageId);
					Intent intent = new Intent(AddImageFolder.this,
							ShowFolderImage.class);
					// Unlike the create paths, this intent carries no "status" extra.
					intent.putExtra("folderid",folderimageId);
					intent.putExtra("foldername",foldername);
					intent.putExtra("iden","add");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					overridePendingTransition(R.anim.righttoleft, R.anim.stable);
					
				
				}
			});
	 }
	 @Override
	public void onBackPressed() {
		 // Mirrors the back button: CatogriesList with CLEAR_TOP, then finish before the default
		 // back handling runs.
		 Intent i = new Intent(this, CatogriesList.class);
         i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);			 

	      super.onBackPressed();
	   }
	 
	 @Override
		protected void onPause() {
		 System.out.println("mai on pause");
		 // The banner is paused and resumed with the activity's lifecycle.
		 if (adView != null) {
				adView.pause();
		 }
		 super.onPause();
		 
		}	 
		
		@Override
		protected void onResume() {
			super.onResume();
			
			System.out.println("mai on resume");
			
			if (adView != null) {
		        adView.resume();
		    }
		   
		}
		
		@Override
		protected void onRestart() {	
			// "save" is written by onSaveInstanceState; the default "a" means nothing was
			// recorded, so no lock check happens.
			SharedPreferences sp = getSharedPreferences("your_password_prefs",MODE_PRIVATE);	
			String savestate = sp.getString("your_password_string_key", "a");
			if(savestate.equals("save")){
				// Starts the lock verification screen with iden "SUB" as this activity comes back
				// from being stopped.
				Intent I = new Intent(AddImageFolder.this, VerifyLockPatternActivity.class);
				I.putExtra("iden", "SUB");
                startActivity(I);
			}
			
			super.onRestart();
			
		}
		
		@Override
		protected void onStop() {
			super.onStop();
			System.out.println("mai on stop");
			
			
		}
		
		@Override
		protected void onStart() {		
			super.onStart();
			System.out.println("mai on start");
				
		}				
		@Override
		protected void onDestroy() {	
			// Releases the banner when the activity is destroyed.
			if (adView != null) {
		        adView.destroy();
		      }
			 super.onDestroy();
		  }
		@Override
		protected void onSaveInstanceState(Bundle outState) {
	
			// Marks the password preference with "save" whenever state is saved, which is what
			// makes onRestart ask for the pattern.
			SharedPreferences sp = getSharedPreferences("your_password_prefs",MODE_PRIVATE);	
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("your_password_string_key", "save");
			editor.commit();	
	      
			super.onSaveInstanceState(outState);
		}
	 //....................... sencond grid folder addapter .......................................
	
	  public class SecondFolderAddapter extends ArrayAdapter<Folder> {
		  
			/**
			 * The activity context, cast to Activity in getView to get a layout inflater.
			 */
			Context context;
			int layoutResourceId;
			/**
			 * Replaced in the constructor by the caller's list, so it is folderarray itself.
			 */
			ArrayList<Folder> data = new ArrayList<Folder>();
			
			public SecondFolderAddapter(Context context, int layoutResourceId,ArrayList<Folder> data) {
		        super(context, layoutResourceId, data);
		        this.layoutResourceId = layoutResourceId;
		        this.context = context;
		        this.data = data;
		        
			}
			
			@SuppressLint("NewApi") 
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
			        View row = convertView;
			        ImageHolder holder ;
			        if(row == null){
			            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			            row = inflater.inflate(layoutResourceId, parent, false);
			            
			            holder = new ImageHolder();
			           
			            holder.txtTitle = (TextView)row.findViewById(R.id.imagefoldername); 
			            holder.imgIcon = (ImageView)row.findViewById(R.id.imagefoldericon);
			            holder.folderdeletebtn = (Button)row.findViewById(R.id.folderdeletebtn);
			            
			            row.setTag(holder);
			        }else{
			        	
			            holder = (ImageHolder)row.getTag();
			        }
			        	Folder picture= data.get(position);
			            holder.txtTitle.setText(picture._foldername);
			            
			            // The image is decoded from bytes on every bind; nothing is cached between
			            // calls.
			            byte[] outImage=picture._folderimage;
  					    ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
  					    Bitmap theImage = BitmapFactory.decodeStream(imageStream);
  					    holder.imgIcon.setImageBitmap(theImage);
                          
  					    // The listener is set on every bind, so a recycled row always refers to
  					    // the folder at its current position.
  					    holder.folderdeletebtn.setOnClickListener(new View.OnClickListener() {
  			  				
  			  				@Override
  			  				public void onClick(View v) {
  			  					Folder imagefolder =data.get(position);
                                // Saved to the activity field because the YES handler runs after
                                // this click returns.
                                checkeddeletefolderid = imagefolder.getfolderID();
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddImageFolder.this);
  						  			
  						  	 	// Setting Dialog Title
  						  	 	alertDialog.setTitle("Confirm Delete  ?");
  						  	 	
  						  	 	// Setting Dialog Message
  						  	 	alertDialog.setMessage(" Are you sure you want to delete\n              selected folder?");
  						  	 	// Setting Icon to Dialog
  						  	 	alertDialog.setIcon(R.drawable.delete);
  						  	 	// Not cancelable, so the dialog closes only through YES or NO.
  						  	 	alertDialog.setCancelable(false);
  						  	 	// Setting Positive "Yes" Button
  						  	 	alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
  						   
  						  	 		public void onClick(DialogInterface dialog,int which) {
  						  	 			dialog.cancel();
  						  	 	    // Builds a Folder from just the id, which is all deleteFolder
  						  	 	    // is given here.
  						  	 	    DataBaseHandler db = new DataBaseHandler(AddImageFolder.this);
  			  		       	        db.deleteFolder(new Folder(checkeddeletefolderid)); 
  			  		       	 
  						  	 	Toast.makeText(AddImageFolder.this, "Deleted! ",Toast.LENGTH_SHORT).show();
  						  	 	status = true;
  						  	 	// Relaunches this activity with its own intent, keeping its other
  						  	 	// extras and setting status true so the new onCreate reloads the
  						  	 	// list and reopens delete mode.
  						  	 	Intent intent = getIntent();
                                 intent.putExtra("status",status);
								startActivity(intent);
								finish();
								overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
                                
  						  	 	} //onclick of yes
  						   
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
			     * Caches the row's views in the row's tag so getView avoids repeated findViewById
			     * calls on recycled rows.
			     */
			    public class ImageHolder
			    {				
			        TextView txtTitle;
			        ImageView imgIcon;
			        Button folderdeletebtn;
			    }
	}

}
