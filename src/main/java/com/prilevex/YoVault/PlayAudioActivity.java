/*
 * Plays one audio file from the vault and lets the user pause, seek and step through the list held
 * in AudioListAdapter.data. onCreate reads the path and list position from the launching intent,
 * and getInit builds the MediaPlayer. The backward and forward buttons release that player and
 * have playaudio build a new one for the neighbouring entry. A Handler runnable refreshes the seek
 * bar each second until onDestroy removes it, and a file that cannot be opened goes through
 * playable, which returns to ShowAudioListActivity. A shared-preferences flag written on state
 * save makes onRestart open VerifyLockPatternActivity.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class PlayAudioActivity extends Activity implements OnClickListener {
	String audiopath, audioname;
	Uri audiopathuri;
	/**
	 * True while the user has paused playback; the pause button toggles it and playaudio reads it
	 * to decide whether a new track starts playing.
	 */
	Boolean selection_button_status;
	ImageButton backwardbtn, pause_button, forwardbtn;
	Bitmap playbtnimage, pausebtnimage;
	MediaPlayer player;
	Button backbtn;
	int position, folderid;
	String foldername;
	TextView startTimeField, endTimeField, text_shown;
	SeekBar seek_bar;
	Handler seekHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playaudioactivity);

		text_shown = (TextView) findViewById(R.id.text_shown);
		startTimeField = (TextView) findViewById(R.id.starttime);
		endTimeField = (TextView) findViewById(R.id.endtime);
		backwardbtn = (ImageButton) findViewById(R.id.backward);
		forwardbtn = (ImageButton) findViewById(R.id.forward);
		pause_button = (ImageButton) findViewById(R.id.pause_button);

		playbtnimage = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_media_play);
		pausebtnimage = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_media_pause);
		pause_button.setImageBitmap(pausebtnimage);
		selection_button_status = false;
		startTimeField.setVisibility(View.INVISIBLE);
		endTimeField.setVisibility(View.INVISIBLE);

		Intent intnt = getIntent();
		audiopath = intnt.getStringExtra("audiopath");

		audioname = new File(audiopath).getName();

		// Defaults to the field's own value, 0 on a fresh activity, when the extra is absent.
		folderid = intnt.getIntExtra("folderid", folderid);
		foldername = intnt.getStringExtra("foldername");
		// Splitting on dots keeps only the text before the first dot: "song.live.mp3" gives
		// "song", shown as "song.mp3"; a name without a dot is kept whole.
		String[] audionameArray = audioname.split("\\.");
		String actualaudioname = audionameArray[0];

		System.out.println("naaaaaaaameee array" + audionameArray);
		System.out.println("naaaaaaaameee" + audioname);

		text_shown.setText(actualaudioname + ".mp3");
		this.position = intnt.getExtras().getInt("position");
		System.out.println("positionin play" + position);
		System.out.println("path play" + audiopath);
		audiopathuri = Uri.parse(audiopath);
		
		getInit();
		// getInit leaves player null when the file cannot be opened; playable has then already
		// left the screen, so no listeners are set.
		if (player == null) {
			return;
		}
		this.seekUpdation();
		player.start();
		
		backwardbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (player != null) {
					player.stop();
					player.release();
				}
				// Stops at the first entry: at position 0 the same track is loaded again.
				if (position > 0) {
					position--;
					System.out.println("preposition" + position);
				}
				playaudio();
				if (player == null) {
					return;
				}
				// The new player has its own duration, so the bar's range and progress are reset
				// for it.
				seek_bar.setMax(player.getDuration());
				seek_bar.setProgress(player.getCurrentPosition());
				seekHandler.postDelayed(run, 1000);
			}
		});
		forwardbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (player != null) {
					player.stop();
					player.release();
				}
				// At the last index, e.g. 2 in a 3-item list, position stays put and the same
				// track is loaded again.
				if (position < (AudioListAdapter.data.size() - 1)) {
					position++;
					System.out.println("wardposition" + position);
				}
				playaudio();
				if (player == null) {
					return;
				}
				seek_bar.setMax(player.getDuration());
				seek_bar.setProgress(player.getCurrentPosition());
				seekHandler.postDelayed(run, 1000);
			}
		});
		
		
	seek_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	    {
			// Only touches move playback; the setProgress calls in seekUpdation also fire this
			// callback, with fromUser false.
			if (fromUser) 
			{
				player.seekTo(progress);
			}
	    }
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{

		}
	});

	}

	public void getInit()
	{
		seek_bar = (SeekBar) findViewById(R.id.seek_bar);
		backbtn = (Button) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);
		pause_button.setOnClickListener(this);
		// create returns a prepared player or null; its duration and position are both in
		// milliseconds, so the bar's range matches getCurrentPosition.
		player = MediaPlayer.create(this, audiopathuri);
		if (!playable()) {
			return;
		}
		seek_bar.setMax(player.getDuration()); 
	}
	/**
	 * Each run calls seekUpdation, which posts this runnable again, so the refresh repeats every
	 * second until removeCallbacks.
	 */
	Runnable run = new Runnable() {

		public void run() {
			seekUpdation();
		}
	};

	// Moves the seek bar to the current playback position and schedules the next update in one second
	public void seekUpdation() {
		
	    seek_bar.setProgress(player.getCurrentPosition());
	    seekHandler.postDelayed(run, 1000);
         
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backbtn:
			// Pausing before leaving stops the audio from playing on under the list screen;
			// CLEAR_TOP removes activities above an existing ShowAudioListActivity in the task.
			player.pause();
			Intent i = new Intent(PlayAudioActivity.this,
					ShowAudioListActivity.class);
			i.putExtra("folderid", folderid);
			i.putExtra("foldername", foldername);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			overridePendingTransition(R.anim.lefttoright,
					R.anim.lefttorightwith);
			break;

		case R.id.pause_button:
			System.out.println("alex-" + selection_button_status);
			// prepare on a player that is already prepared or started throws
			// IllegalStateException, caught here so the toggle below still runs; after stop() in
			// playaudio it makes the player startable again.
			try {
				player.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// false means playing, so pause and show the play icon; true means paused, so resume
			// and show the pause icon.
			if (!selection_button_status) {
				player.pause();
				pause_button.setImageBitmap(playbtnimage);
				selection_button_status = true;

			} else {
				player.start();
				pause_button.setImageBitmap(pausebtnimage);
				selection_button_status = false;

			}
		}
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(PlayAudioActivity.this,
				ShowAudioListActivity.class);
		i.putExtra("folderid", folderid);
		i.putExtra("foldername", foldername);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
		// super.onBackPressed finishes the activity as well; the player is paused after that and
		// released in onDestroy.
		super.onBackPressed();
		if (player != null) {
			player.pause();
		}
	}

	/**
	 * MediaPlayer.create gives null for a file that is missing, unreadable or not audio: then the
	 * user is told so and taken back to the list.
	 */
	private boolean playable() {
		if (player == null) {
			seekHandler.removeCallbacks(run);
			Toast.makeText(getApplicationContext(), "Cannot play this audio",
					Toast.LENGTH_SHORT).show();
			onBackPressed();
		}
		return player != null;
	}

	// Leaving the screen stops the seek bar refresh and frees the player.
	@Override
	protected void onDestroy() {
		seekHandler.removeCallbacks(run);
		if (player != null) {
			player.release();
		}
		super.onDestroy();
	}

	private void playaudio() {
		System.out.println("morgan" + selection_button_status);
		// While playing, the neighbouring track starts at once.
		if (!selection_button_status) {
			Audio picture = AudioListAdapter.data.get(position);
			String outAUDIO = picture._audiopath;

			String audioname = new File(outAUDIO).getName();

			String[] audionameArray = audioname.split("\\.");
			String actualaudioname = audionameArray[0];

			System.out.println("naaaaaaaameee array" + audionameArray);
			System.out.println("naaaaaaaameee" + audioname);

			text_shown.setText(actualaudioname + ".mp3");
			audiopathuri = Uri.parse(outAUDIO);
			player = MediaPlayer.create(this, audiopathuri);
			if (!playable()) {
				return;
			}
			player.start();
		}
		// While paused, the new track is created and then stopped, so it stays silent until the
		// pause button prepares and starts it.
		if (selection_button_status) {

			Audio picture = AudioListAdapter.data.get(position);
			String outAUDIO = picture._audiopath;

			String audioname = new File(outAUDIO).getName();

			String[] audionameArray = audioname.split("\\.");
			String actualaudioname = audionameArray[0];

			System.out.println("naaaaaaaameee array" + audionameArray);
			System.out.println("naaaaaaaameee" + audioname);

			text_shown.setText(actualaudioname + ".mp3");
			audiopathuri = Uri.parse(outAUDIO);
			player = MediaPlayer.create(this, audiopathuri);
			if (!playable()) {
				return;
			}
			player.stop();
		}
	}

	@Override
	protected void onRestart() {
		// A "save" flag written by onSaveInstanceState sends the user to the lock-pattern check on
		// return; a missing key reads as "a" and skips it.
		SharedPreferences settings = getSharedPreferences("your_password_prefs",
				MODE_PRIVATE);
		String str = settings.getString("your_password_string_key", "a");
		if (str.equals("save")) {
			Intent I = new Intent(PlayAudioActivity.this,
					VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);

		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// commit writes synchronously, so the flag is stored before the activity is stopped.
		editor.putString("your_password_string_key", "save");
		editor.commit();
		super.onSaveInstanceState(outState);
	}

}
