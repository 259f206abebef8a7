/*
 * Unlocks the app with a stored password and can email that password on request. The login button
 * and the Done or Enter key each call db.getPassword(1), then compare the typed text with
 * passworkCheck; a match opens CatogriesList and closes this screen. The forgot-password link
 * opens a dialog. Its button and Done key compare the typed address with emailCheck, and on a
 * match they start SendMailTask with the stored password in the body.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

public class MainLoginPage extends Activity {

	Button loginbtn;
	EditText enterpassword;
	DataBaseHandler db;
	TextView forgetpass;
	Button ok;
	  EditText emailforrecover;
	int currentApiVersion;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainloginpage);
		db = new DataBaseHandler(this);

		loginbtn = (Button) findViewById(R.id.login);
		enterpassword = (EditText) findViewById(R.id.loginpincode);
		enterpassword.requestFocus();
		forgetpass = (TextView) findViewById(R.id.forgetpassword);
		enterpassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// This fires for a hardware Enter key-down or the IME Done action, and ignores
				// other editor actions. Returning false in every case also lets the default
				// handling run.
				if ((event != null && event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
						|| (actionId == EditorInfo.IME_ACTION_DONE)) {
					// Loads the stored password and email into DataBaseHandler's static fields
					db.getPassword(1);

					String password1 = enterpassword.getText().toString();
					if (password1.equals(db.passworkCheck)) {
						Intent ii = new Intent(MainLoginPage.this,
								CatogriesList.class);
						// CLEAR_TOP removes any activities above an existing CatogriesList in the
						// task rather than stacking them under a new one.
						ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ii);
						finish();
						// This must come right after startActivity or finish to change that
						// transition; it swaps in the right-to-left animation.
						overridePendingTransition(R.anim.righttoleft,
								R.anim.stable);
						enterpassword.getText().clear();
					} else if (password1.equals("")) {

						Toast.makeText(MainLoginPage.this,
								"Please Enter Your Password", Toast.LENGTH_SHORT)
								.show();

					} else {
						// A wrong entry is wiped, so the next attempt starts from an empty field.
						enterpassword.getText().clear();
						Toast.makeText(MainLoginPage.this,
								"Incorrect password. Please try again.",
								Toast.LENGTH_SHORT).show();
					}

				}
				return false;
			}
		});

		loginbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The stored values are reloaded on every click rather than once in onCreate.
				db.getPassword(1);

				String password1 = enterpassword.getText().toString();
				if (password1.equals(db.passworkCheck)) {
					Intent ii = new Intent(MainLoginPage.this,
							CatogriesList.class);
					ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(ii);
					finish();
					overridePendingTransition(R.anim.righttoleft, R.anim.stable);
					enterpassword.getText().clear();
				} else if (password1.equals("")) {

					Toast.makeText(MainLoginPage.this,
							"Please Enter Your Password", Toast.LENGTH_SHORT)
							.show();

				} else {
					enterpassword.getText().clear();
					Toast.makeText(MainLoginPage.this,
							"Incorrect password. Please try again.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		forgetpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, and emailforrecover and ok are reassigned to
				// that dialog's views.
				final Dialog dialog = new Dialog(MainLoginPage.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.forget_search);
				dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT);

				Window window1 = dialog.getWindow();
				WindowManager.LayoutParams wlp = window1.getAttributes();
				wlp.gravity = Gravity.CENTER;
				// Clearing FLAG_NOT_TOUCH_MODAL makes the dialog take all touches, so taps outside
				// it do not reach the login screen.
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window1.setAttributes(wlp);

				// Asks for the soft keyboard once the dialog's window has focus, so the email can
				// be typed at once.
				dialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

				dialog.show();
				emailforrecover = (EditText) dialog
						.findViewById(R.id.email_edt);

				ok = (Button) dialog.findViewById(R.id.getpassword_btn);
				emailforrecover
						.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(TextView v,
									int actionId, KeyEvent event) {
								if ((event != null && event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
										|| (actionId == EditorInfo.IME_ACTION_DONE)) {

									db.getPassword(1);
									String useremail = emailforrecover
											.getText().toString();
									// String.equals is an exact, case-sensitive match, and the
									// input is not trimmed first.
									if (useremail
											.equals(DataBaseHandler.emailCheck)) {

										dialog.dismiss();
										Toast.makeText(
												getApplicationContext(),
												"Password sent to registered email address.",
												Toast.LENGTH_SHORT).show();
										// Sender address and password come from the system
										// properties named by GMailSender's constants; the second
										// argument is used when a property is unset.
										String fromEmail = System.getProperty(GMailSender.USER_PROPERTY, "noreply@vault.example");
										String fromPassword = System.getProperty(GMailSender.PASSWORD_PROPERTY, "YOUR_EMAIL_PASSWORD");
										// The stored email is split on commas with any surrounding
										// whitespace. For example, a stored value "x , y" gives
										// the two recipients x and y.
										List<String> toEmailList = Arrays
												.asList(DataBaseHandler.emailCheck
														.split("\\s*,\\s*"));
										String emailSubject = "Forgot Password for yo vault";
										String emailBody = " Your password is "
												+ db.passworkCheck;
										// Arguments go to SendMailTask in the order sender,
										// password, recipient list, subject, body. The success
										// toast above is shown before this call.
										new SendMailTask(MainLoginPage.this)
												.execute(fromEmail,
														fromPassword,
														toEmailList,
														emailSubject, emailBody);

									} else if (useremail.equals("")) {
										Toast.makeText(
												getApplicationContext(),
												"Please enter Email id",
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(
												MainLoginPage.this,
												"Incorrect email ID. Please try again.",
												Toast.LENGTH_SHORT).show();
									}

								}
								// Returning false leaves the key event to default handling as
								// well.
								return false;
							}
						});
				ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						db.getPassword(1);
						String useremail = emailforrecover.getText().toString();
						if (useremail.equals(DataBaseHandler.emailCheck)) {
							dialog.dismiss();
							Toast.makeText(
									getApplicationContext(),
									"Password sent to registered email address.",
									Toast.LENGTH_SHORT).show();
							String fromEmail = System.getProperty(GMailSender.USER_PROPERTY, "noreply@vault.example");
							String fromPassword = System.getProperty(GMailSender.PASSWORD_PROPERTY, "YOUR_EMAIL_PASSWORD");
							List<String> toEmailList = Arrays
									.asList(DataBaseHandler.emailCheck
											.split("\\s*,\\s*"));
							// This subject differs from the one used on the keyboard path above.
							String emailSubject = "Forgot Password for vault";
							String emailBody = " Your password is "
									+ db.passworkCheck;
							new SendMailTask(MainLoginPage.this).execute(
									fromEmail, fromPassword, toEmailList,
									emailSubject, emailBody);

						} else if (useremail.equals("")) {
							Toast.makeText(getApplicationContext(),
									"Please enter Email id", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(MainLoginPage.this,
									"Incorrect email ID. Please try again.",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				dialog.show();

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		

	}


}
