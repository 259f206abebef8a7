/*
 * Collects an optional email address and then moves on to CatogriesList. Skip leaves without
 * storing anything. Done and Save both reject an empty or pattern-failing address with a toast,
 * then store it through DataBaseHandler.addlogin. Only Save checks the insert result.
 * onSaveInstanceState and onRestart share a flag in "your_password_prefs", so coming back after
 * the state was saved opens VerifyLockPatternActivity.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailDetailActvity extends Activity {
	EditText emailedit;
	TextView advicetext;
	Button skeepbtn,donebtn,savebtn;
	 DataBaseHandler db= new DataBaseHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emaildetailactivity);
		 emailedit=(EditText)findViewById(R.id.email);
		 advicetext=(TextView)findViewById(R.id.advicetext);
		 skeepbtn=(Button)findViewById(R.id.skeep);
		 donebtn=(Button)findViewById(R.id.done);
		 savebtn=(Button)findViewById(R.id.save);
		 advicetext.setText("Benefits:\n"+
				"Registering your email id with us will ensure you never loss "
				+ "access to yo vault and all your important files stored within. "
				+ "Just in case you ever forgot your password, we will email it to "
				+ "your registered Email Address.");
		// Skip goes straight on and finishes this activity, so Back does not return here.
		skeepbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(EmailDetailActvity.this,CatogriesList.class);
				startActivity(i);
				finish();

			}
		});
		donebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String email = emailedit.getText().toString();
					// An empty field is caught before the pattern check, so the user gets the more
					// specific message.
					if(email.equals("")){
						Toast.makeText(getApplicationContext(), "Fill email id in email fields", Toast.LENGTH_SHORT).show();
					}else{
						if(isValidEmail(email) == false){
							Toast.makeText(getApplicationContext(), "Enter valid email address",Toast.LENGTH_SHORT).show();
						}else{
					 // The Login carries a single-space password and only the email. The addlogin
					 // result is not checked on this path, so the screen moves on whatever it
					 // returns.
					 db.addlogin(new Login(" ",email));
						Intent i = new Intent(EmailDetailActvity.this,CatogriesList.class);
						startActivity(i);
						finish();
						}
					}

			}
		});
		savebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String email = emailedit.getText().toString();
				if(email.equals("")){
					Toast.makeText(getApplicationContext(), "Fill email id in email fields", Toast.LENGTH_SHORT).show();
					}else{
						if(isValidEmail(email) == false){
							Toast.makeText(getApplicationContext(), "Enter valid email address",Toast.LENGTH_SHORT).show();
						}else{
							// A result of -1 keeps the user on this screen with a toast; any other
							// value proceeds to CatogriesList.
							if(db.addlogin(new Login(" ",email)) == -1){
								Toast.makeText(getApplicationContext(), "username all ready exist",Toast.LENGTH_SHORT).show();
							}
							else{
						Intent i = new Intent(EmailDetailActvity.this,CatogriesList.class);
						startActivity(i);
						finish();
							}
						}
				   }
			}
		});
	}
			private boolean isValidEmail(String email) {
				  String EMAIL_PATTERN = 
					        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
					        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"; 
				    Pattern pattern= Pattern.compile(EMAIL_PATTERN);
				    Matcher matcher = pattern.matcher(email);
				    return matcher.matches();
				}
			@Override
			 protected void onRestart() {
				  
						// Ask for the lock pattern again when coming back after the state was saved
						SharedPreferences s = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
				    	// A missing key reads as "a", so the lock check runs only after
				    	// onSaveInstanceState has written "save". This class never resets the
				    	// flag.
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
				  
			  	
			  	// commit writes synchronously. Every screen using these preferences reads the same
			  	// key in onRestart.
			  	SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
			      SharedPreferences.Editor editor = sp.edit();
		    	 editor.putString("your_password_string_key", "save");
		    	 editor.commit();
			  	
			  	
			  super.onSaveInstanceState(outState);
			  }
}
