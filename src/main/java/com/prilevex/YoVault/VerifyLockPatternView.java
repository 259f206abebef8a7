/*
 * Builds the pattern-check screen for VerifyLockPatternActivity. It loads the layout, sends
 * pattern callbacks to the activity and writes a bundled drawable as a JPEG into a hidden folder
 * under the public DCIM directory. The forgot-password button opens a dialog that shows the stored
 * email masked and asks for it again. When the retyped email matches the one in DataBaseHandler,
 * the pattern saved by LockPatternUtils is mailed on a background thread with that JPEG attached.
 * The activity calls updateView with a status code to change the tip text.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class VerifyLockPatternView {
	private VerifyLockPatternActivity mActivity = null;
	private LockPatternView mLockPatternView = null;
	private TextView mTipTextView = null;
	public ImageButton forgetpasswordimagebtn = null;
	DataBaseHandler db;
	/**
	 * Path of the JPEG written in the constructor; the mail thread later reads it as the
	 * attachment.
	 */
	String patternimagepath;

	public VerifyLockPatternView(VerifyLockPatternActivity activity) {
		mActivity = activity;
		db = new DataBaseHandler(mActivity);
		mActivity.setContentView(R.layout.activity_verify_lockpattern);

		mLockPatternView = (LockPatternView) mActivity
				.findViewById(R.id.lock_pattern_view);
		// The activity itself is the listener, so it must implement LockPatternView's pattern
		// listener type.
		mLockPatternView.setOnPatternListener(mActivity);

		mTipTextView = (TextView) mActivity.findViewById(R.id.tip_textview);

		forgetpasswordimagebtn = (ImageButton) mActivity
				.findViewById(R.id.forgetpassword);
		Resources res = mActivity.getResources();
		Bitmap bitMap = BitmapFactory.decodeResource(res, R.drawable.pattren);
		String dir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				+ "/.myimagevault/";
		File newdir = new File(dir);
		newdir.mkdirs();
		// The millisecond timestamp gives each new screen its own file name, so the folder gains a
		// JPEG each time this view is built.
		String filename = "Picture_" + System.currentTimeMillis() + ".jpg";
		File file = new File(newdir, filename);
		patternimagepath = file.getPath();
		if (file.exists()) {
			file.delete();
		}
		// try-with-resources closes the stream even when compress throws. Errors are only printed,
		// so patternimagepath may name an empty or missing file.
		try (FileOutputStream out = new FileOutputStream(file)) {

			bitMap.compress(Bitmap.CompressFormat.JPEG, 90, out); // write Bitmap
																	// as JPEG
																	// to file
			out.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}

		forgetpasswordimagebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The dialog opens only when at least one user row exists; with none, a toast
				// points the user to settings.
				int getcount = db.getusercount();
				if (getcount > 0) {
					final Dialog dialog = new Dialog(mActivity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.forget_search);
					dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
							WindowManager.LayoutParams.WRAP_CONTENT);
					Window window = dialog.getWindow();
					WindowManager.LayoutParams wlp = window.getAttributes();
					wlp.gravity = Gravity.CENTER;
					// Clearing FLAG_NOT_TOUCH_MODAL makes the dialog take touches outside its
					// window instead of passing them to the screen behind.
					wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
					window.setAttributes(wlp);
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
					dialog.show();
					final EditText edt1 = (EditText) dialog
							.findViewById(R.id.email_edt);
					final EditText edt2 = (EditText) dialog
							.findViewById(R.id.email_edt1);
					edt2.requestFocus();
					// edt1 only displays the masked stored email; making it non-focusable leaves
					// edt2 as the field the user types into.
					edt1.setFocusable(false);

					// Row id 1 is read as the stored login here and again when OK is pressed.
					Login logindetail = db.getPassword(1);
					String email = logindetail.getemail();

					String upToNCharacters2 = email.substring(2, Math.min(
							email.length(), email.length()));
					String upToNCharacters = "**";

					edt1.setText(String.valueOf(upToNCharacters)
							+ String.valueOf(upToNCharacters2));
					Button ok = (Button) dialog.findViewById(R.id.getpassword_btn);
					ok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							Login logindetail = db.getPassword(1);
							final String emailfromdatabase = logindetail
									.getemail();
							String emailfromdet1 = edt1.getText().toString();
							String emailfromedt2 = edt2.getText().toString();

							// edt1 is prefilled with at least "**", so this branch in practice
							// turns on edt2 being empty.
							if (emailfromdet1.equals("")
									|| emailfromedt2.equals("")) {

								Toast.makeText(mActivity,
										"Fill pasword fields", Toast.LENGTH_SHORT)
										.show();

							} else if (!emailfromdatabase
									.equals(emailfromedt2)) {
								Toast.makeText(mActivity,
										"Please enter the correct Email Id",
										Toast.LENGTH_SHORT).show();
								edt2.getText().clear();
							} else {

								// Read on the UI thread and held in a final local so the worker
								// thread can use it after the dialog closes.
								final String savedData = LockPatternUtils
										.loadFromPreferences(mActivity);

								dialog.dismiss();
								// Android disallows network work on the main thread, so the mail
								// is sent from a new thread.
								new Thread(new Runnable() {
									public void run() {

										try {

											// Sender address and password come from JVM system
											// properties, with defaults when unset; the sender
											// address is also passed as sendMail's third argument.
											String fromEmail = System.getProperty(GMailSender.USER_PROPERTY, "noreply@vault.example");
											GMailSender sender = new GMailSender(
													fromEmail,
													System.getProperty(GMailSender.PASSWORD_PROPERTY, "YOUR_MAIL_PASSWORD"));
											sender.addAttachment(patternimagepath);
											sender.sendMail(
													" your password",
													savedData,
													fromEmail,
													emailfromdatabase);
										} catch (Exception e) {
											// toasts must be shown from the UI thread
											mActivity.runOnUiThread(new Runnable() {
												public void run() {
													Toast.makeText(mActivity, "Error",
															Toast.LENGTH_LONG).show();
												}
											});
										}
									}
								}).start();
								
							}
						}
					});

					dialog.show();

				} else {
					Toast.makeText(
							mActivity,
							"First you have to enter your email in setting",
							Toast.LENGTH_LONG).show();

				}

			}
		});
	}

	@SuppressLint("InlinedApi")
	public void updateView(int status, int leftTime) {
		switch (status) {
		case 1001:
			mTipTextView.setTextColor(mActivity.getResources().getColor(
					android.R.color.white));
			mTipTextView.setText(R.string.verify_tip_input);
			break;

		case 1002:
			mTipTextView.setTextColor(mActivity.getResources().getColor(
					android.R.color.holo_red_dark));
			mTipTextView.setText(R.string.verify_tip_error);
			clearPattern();
			break;
		}
	}

	private void clearPattern() {
		mLockPatternView.clearPattern();
	}

	/**
	 * Masks text while keeping its length, so cursor and selection offsets still match the real
	 * text.
	 */
	public class AsteriskPasswordTransformationMethod extends
			PasswordTransformationMethod {
		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			return new PasswordCharSequence(source);
		}

		private class PasswordCharSequence implements CharSequence {
			private CharSequence mSource;

			public PasswordCharSequence(CharSequence source) {
				mSource = source; // Store char sequence
			}

			public char charAt(int index) {
				return '*'; // every character is shown as an asterisk
			}

			public int length() {
				return mSource.length();
			}

			/**
			 * Only charAt masks; subSequence returns the source characters as they are.
			 */
			public CharSequence subSequence(int start, int end) {
				return mSource.subSequence(start, end);
			}
		}
	}
}
