package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one sub credential opened from ShowDetailsActivity: its title and the title and
 * description of each of its fields. Save stores them and shows the entry again.
 */
public class UpdateInformationActivity extends Activity {
	DataBaseHandler db = new DataBaseHandler(this);
	TableLayout tl;
	Button backbtn;
	ImageButton savebtn;
	TextView maincredentialheadertext;
	ImageView subcredentialimage;
	EditText subcredentialtitle;
	Bitmap getsubcredentialimagebitmap;
	int subcredentialid;
	String getsubcredentialtitle;
	String getmaincredentialheader;
	int maincredentialid;
	// One row of edit boxes per stored field, in the order getAlltitle returns them.
	List<AddTitle> titledescription;
	List<EditText> alltitleedit = new ArrayList<EditText>();
	List<EditText> alldescriptionedit = new ArrayList<EditText>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateinformationactivity);

		maincredentialheadertext = (TextView) findViewById(R.id.maincredentialheader);
		backbtn = (Button) findViewById(R.id.backbtn);
		savebtn = (ImageButton) findViewById(R.id.savebtn);
		subcredentialimage = (ImageView) findViewById(R.id.subcredentialimage);
		subcredentialtitle = (EditText) findViewById(R.id.subcredentialtitle);
		tl = (TableLayout) findViewById(R.id.TableLayout01);

		Intent intnt = getIntent();
		getsubcredentialimagebitmap = (Bitmap) intnt.getParcelableExtra("subcredentialimage");
		subcredentialid = intnt.getIntExtra("subcredentialid", 20);
		getsubcredentialtitle = intnt.getStringExtra("subcredentialtitle");
		getmaincredentialheader = intnt.getStringExtra("maincredentialheader");
		maincredentialid = intnt.getIntExtra("maincredentialid", maincredentialid);

		maincredentialheadertext.setText(getmaincredentialheader);
		subcredentialimage.setImageBitmap(getsubcredentialimagebitmap);
		subcredentialtitle.setText(getsubcredentialtitle);

		titledescription = db.getAlltitle(subcredentialid);
		for (AddTitle cn : titledescription) {
			TableRow tr = new TableRow(this);
			tr.setWeightSum(3);

			EditText et1 = new EditText(this);
			et1.setSingleLine(true);
			et1.setGravity(Gravity.CENTER_VERTICAL);
			et1.setPadding(10, 0, 0, 0);
			TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			et1.setLayoutParams(lp);
			et1.setHeight(80);
			et1.setHint("add field");
			et1.setText(cn.gettitle());
			et1.setTextColor(Color.parseColor("#000000"));
			et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
			alltitleedit.add(et1);

			EditText et2 = new EditText(this);
			et2.setSingleLine(true);
			TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2);
			lpl.setMargins(10, 0, 0, 0);
			et2.setLayoutParams(lpl);
			et2.setHeight(80);
			et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
			et2.setTextColor(Color.parseColor("#000000"));
			et2.setGravity(Gravity.CENTER_VERTICAL);
			et2.setPadding(10, 0, 0, 0);
			et2.setHint("add field description");
			et2.setText(cn.getdescription());
			alldescriptionedit.add(et2);

			tr.addView(et1);
			tr.addView(et2);
			tr.setPadding(0, 3, 0, 3);
			tl.addView(tr);
		}

		savebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String title = subcredentialtitle.getText().toString().trim();
				if (title.equals("")) {
					Toast.makeText(UpdateInformationActivity.this, "Title is required!", Toast.LENGTH_LONG).show();
					return;
				}
				// Update_subcredential counts the entry's own title as taken, so it is called
				// only for a new title. It rewrites the icon too: the stored bytes are passed
				// back unchanged.
				if (!title.equals(getsubcredentialtitle)) {
					byte[] image = db.getsubcredential(subcredentialid).getsubcredentialImage();
					if (db.Update_subcredential(subcredentialid, title, image) == -1) {
						Toast.makeText(UpdateInformationActivity.this, "Already Exists!", Toast.LENGTH_LONG).show();
						return;
					}
				}
				// Empty boxes are stored with the same placeholders AddTitleSubCredential uses.
				for (int i = 0; i < titledescription.size(); i++) {
					String gettitle = alltitleedit.get(i).getText().toString();
					String getdescription = alldescriptionedit.get(i).getText().toString();
					if (gettitle.isEmpty()) {
						gettitle = "field type";
					}
					if (getdescription.isEmpty()) {
						getdescription = "add field description";
					}
					db.Update_title(titledescription.get(i).gettitleID(), gettitle, getdescription);
				}
				Toast.makeText(UpdateInformationActivity.this, "Updated!", Toast.LENGTH_LONG).show();

				// The sub credential list under this screen still shows the old title, so it is
				// relaunched (CLEAR_TOP, as AddTitleSubCredential does after a save) with the
				// entry on top of it.
				Intent list = new Intent(UpdateInformationActivity.this, AddSubCredentialActivity.class);
				list.putExtra("maincredentialid", maincredentialid);
				list.putExtra("maincredentialheader", getmaincredentialheader);
				list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivities(new Intent[] { list, showdetailsintent(title) });
			}
		});

		backbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/** The intent that shows the entry, with the extras ShowDetailsActivity passed here. */
	Intent showdetailsintent(String title) {
		Intent intent = new Intent(UpdateInformationActivity.this, ShowDetailsActivity.class);
		intent.putExtra("subcredentialid", subcredentialid);
		intent.putExtra("subcredentialimage", getsubcredentialimagebitmap);
		intent.putExtra("subcredentialtitle", title);
		intent.putExtra("maincredentialheader", getmaincredentialheader);
		intent.putExtra("maincredentialid", maincredentialid);
		return intent;
	}

	@Override
	protected void onRestart() {
		// Asks for the lock pattern only if onSaveInstanceState marked a trip to the background.
		SharedPreferences settings = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		String str = settings.getString("your_password_string_key", "a");
		if (str.equals("save")) {
			Intent I = new Intent(UpdateInformationActivity.this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("your_password_string_key", "save");
		editor.commit();
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// ShowDetailsActivity finished when it opened this screen, so leaving without saving
		// shows the entry again as it was. Clearing the key keeps that screen from asking for
		// the pattern.
		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		settings.edit().remove("your_password_string_key").commit();
		startActivity(showdetailsintent(getsubcredentialtitle));
		finish();
	}
}
