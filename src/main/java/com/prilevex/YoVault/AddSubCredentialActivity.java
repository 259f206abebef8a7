/*
 * Shows the sub-credentials stored under one main credential as a list, loading them from
 * DataBaseHandler by the main credential id passed in the launching intent. Tapping a row decodes
 * its stored image bytes and opens ShowDetailsActivity with that row's fields, while the add
 * button opens AddTitleSubCredential with the parent id and header. The edit button swaps between
 * two adapters over the same list; the second adds per-row delete buttons that, once the user
 * confirms, delete from the database and relaunch this activity with a status flag so it reopens
 * in delete mode. A shared preference key written when instance state is saved and removed on back
 * navigation decides whether onRestart sends the user to the lock pattern screen.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class AddSubCredentialActivity extends Activity {
	Button backbtn,addnew , editbtn;
	ListView dataList;
	String maincredentialheader;
	int maincredentialid;
	TextView subcredentialheader;
	int currentApiVersion;
	/**
	 * True only when this instance was relaunched after a delete, read from the "status" extra; it
	 * makes onCreate open directly in delete mode.
	 */
	Boolean status = false;
	DataBaseHandler db;
	int subcredentialcount;
	int deleteid;
	/**
	 * False while the plain adapter is shown and true while the delete adapter is shown; editbtn
	 * flips it on each click.
	 */
	Boolean selection_button_status;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addsubcredentialactivity);
		addnew = (Button)findViewById(R.id.addnew);
		editbtn = (Button)findViewById(R.id.editbtn);
		backbtn = (Button)findViewById(R.id.backbtn);
		dataList=(ListView)findViewById(R.id.subcredentiallist);
		subcredentialheader=(TextView)findViewById(R.id.headername);
		// db values
		db = new DataBaseHandler(this);
		Intent intnt = getIntent();
		// If the extra is missing, 20 is used as the id.
		maincredentialid = intnt.getIntExtra("maincredentialid",20);
		maincredentialheader = intnt.getStringExtra("maincredentialheader");
		subcredentialheader.setText(maincredentialheader);
		// Rows are loaded only here; Arry is already an empty list because field initializers run
		// before onCreate, and both adapters share it, so a delete refreshes the screen only
		// through the relaunch.
		List<SubCredential> subcredential = db.getAllsubcredential(maincredentialid);
		for (SubCredential cn : subcredential) {
			String log ="ID:" + cn.getsubcredentialID() + " title: "+cn.getsubcredentialtitle() + "image:"+ cn.getsubcredentialImage() + " ,Imagetypeid: "+cn.getsubcredentialtypeID();
			Log.d("Result: ",log);
			Arry.add(cn);

		}
		
		Intent intent1 = getIntent();
		// The default is the field's current value, false on a fresh launch.
		status = intent1.getBooleanExtra("status",status);
		
		//listview set 
		adapter1=new SubCredentialAdapter(AddSubCredentialActivity.this,R.layout.addsubcredentialactivitylistitem,Arry);
		dataList.setAdapter(adapter1);

		addnew.setClickable(true);

		// Read before the final check so that delete mode is forced only when rows remain; with
		// zero rows the plain list stays.
		subcredentialcount=db.getsubcredentialCount(maincredentialid);

		// addnew activity
		addnew.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(AddSubCredentialActivity.this,AddTitleSubCredential.class);
				//passing values to AddTitleSubCredential
				intent.putExtra("maincredentialid", maincredentialid);
				intent.putExtra("maincredentialheader", maincredentialheader);
				intent.putExtra("sub","sub");
				startActivity(intent);

			}
		});

		//backbtn event 
		backbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				//to prevent the lockpattern for this activity onresume 
				SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE); 
				// Removing the key means a later restart check comparing it with "save" finds no
				// match, so no lock pattern screen follows this finish.
				settings.edit().remove("your_password_string_key").commit();
				finish();
			}
		});

		// listview item click show the data
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Position indexes Arry directly because both adapters are backed by that same
				// list instance.
				int subcredentialId = Arry.get(position).getsubcredentialID();
				String subcredentialtitle= Arry.get(position).getsubcredentialtitle();
				byte[] byteaary = Arry.get(position).getsubcredentialImage();
				ByteArrayInputStream imageStream = new ByteArrayInputStream(byteaary);
				// The decoded Bitmap is put into the intent as a Parcelable extra; decodeStream
				// returns null when the bytes are not a decodable image.
				Bitmap subcredentialiamge = BitmapFactory.decodeStream(imageStream);
				
				Intent intent = new Intent(AddSubCredentialActivity.this,ShowDetailsActivity.class);
				//passing values to show page
				intent.putExtra("subcredentialid", subcredentialId);
				intent.putExtra("subcredentialimage", subcredentialiamge);
				intent.putExtra("subcredentialtitle" ,subcredentialtitle);
				intent.putExtra("maincredentialheader", maincredentialheader);
				intent.putExtra("maincredentialid", maincredentialid);

				startActivity(intent);

			}
		});

		// delete button for listview item
		selection_button_status=false;
		editbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//to change the view edit and done
				if(selection_button_status==false){
					// A new adapter is built on each switch, always over Arry, so both modes show
					// the same rows in the same order.
					adapter2=new secondSubCredentialAdapter(AddSubCredentialActivity.this,R.layout.addsubcredentialwithdelete,Arry);
					dataList.setAdapter(adapter2);
					//addnew activity
					addnew.setClickable(false);
					selection_button_status=true;
				}
				else{
					adapter1=new SubCredentialAdapter(AddSubCredentialActivity.this,R.layout.addsubcredentialactivitylistitem,Arry);
					dataList.setAdapter(adapter1);
					addnew.setClickable(true);
					selection_button_status=false;

				}

			}
		});
		//if the new sub credential add or delete the subcredential
		if(status==true && subcredentialcount>0){
			selection_button_status=false;
			editbtn.performClick();
			status=false;

		}
	}
	

	/**
	 * Binds a row layout with a title and image to each SubCredential, without delete controls.
	 */
	public class SubCredentialAdapter extends ArrayAdapter<SubCredential>{
		Context context;
		int layoutResourceId;    
		ArrayList<SubCredential> data = new ArrayList<SubCredential>();

		public SubCredentialAdapter(Context context, int layoutResourceId, ArrayList<SubCredential> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ImageHolder holder = null;

			// Views and the holder are created only on first inflation; recycled rows get their
			// holder back from the tag, avoiding repeated findViewById calls.
			if(row == null)
			{
				LayoutInflater inflater = ((Activity)context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new ImageHolder();
				holder.subcredentialtitle = (TextView)row.findViewById(R.id.subcredential);
				holder.imgIcon = (ImageView)row.findViewById(R.id.subcredentialimage);

				row.setTag(holder);
			}
			else
			{
				holder = (ImageHolder)row.getTag();
			}

			SubCredential picture = data.get(position);
			holder.subcredentialtitle.setText(picture._subcredentialtitle);

			byte[] outImage=picture._subcredentialimage;
			ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
			// The stored bytes are decoded again on every bind, so scrolling redecodes images that
			// return into view.
			Bitmap theImage = BitmapFactory.decodeStream(imageStream);
			holder.imgIcon.setImageBitmap(theImage);

			return row;

		}

		// show the credentiallist with out delete
		public class ImageHolder
		{
			TextView subcredentialtitle;
			ImageView imgIcon;
		}
	}
	/**
	 * Holds whichever adapter mode was last built; adapter2 is null until the edit button is first
	 * pressed.
	 */
	SubCredentialAdapter adapter1;
	secondSubCredentialAdapter adapter2;
	ArrayList<SubCredential> Arry=new ArrayList<SubCredential>();
	// delete credential button adapter
	public class secondSubCredentialAdapter extends ArrayAdapter<SubCredential>{
		Context context;
		int layoutResourceId;    
		ArrayList<SubCredential> data = new ArrayList<SubCredential>();

		public secondSubCredentialAdapter(Context context, int layoutResourceId, ArrayList<SubCredential> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			View row = convertView;
			ImageHolder holder = null;

			if(row == null)
			{
				LayoutInflater inflater = ((Activity)context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new ImageHolder();

				holder.subcredentialtitle = (TextView)row.findViewById(R.id.subcredential);
				holder.imgIcon = (ImageView)row.findViewById(R.id.subcredentialimage);
				holder.deletebutton=(Button)row.findViewById(R.id.delete);

				row.setTag(holder);
			}
			else
			{
				holder = (ImageHolder)row.getTag();
			}

			SubCredential picture = data.get(position);
			holder.subcredentialtitle.setText(picture._subcredentialtitle);
			byte[] outImage=picture._subcredentialimage;
			ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
			Bitmap theImage = BitmapFactory.decodeStream(imageStream);
			holder.imgIcon.setImageBitmap(theImage);

			// The listener is replaced on every bind so a recycled row captures its current
			// position rather than the one it was first inflated for.
			holder.deletebutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					SubCredential subcredential = data.get(position);
					// Stored in an activity field so the dialog's YES handler reads the id of the
					// row whose button was last tapped.
					deleteid = subcredential.getsubcredentialID();
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddSubCredentialActivity.this);

					// Setting Dialog Title
					alertDialog.setTitle("Confirm Delete...");

					// Setting Dialog Message
					alertDialog.setMessage("     Are you sure you want delete?");

					//Setting Icon
					alertDialog.setIcon(R.drawable.delete);

					// Setting Cancelable
					alertDialog.setCancelable(false);

					// Setting Positive "Yes" Button
					alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							Toast.makeText(AddSubCredentialActivity.this, "Deleted!", Toast.LENGTH_LONG).show();
							DataBaseHandler db = new DataBaseHandler(AddSubCredentialActivity.this);
							// Deletion is by id alone, via the id-only SubCredential constructor.
							db.deletesubcredential(new SubCredential(deleteid));
							status=true;
							// Reusing the launching intent keeps its main credential id and header
							// extras; adding status=true, finishing and starting it again creates
							// a fresh instance that reloads rows from the database and reopens in
							// delete mode.
							Intent intent= getIntent();
							intent.putExtra("status", status);
							finish();
							overridePendingTransition(R.anim.refresh1, R.anim.refresh2);
							startActivity(intent);

						}
					});

					// Setting Negative "NO" Button
					alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					// Showing Alert Message
					alertDialog.show();

				}
			});

			return row;

		}

		// to show the credentiallist with delete
		public class ImageHolder
		{
			TextView subcredentialtitle;
			ImageView imgIcon;
			Button deletebutton;
		}
	}
	
	@Override 
	protected void onRestart() { 
			// When the key is absent the default "a" is returned, so the lock pattern screen is
			// launched only after onSaveInstanceState has stored "save".
			SharedPreferences settings = getSharedPreferences("your_password_prefs", MODE_PRIVATE); 
	        String name = settings.getString("your_password_string_key","a"); 
	        if (name.equals("save")){
	        
	            Intent I = new Intent(this,VerifyLockPatternActivity.class);
	            // The "iden" value "SUB" is passed to VerifyLockPatternActivity with the request.
	            I.putExtra("iden","SUB");
	            startActivity(I);
	        }
	        super.onRestart(); 
	}

	@Override protected void onSaveInstanceState(Bundle outState)
	{
		// Writing "save" here marks that the activity went to the background, which onRestart
		// checks on return; commit writes synchronously before the state is saved.
		SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit(); 
		editor.putString("your_password_string_key", "save"); 
		editor.commit();
		super.onSaveInstanceState(outState);
	}

	public void onBackPressed() {

		//to prevent the lockpattern for mainactivity onresume 
		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE); 
		// Clearing the key before leaving keeps the screen underneath from prompting for the lock
		// pattern when it resumes.
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}
}
