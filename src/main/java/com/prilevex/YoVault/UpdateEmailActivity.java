/*
 * Lets the user register or change the single email address kept by DataBaseHandler, which this
 * screen reads and writes as login row 1. onCreate shows the stored email when at least one row
 * exists. The Done button and the keyboard's Enter or Done key both validate the input, then
 * insert a new login when the table is empty or update row 1, and leave. Every exit goes to
 * SettingActivity when the "from" extra equals "emailsetting" and to CatogriesList otherwise.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateEmailActivity extends Activity{
	Button backbtn,donebtn;
	EditText oldemaildtext;
	DataBaseHandler db;
	int currentApiVersion;
	String intentvalue;
	TextView advicetext;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateemailactivity);
		advicetext =(TextView)findViewById(R.id.advicetext);
		db = new DataBaseHandler(this);
		// The "from" extra must be present: the back button, both save paths and onBackPressed
		// call equals on it, and a null value makes them throw.
		intentvalue=getIntent().getStringExtra("from");
		backbtn=(Button) findViewById(R.id.backbtn);
		donebtn=(Button) findViewById(R.id.done);
		
		oldemaildtext=(EditText) findViewById(R.id.oldemail);
		advicetext.setText("Benefits:\nRegistering your email id with us will ensure you never loss access to yo vault and all your important files stored within. Just in case you ever forgot your password, we will email it to your registered Email Address.");
		
		System.out.println("old email"+DataBaseHandler.emailCheck);
		// Row 1 is read only when a row exists, so getPassword is never asked for a row in an
		// empty table; with no row the field starts empty.
		int getcount=db.getusercount();
		
		if(getcount>0)
		{
			Login logindetail = db.getPassword(1);
			String email = logindetail.getemail();
			oldemaildtext.setText(email);
		}
		
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// FLAG_ACTIVITY_CLEAR_TOP closes anything above the target if it is already in the
				// task, so trips back and forth do not stack copies; overridePendingTransition
				// follows startActivity and finish so the left-to-right slide applies.
				if(intentvalue.equals("emailsetting"))
				{
					Intent gotoback=new Intent(UpdateEmailActivity.this,SettingActivity.class);
					gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(gotoback);
					finish();
					overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				}
				
				else
				{
					Intent gotoback=new Intent(UpdateEmailActivity.this,CatogriesList.class);
					gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(gotoback);
					finish();
					overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				}
				
			}
		});
		
		/*---------------------soft keyboard done key coding ------------------------*/

		oldemaildtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// A hardware Enter arrives as a key down and a key up, handled once on the down,
				// while the IME Done action may arrive with a null event, hence the null check.
				// Returning false lets the default editor handling run as well.
				if ((event!=null&& event.getAction()==KeyEvent.ACTION_DOWN&& (event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) || (actionId==EditorInfo.IME_ACTION_DONE))  
				{
					// Empty input only shows a toast and keeps the field, while an invalid address
					// also clears it. For a valid address the row count decides: with 0 rows
					// addlogin creates a row, otherwise row 1's email is overwritten.
					String oldemail=oldemaildtext.getText().toString();
					if(oldemail.equals("")){
						Toast.makeText(UpdateEmailActivity.this.getApplicationContext(), "Fill in all fields", Toast.LENGTH_SHORT).show();
					}
					/*If the email id is not correct */
					else if(!isValidEmail(oldemail)){
						Toast.makeText(UpdateEmailActivity.this.getApplicationContext(),"Enter valid email address" , Toast.LENGTH_SHORT).show();
						oldemaildtext.getText().clear();
					}else{
					int getcount=db.getusercount();
					if(getcount==0){
						db.addlogin(new Login(" ",oldemail)); 
						oldemaildtext.getText().clear();
					}else{
					db.Update_email(1,oldemail);
					oldemaildtext.getText().clear();
					}
					Toast.makeText(UpdateEmailActivity.this.getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
					
					if(intentvalue.equals("emailsetting"))
					{
						Intent gotoback=new Intent(UpdateEmailActivity.this,SettingActivity.class);
						gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(gotoback);
						finish();
						overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
					}
					
					else
					{
						Intent gotoback=new Intent(UpdateEmailActivity.this,CatogriesList.class);
						gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(gotoback);
						finish();
						overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
					}
					
				}
				
			}
				return false;
			}
		});
		
		donebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String oldemail=oldemaildtext.getText().toString();
				if(oldemail.equals("")){
					Toast.makeText(UpdateEmailActivity.this.getApplicationContext(), "Fill in all fields", Toast.LENGTH_SHORT).show();
				}
				/*If the email id is not correct */
				else if(!isValidEmail(oldemail)){
					Toast.makeText(UpdateEmailActivity.this.getApplicationContext(),"Enter valid email address" , Toast.LENGTH_SHORT).show();
					oldemaildtext.getText().clear();
				}else{
				// Here the Done toast is shown before the database write, while the keyboard path
				// shows it after; otherwise both paths save and navigate the same way.
				Toast.makeText(UpdateEmailActivity.this.getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
				int getcount=db.getusercount();
				if(getcount==0){
					db.addlogin(new Login(" ",oldemail)); 
					oldemaildtext.getText().clear();
				}else{
				db.Update_email(1,oldemail);
				oldemaildtext.getText().clear();
				}
				
				if(intentvalue.equals("emailsetting"))
				{
					Intent gotoback=new Intent(UpdateEmailActivity.this,SettingActivity.class);
					gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(gotoback);
					finish();
					overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				}
				
				else
				{
					Intent gotoback=new Intent(UpdateEmailActivity.this,CatogriesList.class);
					gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(gotoback);
					finish();
					overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
				}
				}
			}
		});
	}
	
	/*--------------------- email validation code ----------------------*/
	
	private boolean isValidEmail(String email) {
		String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
	}
	
    /**
     * A "save" flag left by onSaveInstanceState sends the user to VerifyLockPatternActivity, with
     * "iden" set to "SUB", before this screen shows again.
     */
    @Override
        protected void onRestart() {
        
        SharedPreferences prefs = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
        String savestate = prefs.getString("your_password_string_key", "a");
        if (savestate.equals("save"))
        {
            Intent I = new Intent(UpdateEmailActivity.this,VerifyLockPatternActivity.class);
            I.putExtra("iden", "SUB");
            startActivity(I);
            
        }
        super.onRestart();
    }
        @Override
        protected void onSaveInstanceState(Bundle outState)
        {
            SharedPreferences passwordprf = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor= passwordprf.edit();
            editor.putString("your_password_string_key", "save");
            editor.commit();
            
            super.onSaveInstanceState(outState);
        }
        
		/**
		 * Goes to the same target as the back button, then lets super.onBackPressed run; unlike
		 * the template screen's back press, it leaves the lock flag in preferences as it is.
		 */
		@Override
		public void onBackPressed() {
			if(intentvalue.equals("emailsetting"))
			{
				Intent gotoback=new Intent(UpdateEmailActivity.this,SettingActivity.class);
				gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(gotoback);
				finish();
				overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
			}
			else
			{
				Intent gotoback=new Intent(UpdateEmailActivity.this,CatogriesList.class);
				gotoback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(gotoback);
				finish();
				overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
			}
			super.onBackPressed();
		}
	
	
}
