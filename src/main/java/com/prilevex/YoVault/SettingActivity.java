/*
 * Settings screen whose buttons open the email, password and more-apps screens. The email and
 * more-apps rows finish this screen. The password row leaves it underneath, and back returns to
 * CatogriesList. Like the other screens, it writes the "save" mark in onSaveInstanceState and asks
 * for the lock pattern in onRestart when the mark is present.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Settings, opened from CatogriesList: rows for the recovery email, the password and more apps.
 */
public class SettingActivity extends Activity {

	Button backbtn, emailbtn, passwordbtn, moreappsbtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingactivity);
		backbtn = (Button) findViewById(R.id.backbtn);
		emailbtn = (Button) findViewById(R.id.emailsetting);
		passwordbtn = (Button) findViewById(R.id.passwordsetting);
		moreappsbtn = (Button) findViewById(R.id.moreappssetting);

		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoHome();
			}
		});

		emailbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent emailintent = new Intent(SettingActivity.this, UpdateEmailActivity.class);
				emailintent.putExtra("from", "emailsetting");
				startActivity(emailintent);
				// This screen leaves the back stack, so the email screen does not return to it by
				// pressing back.
				finish();
				// Called right after the switch, this sets the slide animation for it.
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);
			}
		});

		// UpdatePasswordActivity only finishes on back, so this screen stays under it.
		passwordbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, UpdatePasswordActivity.class));
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);
			}
		});

		moreappsbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent moreappsintent = new Intent(SettingActivity.this, MoreAppsforSetting.class);
				startActivity(moreappsintent);
				finish();
				overridePendingTransition(R.anim.righttoleft, R.anim.stable);
			}
		});
	}

	// CatogriesList finished itself when it opened this screen, so it is started again.
	private void gotoHome() {
		Intent gotoback = new Intent(SettingActivity.this, CatogriesList.class);
		// CLEAR_TOP closes any activities above an existing CatogriesList in the task, instead of
		// stacking a second copy.
		gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(gotoback);
		finish();
		overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
	}

	@Override
	public void onBackPressed() {
		// Back goes through gotoHome so the list is restored with the reverse animation rather
		// than simply popped.
		gotoHome();
	}

	@Override
	protected void onRestart() {
		SharedPreferences prefs = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		String savestate = prefs.getString("your_password_string_key", "a");
		// Only the "save" mark triggers the check; a missing key reads as "a".
		if (savestate.equals("save")) {
			Intent I = new Intent(SettingActivity.this, VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences passwordprf = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = passwordprf.edit();
		editor.putString("your_password_string_key", "save");
		// commit stores the mark at once, so onRestart can read it when the user comes back.
		editor.commit();
		super.onSaveInstanceState(outState);
	}
}
