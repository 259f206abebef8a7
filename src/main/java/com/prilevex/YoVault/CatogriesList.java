/*
 * Opens the image, audio, video, credential, more-apps and settings screens from its buttons,
 * shows a banner ad, and shows a one-line notice about password recovery. When getusercount
 * returns more than zero, a green notice appears until it is tapped or dismissed. Otherwise a red
 * notice appears until its cross is pressed, and each choice is stored in preferences. Each menu
 * button starts its screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this one. The lock-pattern
 * flag in "your_password_prefs" is written in onSaveInstanceState and read in onRestart, as on the
 * capture screens.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CatogriesList extends Activity {

	ImageButton imagebtn;
	ImageButton audiobtn;
	ImageButton videobtn;
	@SuppressLint("NewApi")
	String savestate;
	String greenbarstatus;
	ImageButton credentialbtn;
	RelativeLayout notificationlayout;
	RelativeLayout notificationlayout1;
	RelativeLayout mainnotificatiolayout;
	TextView noticetextview,noticetextview1;
	ImageButton crossimagebutton,crossimagebutton1;
	int currentApiVersion;
	ImageButton moreappicon;
	Button settingicon;	String redstatus;
	private MyCounter mCounter;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cateogries);
		settingicon=(Button)findViewById(R.id.settingicon);
		imagebtn = (ImageButton) findViewById(R.id.image);
		audiobtn = (ImageButton) findViewById(R.id.audio);
		notificationlayout = (RelativeLayout) findViewById(R.id.notification);
		notificationlayout1 = (RelativeLayout) findViewById(R.id.notification1);
		mainnotificatiolayout = (RelativeLayout) findViewById(R.id.miannotificationlayout);
		videobtn = (ImageButton) findViewById(R.id.video);
		crossimagebutton = (ImageButton) findViewById(R.id.cross);
		crossimagebutton1 = (ImageButton) findViewById(R.id.cross1);
		noticetextview = (TextView) findViewById(R.id.noticetext);
		noticetextview1=(TextView)findViewById(R.id.noticetext1);
		credentialbtn = (ImageButton) findViewById(R.id.credential);
		moreappicon=(ImageButton)findViewById(R.id.moreapps);
		// The notice depends on this count and on two flags kept in their own preference files,
		// "green_prefs" and "findredvisibility". Their defaults, "a" and "red", mean the notice
		// has not been dismissed yet.
		DataBaseHandler db = new DataBaseHandler(CatogriesList.this);
		int getcount = db.getusercount();
		SharedPreferences name = getSharedPreferences("green_prefs",
				Context.MODE_PRIVATE);
		greenbarstatus = name.getString("green_var", "a");
        SharedPreferences redstatusvisibility= getSharedPreferences("findredvisibility",
				Context.MODE_PRIVATE);
		redstatus = redstatusvisibility.getString("redv", "red");

		// Worked cases: count 2 with green_var "a" shows the green notice, and count 2 with "g"
		// hides the whole notice area. Count 0 with redv "red" shows the red notice, and count 0
		// with "nored" hides it. In both count-0 cases the red text and colour are still set, even
		// when hidden.
		if (getcount > 0) {
			if(greenbarstatus.equals("g")){
				mainnotificatiolayout.setVisibility(View.GONE);
			}
			else{
				mainnotificatiolayout.setVisibility(View.VISIBLE);
				notificationlayout.setVisibility(View.GONE);
				notificationlayout1.setVisibility(View.VISIBLE);
				notificationlayout1.setBackgroundColor(Color.GREEN);
			}
		}
		else{
			if(redstatus.equals("nored")){
				notificationlayout.setVisibility(View.GONE);
				mainnotificatiolayout.setVisibility(View.GONE);
			}
			else{
				notificationlayout.setVisibility(View.VISIBLE);
				mainnotificatiolayout.setVisibility(View.VISIBLE);
			}
			notificationlayout1.setVisibility(View.GONE);
			noticetextview.setText("Password recovery option not set");
			notificationlayout.setBackgroundColor(Color.RED);
		}

		// Tapping the red notice hides it only for now, without storing "nored", so it shows again
		// the next time this screen is created. It then opens UpdateEmailActivity with "from" set
		// to "cross".
		notificationlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mainnotificatiolayout.setVisibility(View.GONE);
				notificationlayout.setVisibility(View.GONE);
				Intent intent = new Intent(CatogriesList.this,
						UpdateEmailActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("from", "cross");
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);
			}
		});

		crossimagebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Storing "nored" keeps the red notice hidden on later visits. For two more
                // seconds the notice stays as a transparent hint pointing to settings, and then
                // MyCounter hides it.
                SharedPreferences sp = getSharedPreferences("findredvisibility",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("redv","nored");
				editor.commit();
				crossimagebutton.setVisibility(View.GONE);
                notificationlayout.setBackgroundColor(Color.TRANSPARENT);	
				noticetextview.setText("You can set your Password Recovery option in settings!!");
				
					mCounter = new MyCounter(2000, 1000);
					mCounter.start();
				
				
			}
		});

		// Tapping the green notice or its cross stores "g". This hides the notice on every later
		// creation of this screen while the count stays above zero.
		notificationlayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mainnotificatiolayout.setVisibility(View.GONE);
				notificationlayout1.setVisibility(View.GONE);
				SharedPreferences sp = getSharedPreferences("green_prefs",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("green_var", "g");
				editor.commit();
			}
		});

		crossimagebutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mainnotificatiolayout.setVisibility(View.GONE);
				notificationlayout1.setVisibility(View.GONE);
				SharedPreferences sp = getSharedPreferences("green_prefs",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("green_var", "g");
				editor.commit();
			}
		});

		// Each menu button follows the same pattern: clear the stack above the target, start it,
		// finish this screen and slide the new one in from the right. The credential button skips
		// the slide.
		imagebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent addphotointent = new Intent(CatogriesList.this,
						AddImageFolder.class);
				addphotointent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(addphotointent);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);

			}
		});

		audiobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent audiofolder = new Intent(CatogriesList.this,
						AudioFolderActivity.class);
				audiofolder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(audiofolder);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);

			}
		});

		videobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent videofolder = new Intent(CatogriesList.this,
						VideoFolderAcitvity.class);
				videofolder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(videofolder);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);

			}
		});

		credentialbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent addcrediationaintent = new Intent(CatogriesList.this,
						MainCrediationalScreen.class);
				addcrediationaintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(addcrediationaintent);
				finish();

			}
		});

		moreappicon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent moreappsintent = new Intent(
						CatogriesList.this,
						MoreAppsActivity.class);
				moreappsintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(moreappsintent);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);

			}
		});
		settingicon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(CatogriesList.this,SettingActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);

			}
		});

		// The banner is built in code and appended to the R.id.linear layout. The request marks
		// the emulator as a test device.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
		LinearLayout layout = (LinearLayout) findViewById(R.id.linear);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The ad view is paused, resumed and destroyed in step with the activity.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onRestart() {
		SharedPreferences settings = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		savestate = settings.getString("your_password_string_key", "a");

		super.onRestart();
		// Here super.onRestart runs before the lock pattern screen starts. Back navigation on this
		// screen leaves the flag as it is, while the capture screens clear it.
		if (savestate.equals("save")) {

			Intent intent = new Intent(CatogriesList.this,
					VerifyLockPatternActivity.class);
			intent.putExtra("iden", "SUB");
			startActivity(intent);

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("your_password_string_key", "save");
		editor.commit();
		super.onSaveInstanceState(outState);

	}


	/**
	 * A 2000 ms countdown with 1000 ms ticks. onTick does nothing, and onFinish hides the red
	 * notice and the whole notice area.
	 */
	private class MyCounter extends CountDownTimer {
		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			notificationlayout.setVisibility(View.GONE);
			mainnotificatiolayout.setVisibility(View.GONE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

}
