/*
 * Fills a fixed form layout with the labels for one of nine record templates, chosen by the
 * integer extra "id": each index from 0 to 8 sets the header, the title row with its icon, and the
 * labels of text2 to text7. It also takes part in a lock-pattern handshake kept in the
 * "your_password_prefs" preferences. onSaveInstanceState writes "save" under
 * "your_password_string_key", and onRestart sends the user to VerifyLockPatternActivity when it
 * finds that value. Leaving through the back button or a back press removes the key.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TemplateDetailsActivity extends Activity{
	Button backbtn;
	TextView text1,text2,text3,text4,text5,text6,text7,template_header;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.templatedetails);
		backbtn=(Button) findViewById(R.id.backbtn);
		text1=(TextView) findViewById(R.id.text1);
		text2=(TextView) findViewById(R.id.text2);
		text3=(TextView) findViewById(R.id.text3);
		text4=(TextView) findViewById(R.id.text4);
		text5=(TextView) findViewById(R.id.text5);
		text6=(TextView) findViewById(R.id.text6);
		text7=(TextView) findViewById(R.id.text7);
		template_header=(TextView) findViewById(R.id.heading_text);
		
		
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// finish() only schedules the close, so the removal below still runs; afterwards a
				// later onRestart that reads the key gets the default "a" instead of "save" and
				// does not ask for the pattern.
				TemplateDetailsActivity.this.finish();
				SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE);
			    settings.edit().remove("your_password_string_key").commit();
			}
		});
		
		Intent getIntent = getIntent();
		// A missing "id" extra falls back to 0, so the Bank Account template is shown; a value
		// outside 0 to 8 matches no branch and leaves the layout's own texts in place.
		int pos =getIntent.getIntExtra("id", 0);
		System.out.println("pos"+pos);
		 if(pos == 0){
			 text1.setText("Bank Account");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.bankacount);
			 // setCompoundDrawables draws the drawable at its own bounds, so a 50 by 50 box is set
			 // by hand; the left padding of 50 on text1 matches that width.
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 template_header.setText("Bank Account");
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Acc No.");
			 text5.setText("Branch add.");
			 text6.setText("Mobile No");
			 // Bank Account needs only five labels, so the seventh row is hidden with INVISIBLE,
			 // which keeps its space in the layout.
			 text7.setVisibility(View.INVISIBLE);
		 }
		 
		 if(pos == 1){
			 text1.setText("Credit Card");
			 template_header.setText("Credit Card");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.creditcard1);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Card No.");
			 text5.setText("Address");
			 text6.setText("Mobile No.");
			 // Only this branch sets text7 VISIBLE explicitly; branches 2 to 6 set its text and
			 // leave visibility as the freshly inflated layout gives it.
			 text7.setVisibility(View.VISIBLE);
			 text7.setText("Pin");
		 }
		 if(pos == 2){
			 text1.setText("ID Card");
			 template_header.setText("ID Card");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.idcard);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Reg. No.");
			 text5.setText("Reg. On.");
			 text6.setText("Valid Till");
			 text7.setText("Issued by");
		 }
		 if(pos == 3){
			 text1.setText("Driver License");
			 template_header.setText("Driver License");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.drivinglicense);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Reg. No.");
			 text5.setText("Reg. On.");
			 text6.setText("Valid Till");
			 text7.setText("Issued by");
		 }
		 if(pos == 4){
			 text1.setText("PassPort");
			 template_header.setText("PassPort");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.passport);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Passport. No.");
			 text5.setText("Reg. On.");
			 text6.setText("Valid Till");
			 text7.setText("Issued by");
		 }
		 if(pos == 5){
			 text1.setText("Insurance Card");
			 template_header.setText("Insurance Card");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.insurancecard);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Card. No.");
			 text5.setText("Reg. On.");
			 text6.setText("Valid Till");
			 text7.setText("Issued by");
		 }
		 if(pos == 6){
			 text1.setText("Instant Messenger");
			 template_header.setText("Instant Messenger");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.instantmassenger);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Email id");
			 text5.setText("Mobile No");
			 text6.setText("Username");
			 text7.setText("Password");
		 }
		 if(pos == 7){
			 text1.setText("Email Account");
			 template_header.setText("Email Account");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.emailacount);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Username");
			 text5.setText("Password");
			 text6.setText("Mail Server");
			 text7.setVisibility(View.INVISIBLE);
		 }
		 if(pos == 8){
			 text1.setText("Computer Login");
			 template_header.setText("Computer Login");
			 Drawable img = getBaseContext().getResources().getDrawable( R.drawable.computerlogin);
			 img.setBounds(0, 0, 50, 50);
			 text1.setPadding(50, 0, 0, 0);
			 text1.setCompoundDrawables( img, null, null, null );
			 text2.setText("First Name");
			 text3.setText("Last Name");
			 text4.setText("Password");
			 text5.setText("Email id");
			 text6.setText("Mobile No");
			 text7.setVisibility(View.INVISIBLE);
		 }
		 
	}
	
	/**
	 * The default "a" makes a missing key count as not saved. The verify screen is started before
	 * super.onRestart so it comes up over this one, with "SUB" passed under "iden".
	 */
	@Override
    protected void onRestart() {
    	
    	// Ask for the lock pattern again when the app comes back from the background
    	SharedPreferences prefs = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
    	String savestate = prefs.getString("your_password_string_key", "a");
    	if (savestate.equals("save"))
    	{
    		Intent I = new Intent(TemplateDetailsActivity.this,VerifyLockPatternActivity.class);
    		I.putExtra("iden", "SUB");
    		startActivity(I);
    		
    	}
    	super.onRestart();
    }
    /**
     * The framework calls this when the activity stops in a way it may be restored from, such as
     * going to the background, and not when it finishes itself; so "save" marks a departure that
     * onRestart should lock. commit() writes synchronously, so the flag is stored before this
     * returns.
     */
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
	 * super.onBackPressed already finishes the activity, so the extra finish() changes nothing;
	 * the key removal matches the back button's, so screens that read the flag on restart are not
	 * locked by this exit.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		TemplateDetailsActivity.this.finish();
		SharedPreferences settings = getApplicationContext().getSharedPreferences("your_password_prefs", MODE_PRIVATE);
	    settings.edit().remove("your_password_string_key").commit();
	}
}
