/*
 * Shows the same Play Store search page as MoreAppsActivity, in a WebView with JavaScript enabled.
 * A progress dialog covers the view until a page finishes. Both the back button and the system
 * Back key lead to SettingActivity instead of CatogriesList. The shared password preference flag
 * is written in onSaveInstanceState and read in onRestart, which asks for the lock pattern again
 * when the flag is "save".
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class MoreAppsforSetting extends Activity {

	WebView wv;
	ProgressDialog dialog;
	Button backbtn;

	@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreappsforsetting);
		wv = (WebView) findViewById(R.id.moreappsview);
		backbtn=(Button) findViewById(R.id.backbutton);
		// MyBrowser.onPageFinished is the only place that dismisses this dialog.
		dialog = new ProgressDialog(this,AlertDialog.THEME_HOLO_LIGHT);
		
		String link = "https://play.google.com/store/search?q=sampledeveloper&c=apps&hl=en";
		wv.setWebViewClient(new MyBrowser());
		wv.getSettings().setLoadsImagesAutomatically(true);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wv.loadUrl(link);

		dialog.setMessage("Please Wait...!");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent gotoback = new Intent(MoreAppsforSetting.this,SettingActivity.class);
				gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(gotoback);
				finish();
				overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				
			}
		});

	}

	private class MyBrowser extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// Only the first finished page closes the dialog; later pages find it already hidden.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			super.onPageFinished(view, url);
		}
	}
	
	 @Override
	public void onBackPressed() {
		 // The default Back handling runs before the explicit return to SettingActivity below.
		 super.onBackPressed();
			Intent gotoback = new Intent(MoreAppsforSetting.this,SettingActivity.class);
			gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(gotoback);
			finish();
			overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);

	}
	 
	  @Override
	 protected void onRestart() {
		  
					// Reading "a" for a missing key means the lock pattern is requested only once
					// "save" has been stored.
					SharedPreferences s = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
			    	String savestate = s.getString("your_password_string_key", "a");
			    	
			    	if(savestate.equals("save")){
					    	Intent I = new Intent(this, VerifyLockPatternActivity.class);
					    	I.putExtra("iden", "SUB");
					    	startActivity(I);
			    	}

		              
		  super.onRestart();
		 }
	  
	  @Override
	  protected void onSaveInstanceState(Bundle outState) {
		  
	  	SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
	      SharedPreferences.Editor editor = sp.edit();
   	 // The value "save" is the only one onRestart reacts to; commit stores it synchronously.
   	 editor.putString("your_password_string_key", "save");
   	 editor.commit();
	  	
	  	
	  super.onSaveInstanceState(outState);
	  }
}
