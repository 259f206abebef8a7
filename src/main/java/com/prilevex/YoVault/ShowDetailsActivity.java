/*
 * Shows the saved title and description pairs of one sub-credential as a table. The id, image,
 * title and header come from the launching intent, and DataBaseHandler supplies the row count and
 * the records. onCreate builds one TableRow per record in code. The edit button passes the same
 * extras on to UpdateInformationActivity. As in PlayAudioActivity, onSaveInstanceState stores a
 * "save" flag that onRestart checks to open VerifyLockPatternActivity, while both back paths
 * remove the flag.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailsActivity extends Activity {
	/**
	 * Built at field initialisation with the activity as its context, before onCreate runs.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	TableLayout tl;
	/**
	 * Holds the records returned by getAlltitle, read back by index when the rows are built.
	 */
	ArrayList<AddTitle> Arry = new ArrayList<AddTitle>();
	int count;
	Bitmap getsubcredentialimagebitmap;
	int subcredentialid;
	String getsubcredentialtitle;
	String getmaincredentialheader;
	TextView maincredentialheadertext;
	ImageView subcredentialimage;
	TextView subcredentialtitle;
	Button backbtn,editbutton;
	int maincredentialid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showdetailsactivity);

		maincredentialheadertext = (TextView) findViewById(R.id.headername);
		backbtn = (Button) findViewById(R.id.backbtn);
		editbutton=(Button) findViewById(R.id.edit);
		subcredentialimage = (ImageView) findViewById(R.id.subcredentialimage);
		subcredentialtitle = (TextView) findViewById(R.id.subcredentialtitle);
		maincredentialheadertext = (TextView) findViewById(R.id.headername);

		Intent intnt = getIntent();
		
		getsubcredentialimagebitmap = (Bitmap) intnt.getParcelableExtra("subcredentialimage");
		// Falls back to 20 when the extra is missing.
		subcredentialid = intnt.getIntExtra("subcredentialid", 20);
		getsubcredentialtitle = intnt.getStringExtra("subcredentialtitle");
		getmaincredentialheader = intnt.getStringExtra("maincredentialheader");
		maincredentialid = intnt.getIntExtra("maincredentialid", maincredentialid);
		
		maincredentialheadertext.setText(getmaincredentialheader);
		
		subcredentialimage.setImageBitmap(getsubcredentialimagebitmap);
		subcredentialtitle.setText(getsubcredentialtitle);
		tl = (TableLayout) findViewById(R.id.TableLayout01);
		// The loop below runs count times and reads Arry by index, so count must not exceed the
		// number of records returned, or get(i) throws IndexOutOfBoundsException.
		count = db.gettitleCount(subcredentialid);
		
		List<AddTitle> titledescription = db.getAlltitle(subcredentialid);

		for (AddTitle cn : titledescription) 
		{String log = "ID:" +cn.gettitleID() + " ,typeid: " +cn.gettitletypeID();
		Log.d("Result: ", log);
		Arry.add(cn);

		}
		for (int i = 0; i < count; i++) 
		{
			TableRow tr = new TableRow(this);
			// Weights of 1 for the title, 0.2 for the colon and 2 for the description add to 3.2;
			// with width 0, each cell takes its share, e.g. 200, 40 and 400 on a 640-pixel row,
			// before margins and padding.
			tr.setWeightSum(3.2f);
			
			TextView t1 = new TextView(this);
			t1.setGravity(Gravity.CENTER_VERTICAL);
			t1.setSingleLine(true);
			t1.setPadding(10, 0, 0, 0);
			final String title = Arry.get(i).gettitle();
			t1.setText(title);
			TableRow.LayoutParams lp = new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,1f);
			t1.setLayoutParams(lp);
			// setHeight is in pixels, so the row height does not scale with screen density.
			t1.setHeight(80);
			t1.setTextColor(Color.parseColor("#ffffff"));
			t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			
			TextView t2 = new TextView(this);
			t2.setSingleLine(true);
			TableRow.LayoutParams lpl = new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,2f);
			lpl.setMargins(5, 0, 0, 0);
			t2.setLayoutParams(lpl);
			t2.setHeight(80);
			t2.setTextColor(Color.parseColor("#ffffff"));
			t2.setGravity(Gravity.CENTER_VERTICAL);
			t2.setPadding(10, 0, 0, 0);
			t2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			final String description = Arry.get(i).getdescription();
			t2.setText(description);

			TextView t3 = new TextView(this);
			t3.setText(":");
			TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.2f);
			lp2.setMargins(5, 0, 5, 0);
			t3.setLayoutParams(lp2);
			t3.setHeight(80);
			t3.setTextColor(Color.parseColor("#ffffff"));
			t3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

			// Adding in the order title, colon, description sets the columns from left to right.
			tr.addView(t1);
			tr.addView(t3);
			tr.addView(t2);
			tr.setPadding(0, 3, 0, 3);
			tl.addView(tr);

		}
		backbtn.setOnClickListener( new OnClickListener() 
        {
        	@Override
        	public void onClick(View v)
        	{
        		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE);
        		// With the key removed, a screen restarted afterwards reads the default "a" and
        		// skips the lock check.
        		settings.edit().remove("your_password_string_key").commit();
        		finish();
        	}
        });
		editbutton.setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ShowDetailsActivity.this,UpdateInformationActivity.class);
				intent.putExtra("subcredentialid",subcredentialid);
				intent.putExtra("subcredentialimage", getsubcredentialimagebitmap);
				intent.putExtra("subcredentialtitle", getsubcredentialtitle);
				intent.putExtra("maincredentialheader", getmaincredentialheader);
				intent.putExtra("maincredentialid", maincredentialid);
				// Finishing before starting the editor takes this table out of the back stack, so
				// leaving the editor does not return to it.
				finish();
				
				startActivity(intent);
				
			}
		});
	}
	@Override
	protected void onRestart()
	{
		SharedPreferences settings = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		 String str = settings.getString("your_password_string_key", "a");
		// Only a stored "save" opens the pattern check, which is tagged with iden "SUB".
		if (str.equals("save")){
			Intent I = new Intent(ShowDetailsActivity.this,VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}
		super.onRestart();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit(); 
		editor.putString("your_password_string_key", "save"); 
		editor.commit();
		super.onSaveInstanceState(outState);
	}
	@Override
	public void onBackPressed()
	{	
		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		// Same flag removal as the back button, then the default back handling finishes the
		// activity.
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}
}
