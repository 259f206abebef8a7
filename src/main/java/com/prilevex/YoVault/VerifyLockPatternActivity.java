package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class VerifyLockPatternActivity extends Activity implements
		LockPatternView.OnPatternListener {

	private VerifyLockPatternView mView;
	// "SUB" when a screen of the app asks again after it was left; none from the launcher
	private String iden;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iden = getIntent().getStringExtra("iden");
		mView = new VerifyLockPatternView(this);
		mView.updateView(1001, 0);
	}

	@Override
	public void onPatternDetected(String pattern) {
		String savedPattern = LockPatternUtils.loadFromPreferences(this);
		if (savedPattern == null) {
			// First start: the first pattern drawn becomes the lock, then the recovery email
			LockPatternUtils.saveToPreferences(this, pattern);
			startActivity(new Intent(this, EmailDetailActvity.class));
			finish();
		} else if (!savedPattern.equals(pattern)) {
			mView.updateView(1002, 0);
		} else if ("SUB".equals(iden)) {
			SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
			sp.edit().remove("your_password_string_key").commit();
			finish();
		} else {
			startActivity(new Intent(this, CatogriesList.class));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if ("SUB".equals(iden)) {
			// Leaving must not uncover the locked screen below
			moveTaskToBack(true);
		} else {
			super.onBackPressed();
		}
	}
}
