/*
 * Records microphone audio into a new file under the app's private files directory and returns the
 * file's path to the caller. onCreate picks the path and configures the MediaRecorder. start then
 * toggles on selection_button_status: the first press prepares and starts the recorder and the
 * timer, and the second stops both, returns the path as the "audiopathfromcamera" extra with
 * RESULT_OK and finishes. The other overrides keep a flag in "your_password_prefs", shared with
 * the app's other screens, that decides whether the lock pattern is asked for when the screen
 * returns.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class AudioRecordinActivity extends Activity {
	ImageButton start;
	Boolean selection_button_status;
	private MediaRecorder myAudioRecorder;
	private String outputFile = null;
	private long startTime = 0L;
	private Handler customHandler = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	private TextView timerValue;

	Button backbtn;
	int currentApiVersion;
	/**
	 * Shows the elapsed time as h:mm:ss and posts itself again. timeSwapBuff stays 0 here, so the
	 * value is the time since startTime. Example: 3,725,000 ms gives 3725 s and 62 min, so 1 h, 62
	 * % 60 = 2 min and 3725 % 60 = 5 s, shown as "1:02:05". Hours get no padding.
	 */
	private Runnable updateTimerThread = new Runnable() {

		public void run() {

			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

			updatedTime = timeSwapBuff + timeInMilliseconds;

			int secs = (int) (updatedTime / 1000);
			int mins = secs / 60;
			int hours = mins / 60;
			mins = mins % 60;
			secs = secs % 60;
			timerValue.setText(hours + ":" + String.format("%02d", mins) + ":"
					+ String.format("%02d", secs));
			customHandler.postDelayed(this, 0);
		}

	};
	Bitmap playbtnimage;
	Bitmap pausebtnimage;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audiorecordingactivity);
		playbtnimage = BitmapFactory.decodeResource(getResources(),
				R.drawable.playrecordingaudio);
		pausebtnimage = BitmapFactory.decodeResource(getResources(),
				R.drawable.stoprecording);
		selection_button_status = false;
		start = (ImageButton) findViewById(R.id.button1);
		backbtn = (Button) findViewById(R.id.backbtn);
		timerValue = (TextView) findViewById(R.id.timerValue);
		start.setImageBitmap(playbtnimage);
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences settings = getApplicationContext()
						.getSharedPreferences("your_password_prefs",
								Context.MODE_PRIVATE);
				// The flag is cleared before finishing. A screen that checks it in onRestart, as
				// these activities do, then does not ask for the lock pattern when it is shown
				// again.
				settings.edit().remove("your_password_string_key").commit();

				finish();
			}
		});
		// Each visit gets its own file, named from the current time in milliseconds. mkdirs
		// creates .myaudiovault on first use and leaves an existing folder alone.
		String dir = getFilesDir() + "/.myaudiovault/";
		File newdir = new File(dir);
		newdir.mkdirs();
		String filename = "recordinaudio" + "_" + System.currentTimeMillis()
				+ ".mp3";
		File file = new File(newdir, filename);
		outputFile = file.getPath();
		myAudioRecorder = new MediaRecorder();
		// MediaRecorder must get its source, then its output format, then the encoder and output
		// file, all before prepare(). The file holds a 3GPP container with AAC audio.
		myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		myAudioRecorder.setOutputFile(outputFile);

	}

	public void start(View view) {
		System.out.println("jordan" + selection_button_status);

		if (!selection_button_status) {
			try {
				myAudioRecorder.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Recording failed",
						Toast.LENGTH_LONG).show();
				// A failed prepare returns before the flag changes, so the next press tries again.
				return;
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Recording failed",
						Toast.LENGTH_LONG).show();
				return;
			}
			myAudioRecorder.start();

			startTime = SystemClock.uptimeMillis();
			start.setImageBitmap(pausebtnimage);
			customHandler.postDelayed(updateTimerThread, 0);
			Toast.makeText(getApplicationContext(),
					"Recording in progress…", Toast.LENGTH_LONG)
					.show();
			selection_button_status = true;
			
		} else {
			
			start.setImageBitmap(playbtnimage);
			// Removing the callback stops the timer redraw. The path chosen in onCreate goes back
			// as the result.
			myAudioRecorder.stop();
			customHandler.removeCallbacks(updateTimerThread);
			Intent intent = new Intent();
			intent.putExtra("audiopathfromcamera",
					outputFile);
			
			setResult(RESULT_OK, intent);
			finish();

			Toast.makeText(getApplicationContext(), "Added!",
					Toast.LENGTH_LONG).show();
			
			selection_button_status = false;
			
		}

	}

	@Override
	protected void onRestart() {
		SharedPreferences settings = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		// "save" is written by onSaveInstanceState and removed on back navigation. It is therefore
		// present when the screen went to the background rather than being closed with back, and
		// then the lock pattern screen opens with "iden" set to "SUB".
		String name = settings.getString("your_password_string_key", "a");
		if (name.equals("save")) {
			Intent intent = new Intent(AudioRecordinActivity.this,
					VerifyLockPatternActivity.class);
			intent.putExtra("iden", "SUB");
			startActivity(intent);

		}
		super.onRestart();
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

	@Override
	public void onBackPressed() {
		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("your_password_prefs",
						Context.MODE_PRIVATE);
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}

	// Stops the timer and frees the recorder, also when the screen is left while recording.
	@Override
	protected void onDestroy() {
		customHandler.removeCallbacks(updateTimerThread);
		myAudioRecorder.release();
		super.onDestroy();
	}

}
