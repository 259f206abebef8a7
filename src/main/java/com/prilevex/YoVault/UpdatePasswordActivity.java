/*
 * Changes the stored password of login row 1 after checking the current one. The Done button and
 * the Enter or Done key on the confirm field run the same chain of checks against the input and
 * the static DataBaseHandler.passworkCheck. All fields must be filled, the new password must be 6
 * to 8 characters and differ from the current one, the current one must be right, and the
 * confirmation must match. Only then does it call Update_password and open MainLoginPage. Back,
 * cancel and a back press each remove the lock flag and close the screen; this screen never writes
 * that flag itself.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class UpdatePasswordActivity extends Activity{
	Button backbtn,cancelbtn,donebtn;
	EditText oldpasswordtext,newpasswordtext,conformpasswordtext;
	DataBaseHandler db;
	int currentApiVersion;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatepasswordactivity);
		db = new DataBaseHandler(this);
		// The Login returned here is not kept; the checks below read the static field
		// passworkCheck.
		if(db.getusercount()>0)
			db.getPassword(1);
		backbtn=(Button) findViewById(R.id.backbtn);
		cancelbtn=(Button) findViewById(R.id.cancel_btn);
		donebtn=(Button) findViewById(R.id.done);
		oldpasswordtext=(EditText) findViewById(R.id.oldpassword);
		newpasswordtext=(EditText) findViewById(R.id.new_password);
		conformpasswordtext=(EditText) findViewById(R.id.conform_password);
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With the key removed before finishing, a screen underneath that reads it on
				// restart finds no "save" value and does not ask for the pattern.
				getSharedPreferences("your_password_prefs", MODE_PRIVATE).edit().remove("your_password_string_key").commit();
				UpdatePasswordActivity.this.finish();
				
			}
		});
		

		
		conformpasswordtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				
				
				// Any event with the Enter key code passes, whether key down or key up, as does
				// the IME Done action; returning false below lets the default editor handling run
				// as well.
				if ((event!=null&& (event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) || (actionId==EditorInfo.IME_ACTION_DONE))  
				{
					String newpassword=newpasswordtext.getText().toString();
					String oldpassword=oldpasswordtext.getText().toString();
					String conformpassword=conformpasswordtext.getText().toString();
					
					/*----- If old, new and conform password is empty ------*/
					if(oldpassword.equals("") ||newpassword.equals("")|| conformpassword.equals("")){
						Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), "Fill in all fields", Toast.LENGTH_SHORT).show();
					}else{
						// Both ends are inclusive: "abc12" (5) and "abcdefghi" (9) are rejected,
						// while "abc123" (6) and "abcdefgh" (8) go on.
						if(newpassword.length()<6 || newpassword.length()>8){
							Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), "Fill password 6 to 8 characters", Toast.LENGTH_SHORT).show();
						}else{
						// Both of these checks compare against DataBaseHandler.passworkCheck,
						// loaded in onCreate.
						if(newpassword.equals(DataBaseHandler.passworkCheck)){
							Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"New password can’t be same as current password" , Toast.LENGTH_SHORT).show();
						}else{
					
					// A wrong current password clears all three fields, while a confirmation
					// mismatch keeps them. Example: with current "abc123", old "abc123", new
					// "pass12" and confirm "pass12", every check passes and row 1 is updated.
					if(!oldpassword.equals(DataBaseHandler.passworkCheck)){
						Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"Incorrect current password" , Toast.LENGTH_SHORT).show();
						newpasswordtext.getText().clear();
						oldpasswordtext.getText().clear();
						conformpasswordtext.getText().clear();
					}else if(!newpassword.equals(conformpassword)){
						Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"Password doesn’t match" , Toast.LENGTH_SHORT).show();
					}else{
					db.Update_password(1,newpassword);
					Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"Done!", Toast.LENGTH_SHORT).show();
					Intent i1=new Intent(UpdatePasswordActivity.this,MainLoginPage.class);
					// MainLoginPage is started without finishing this activity, so this screen
					// stays in the back stack beneath it.
					startActivity(i1);
					}
				}
					
				}
				}	
				}
				return false;
			}
			
		});
		
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getSharedPreferences("your_password_prefs", MODE_PRIVATE).edit().remove("your_password_string_key").commit();
				UpdatePasswordActivity.this.finish();
				
			}
		});
		
		donebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String newpassword=newpasswordtext.getText().toString();
				String oldpassword=oldpasswordtext.getText().toString();
				String conformpassword=conformpasswordtext.getText().toString();
				if(oldpassword.equals("") ||newpassword.equals("")|| conformpassword.equals("")){
					Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), "Fill in all fields", Toast.LENGTH_SHORT).show();
				}else{
					if(newpassword.length()<6 || newpassword.length()>8){
						Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), "Fill password 6 to 8 characters", Toast.LENGTH_SHORT).show();
					}else{
				if(newpassword.equals(DataBaseHandler.passworkCheck)){
					Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"New password can’t be same as current password" , Toast.LENGTH_SHORT).show();
				}else{
			
				if(!oldpassword.equals(DataBaseHandler.passworkCheck)){
					Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"Incorrect current password" , Toast.LENGTH_SHORT).show();
					newpasswordtext.getText().clear();
					oldpasswordtext.getText().clear();
					conformpasswordtext.getText().clear();
				}else if(!newpassword.equals(conformpassword)){
					Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"Password doesn’t match" , Toast.LENGTH_SHORT).show();
				}else{
				db.Update_password(1,newpassword);
				Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(),"Done!", Toast.LENGTH_SHORT).show();
				Intent i1=new Intent(UpdatePasswordActivity.this,MainLoginPage.class);
				startActivity(i1);
				}
			}}}}
		});
		
	}
	
	
    /**
     * Unlike the email and template screens, restarting here never launches the lock-pattern
     * check, and no onSaveInstanceState override sets the flag.
     */
    @Override
        protected void onRestart() {
        super.onRestart();
    }

	@Override
	public void onBackPressed() {
		// As the back and cancel buttons: SettingActivity under this screen is not locked again.
		getSharedPreferences("your_password_prefs", MODE_PRIVATE).edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}
   
}
