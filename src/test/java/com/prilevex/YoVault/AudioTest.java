/*
 * Robolectric tests that drive the app's audio screens the way a user would, starting from home's
 * audio button and following each activity that gets started. They cover creating, opening and
 * deleting folders, importing device music as private copies, recording, playback controls, and
 * the share, copy, move and delete actions on a selection. They also check that timers and the
 * player are released when screens close, and how failures are reported. Each test seeds its data
 * through db, which works in the same application as the screens, and checks the results on
 * screen, in the database and in the file system.
 */
package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.prilevex.YoVault.Screens.answer;
import static com.prilevex.YoVault.Screens.choose;
import static com.prilevex.YoVault.Screens.follow;
import static com.prilevex.YoVault.Screens.fromHome;
import static com.prilevex.YoVault.Screens.idle;
import static com.prilevex.YoVault.Screens.newFolder;
import static com.prilevex.YoVault.Screens.nextStarted;
import static com.prilevex.YoVault.Screens.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.MediaProviderStandIn;

/** The audio screens, each reached from home's audio button. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	/**
	 * The application the screens run in; db below opens the database whose counts the screens'
	 * actions change.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final DataBaseHandler db = new DataBaseHandler(app);

	@Test
	public void foldersAreCreatedOpenedAndDeleted() {
		AudioFolderActivity folders = fromHome(R.id.audio, AudioFolderActivity.class);
		// With no folders yet, the grid is hidden.
		assertEquals(View.INVISIBLE, folders.findViewById(R.id.audiofoldergrid).getVisibility());
		// A blank name is rejected, and "SONGS" below is rejected as a duplicate of "Songs", so
		// the name check ignores case.
		assertEquals("Enter folder name to continue", createFolder(folders, "  "));
		assertEquals("Done!", createFolder(folders, "Songs"));
		// Creating a folder opens its list at once, carrying the new folder's name and id.
		Intent created = nextStarted(ShowAudioListActivity.class);
		assertEquals("Songs", created.getStringExtra("foldername"));
		assertEquals("Already Exists!", createFolder(fromHome(R.id.audio, AudioFolderActivity.class), "SONGS"));
		assertEquals(1, db.getaudioFolderCount());

		folders = fromHome(R.id.audio, AudioFolderActivity.class);
		assertEquals("Songs", text(row(grid(folders), 0).findViewById(R.id.audiofoldername)));
		grid(folders).performItemClick(null, 0, 0);
		ShowAudioListActivity songs = follow(ShowAudioListActivity.class);
		// Opening from the grid lands on the same folder id that the creation intent carried; the
		// header shows the name and the song count.
		assertEquals(created.getIntExtra("folderid", 0), songs.audiofolderid);
		assertEquals("Songs(0)", text(songs.findViewById(R.id.Audios)));

		folders = fromHome(R.id.audio, AudioFolderActivity.class);
		// Edit mode shows each cell's delete button; the negative answer keeps the folder, and the
		// positive one deletes it and relaunches the folder screen with "status" set.
		folders.findViewById(R.id.editbtn).performClick();
		row(grid(folders), 0).findViewById(R.id.folderdeletebtn).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, db.getaudioFolderCount());
		row(grid(folders), 0).findViewById(R.id.folderdeletebtn).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Deleted! ", ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.getaudioFolderCount());
		assertTrue(nextStarted(AudioFolderActivity.class).getBooleanExtra("status", false));
	}

	@Test
	public void musicIsImportedAsCopies() throws Exception {
		Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
		File one = deviceSong("one.mp3", 1), two = deviceSong("two.mp3", 1);
		// Not music (IS_MUSIC 0), so the gallery lists only the two songs.
		deviceSong("ringtone.ogg", 0);
		ShowAudioListActivity songs = openNewFolder("Songs");
		songs.findViewById(R.id.audofromgallery).performClick();
		Intent request = nextStarted(CustomizeAudioGalleryActivity.class);
		CustomizeAudioGalleryActivity gallery = open(CustomizeAudioGalleryActivity.class, request);
		ListView list = (ListView) gallery.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.INVISIBLE, gallery.findViewById(R.id.OK).getVisibility());
		// In gallery rows, the checkbox is child 1 of the row.
		check(list, 0, 1);
		check(list, 1, 1);
		assertEquals("(2)selections(s)", text(gallery.findViewById(R.id.imagetext_text)));
		gallery.findViewById(R.id.OK).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());

		// Hands the gallery's result back to the folder screen, as the system would after the
		// picker finishes.
		shadowOf(songs).receiveResult(request, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
		assertEquals("Added!", ShadowToast.getTextOfLatestToast());
		List<Audio> added = db.getAllAudio(songs.audiofolderid);
		assertEquals(2, added.size());
		List<String> contents = new ArrayList<String>();
		for (Audio audio : added) {
			// Each copy lies in the private vault and holds its source's bytes, which are the
			// source's own file name, while the originals stay in place.
			assertTrue(audio.getAudiopath().startsWith(vault() + "/"));
			contents.add(new String(Files.readAllBytes(new File(audio.getAudiopath()).toPath())));
		}
		assertTrue(contents.contains("one.mp3") && contents.contains("two.mp3"));
		assertTrue(one.exists() && two.exists());
		songs = follow(ShowAudioListActivity.class);
		assertEquals(2, list(songs).getAdapter().getCount());
	}

	@Test
	public void aRecordingIsAdded() {
		ShowAudioListActivity songs = openNewFolder("Memos");
		songs.findViewById(R.id.recording).performClick();
		Intent request = nextStarted(AudioRecordinActivity.class);
		AudioRecordinActivity recorder = open(AudioRecordinActivity.class, request);
		// The first press starts recording; the second stops it and finishes with the file path as
		// the result.
		recorder.findViewById(R.id.button1).performClick();
		assertEquals("Recording in progress…", ShadowToast.getTextOfLatestToast());
		recorder.findViewById(R.id.button1).performClick();
		assertTrue(recorder.isFinishing());
		Intent result = shadowOf(recorder).getResultIntent();
		String path = result.getStringExtra("audiopathfromcamera");
		assertTrue(path.startsWith(vault() + "/recordinaudio_"));
		// The recording goes to private storage, not to a folder under DCIM.
		assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".myaudiovault").exists());

		shadowOf(songs).receiveResult(request, Activity.RESULT_OK, result);
		assertEquals(path, db.getAllAudio(songs.audiofolderid).get(0).getAudiopath());
		assertEquals("Memos(1)", text(follow(ShowAudioListActivity.class).findViewById(R.id.Audios)));
	}

	@Test
	public void songsArePlayedPausedSoughtAndStepped() throws Exception {
		// Empty icon bytes are enough here, because the folder is added straight to the database.
		int mix = db.addaudiofolder(new AudioFolder("Mix", new byte[0]));
		for (String name : new String[] { "one.mp3", "two.mp3" }) {
			String path = file(name).getPath();
			db.addAudio(new Audio(path, mix));
			// Tells the shadow player that each file lasts 4000 ms, which becomes the seek bar's
			// maximum.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(4000, 0));
		}
		ShowAudioListActivity songs = openFolder(0);
		list(songs).performItemClick(null, 0, 0);
		PlayAudioActivity play = follow(PlayAudioActivity.class);
		assertEquals("one.mp3", text(play.findViewById(R.id.text_shown)));
		assertTrue(play.player.isPlaying());
		SeekBar bar = (SeekBar) play.findViewById(R.id.seek_bar);
		assertEquals(4000, bar.getMax());
		// A user drag to 1500 ms; after idle, the player sits within 100 ms of that point.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1500, true);
		idle();
		assertEquals(1500, play.player.getCurrentPosition(), 100);

		play.findViewById(R.id.pause_button).performClick();
		assertFalse(play.player.isPlaying());
		play.findViewById(R.id.pause_button).performClick();
		assertTrue(play.player.isPlaying());

		play.findViewById(R.id.forward).performClick();
		assertEquals("two.mp3", text(play.findViewById(R.id.text_shown)));
		assertTrue(play.player.isPlaying());
		// Forward on the last song stays on it.
		play.findViewById(R.id.forward).performClick();
		assertEquals("two.mp3", text(play.findViewById(R.id.text_shown)));
		// Paused, the previous song is loaded without playing until resumed.
		play.findViewById(R.id.pause_button).performClick();
		play.findViewById(R.id.backward).performClick();
		assertEquals("one.mp3", text(play.findViewById(R.id.text_shown)));
		assertFalse(play.player.isPlaying());
		play.findViewById(R.id.pause_button).performClick();
		assertTrue(play.player.isPlaying());

		play.findViewById(R.id.backbtn).performClick();
		// Back returns to the list of the folder the song came from.
		assertEquals(mix, nextStarted(ShowAudioListActivity.class).getIntExtra("folderid", 0));
	}

	@Test
	public void selectionIsSharedCopiedAndDeletedWithItsFiles() throws Exception {
		int a = db.addaudiofolder(new AudioFolder("A", new byte[0]));
		int b = db.addaudiofolder(new AudioFolder("B", new byte[0]));
		File one = file("one.mp3"), two = file("two.mp3");
		db.addAudio(new Audio(one.getPath(), a));
		db.addAudio(new Audio(two.getPath(), a));
		ShowAudioListActivity songs = openFolder(0);
		songs.findViewById(R.id.audio_edit_btn).performClick();
		// The rows are checked in reverse, and the shared streams follow the order of checking:
		// two first, then one.
		check(list(songs), 1, 0);
		check(list(songs), 0, 0);
		songs.findViewById(R.id.share).performClick();
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals("audio/*", share.getType());
		ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(two), streams.get(0));
		assertEquals(Uri.fromFile(one), streams.get(1));

		// Copied to album B, then deleted from B: A still holds the files.
		songs.findViewById(R.id.copy).performClick();
		// Option 1 copies to another album, and entry 1 in the folder list is B.
		choose(R.id.audiocopyoptionlist, 1);
		choose(R.id.audifolderlistview, 1);
		follow(ShowAudioListActivity.class);
		songs = openFolder(1);
		assertEquals(2, list(songs).getAdapter().getCount());
		// Deleting from B keeps the files, because A still refers to them.
		deleteAll(songs);
		assertEquals(0, db.getAudioCount(b));
		assertTrue(one.exists() && two.exists());

		// Deleted from A, the last album holding them, the files go too.
		songs = openFolder(0);
		deleteAll(songs);
		assertEquals(0, db.getAudioCount(a));
		assertFalse(one.exists());
		assertFalse(two.exists());
	}

	@Test
	public void selectionIsMovedToAlbumsAndToTheGallery() throws Exception {
		int a = db.addaudiofolder(new AudioFolder("A", new byte[0]));
		int b = db.addaudiofolder(new AudioFolder("B", new byte[0]));
		File[] files = { file("1.mp3"), file("2.mp3"), file("3.mp3"), file("4.mp3") };
		for (File f : files) {
			db.addAudio(new Audio(f.getPath(), a));
		}
		// Row 0, 1.mp3, is moved to B.
		ShowAudioListActivity songs = select(0);
		songs.findViewById(R.id.move).performClick();
		choose(R.id.audiomoveyoptionlist, 1);
		choose(R.id.audifolderlistview, 1);
		assertEquals(files[0].getPath(), db.getAllAudio(b).get(0).getAudiopath());
		follow(ShowAudioListActivity.class);

		// A now starts with 2.mp3; option 0 moves it into a new folder C, which gets the next id
		// after B.
		songs = select(0);
		songs.findViewById(R.id.move).performClick();
		choose(R.id.audiomoveyoptionlist, 0);
		newFolder("C");
		assertEquals(files[1].getPath(), db.getAllAudio(b + 1).get(0).getAudiopath());
		follow(ShowAudioListActivity.class);

		// 4.mp3 is also put in B, so two albums hold it.
		db.addAudio(new Audio(files[3].getPath(), b));
		// Rows 0 and 1 are now 3.mp3 and 4.mp3; option 2 moves them out to the public music
		// folder.
		songs = select(0, 1);
		songs.findViewById(R.id.move).performClick();
		choose(R.id.audiomoveyoptionlist, 2);
		follow(ShowAudioListActivity.class);
		assertNull("the screen is relaunched once", shadowOf(app).getNextStartedActivity());
		assertEquals(0, db.getAudioCount(a));
		// 3.mp3 lost its last album, so its file is gone, yet both songs still land in the
		// gallery.
		assertFalse(files[2].exists());
		assertTrue("album B still holds it", files[3].exists());
		assertEquals(2, gallery().length);
	}

	@Test
	public void selectionRules() throws Exception {
		int a = db.addaudiofolder(new AudioFolder("A", new byte[0]));
		File one = file("one.mp3"), two = file("two.mp3");
		db.addAudio(new Audio(one.getPath(), a));
		db.addAudio(new Audio(two.getPath(), a));
		ShowAudioListActivity songs = openFolder(0);
		songs.findViewById(R.id.audio_edit_btn).performClick();
		// Every selection action with nothing selected gives the same toast; the reset makes each
		// assertion see only this click's toast.
		for (int button : new int[] { R.id.share, R.id.copy, R.id.move, R.id.delete }) {
			ShadowToast.reset();
			songs.findViewById(button).performClick();
			assertEquals("Select audio first", ShadowToast.getTextOfLatestToast());
		}
		// Leaving selection mode drops the selection.
		check(list(songs), 0, 0);
		songs.findViewById(R.id.audio_edit_btn).performClick();
		songs.findViewById(R.id.audio_edit_btn).performClick();
		ShadowToast.reset();
		songs.findViewById(R.id.delete).performClick();
		assertEquals("Select audio first", ShadowToast.getTextOfLatestToast());

		// Copy to the gallery keeps the songs and relaunches the screen once.
		check(list(songs), 0, 0);
		check(list(songs), 1, 0);
		songs.findViewById(R.id.copy).performClick();
		// Option 2 copies to the gallery.
		choose(R.id.audiocopyoptionlist, 2);
		follow(ShowAudioListActivity.class);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(2, gallery().length);
		assertEquals(2, db.getAudioCount(a));
		assertTrue(one.exists() && two.exists());
	}

	@Test
	public void leftScreensStopTheirTimersAndFreeThePlayer() throws Exception {
		int mix = db.addaudiofolder(new AudioFolder("Mix", new byte[0]));
		String path = file("one.mp3").getPath();
		db.addAudio(new Audio(path, mix));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(4000, 0));
		list(openFolder(0)).performItemClick(null, 0, 0);
		// Built by hand so that the lifecycle can be driven through to destroy below.
		ActivityController<PlayAudioActivity> player = Robolectric.buildActivity(PlayAudioActivity.class, nextStarted(PlayAudioActivity.class)).setup();
		PlayAudioActivity play = player.get();
		play.onBackPressed();
		nextStarted(ShowAudioListActivity.class);
		// The system then destroys the finished screen.
		player.pause().stop().destroy();
		// After destroy, the seek timer has no pending run and the player is released, which the
		// shadow reports as state END.
		assertFalse(play.seekHandler.hasCallbacks(play.run));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.player).getState());

		// Left while recording, the recorder's timer stops.
		openFolder(0).findViewById(R.id.recording).performClick();
		ActivityController<AudioRecordinActivity> recorder = Robolectric.buildActivity(AudioRecordinActivity.class, nextStarted(AudioRecordinActivity.class)).setup();
		// Lets the recorder's setup work run before recording starts.
		idle();
		recorder.get().findViewById(R.id.button1).performClick();
		recorder.get().findViewById(R.id.backbtn).performClick();
		recorder.pause().stop().destroy();
		// The closed window's own messages run out; a timer left behind would repost itself for ever.
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// At most ten tasks are run, so a timer that keeps reposting itself makes the check fail
		// instead of looping.
		for (int task = 0; task < 10 && !main.isIdle(); task++) {
			main.runOneTask();
		}
		assertTrue(main.isIdle());
	}

	@Test
	public void filesThatCannotBeReadAreNotShownAsDone() throws Exception {
		// A song deleted from the device after it was listed is not added.
		Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
		deviceSong("one.mp3", 1);
		File two = deviceSong("two.mp3", 1);
		ShowAudioListActivity songs = openNewFolder("Songs");
		songs.findViewById(R.id.audofromgallery).performClick();
		Intent request = nextStarted(CustomizeAudioGalleryActivity.class);
		CustomizeAudioGalleryActivity gallery = open(CustomizeAudioGalleryActivity.class, request);
		check((ListView) gallery.findViewById(R.id.listView1), 0, 1);
		check((ListView) gallery.findViewById(R.id.listView1), 1, 1);
		// Deleted after it was listed and checked, so copying it fails.
		two.delete();
		gallery.findViewById(R.id.OK).performClick();
		shadowOf(songs).receiveResult(request, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
		assertEquals("Could not add all audios", ShadowToast.getTextOfLatestToast());
		// Only one.mp3 was added.
		assertEquals(1, db.getAudioCount(songs.audiofolderid));
		follow(ShowAudioListActivity.class);

		// An audio whose file is gone stays in the album when moving it to the gallery fails.
		db.addAudio(new Audio(new File(vault(), "gone.mp3").getPath(), songs.audiofolderid));
		// Rows 0 and 1 are the imported copy and the missing file; only the first reaches the
		// gallery.
		select(0, 1).findViewById(R.id.move).performClick();
		choose(R.id.audiomoveyoptionlist, 2);
		assertEquals("Could not move all audios", ShadowToast.getTextOfLatestToast());
		assertEquals(1, gallery().length);
		songs = follow(ShowAudioListActivity.class);
		assertEquals(1, db.getAudioCount(songs.audiofolderid));

		// Nor can it be played: the list is shown again.
		list(songs).performItemClick(null, 0, 0);
		follow(PlayAudioActivity.class);
		assertEquals("Cannot play this audio", ShadowToast.getTextOfLatestToast());
		// The failed play hands control back to the same folder's list.
		assertEquals(songs.audiofolderid, nextStarted(ShowAudioListActivity.class).getIntExtra("folderid", 0));
	}

	// --- helpers ---

	/** Returns the toast the folder dialog gives for this name. */
	private String createFolder(AudioFolderActivity folders, String name) {
		// The add button opens the name dialog; newFolder fills it and returns the toast it gives.
		folders.findViewById(R.id.addnewaudiofolder).performClick();
		return newFolder(name);
	}

	/** A new folder, opened with its first-visit hint dismissed. */
	private ShowAudioListActivity openNewFolder(String name) {
		createFolder(fromHome(R.id.audio, AudioFolderActivity.class), name);
		follow(ShowAudioListActivity.class).findViewById(R.id.button1).performClick();
		return follow(ShowAudioListActivity.class);
	}

	private ShowAudioListActivity openFolder(int position) {
		// Both the position and the id are the grid index.
		grid(fromHome(R.id.audio, AudioFolderActivity.class)).performItemClick(null, position, position);
		return follow(ShowAudioListActivity.class);
	}

	/** Album A in selection mode with these rows checked. */
	private ShowAudioListActivity select(int... rows) {
		ShowAudioListActivity songs = openFolder(0);
		songs.findViewById(R.id.audio_edit_btn).performClick();
		for (int row : rows) {
			// In album list rows, the checkbox is child 0.
			check(list(songs), row, 0);
		}
		return songs;
	}

	private void deleteAll(ShowAudioListActivity songs) {
		songs.findViewById(R.id.audio_edit_btn).performClick();
		check(list(songs), 1, 0);
		check(list(songs), 0, 0);
		songs.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
		follow(ShowAudioListActivity.class);
	}

	/**
	 * Checks a freshly built row for that position, not the one on screen, and relies on the
	 * adapter's checkbox listener to record the selection.
	 */
	private void check(ListView list, int position, int checkBoxIndex) {
		((CompoundButton) ((ViewGroup) row(list, position)).getChildAt(checkBoxIndex)).setChecked(true);
	}

	private File file(String name) throws Exception {
		// Files go in the app's external files dir with their own name as content, so copies can
		// be matched by content.
		File dir = app.getExternalFilesDir(null);
		File file = new File(dir, name);
		Files.write(file.toPath(), name.getBytes());
		return file;
	}

	private File deviceSong(String name, int music) throws Exception {
		File song = file(name);
		ContentValues row = new ContentValues();
		row.put(MediaStore.Audio.Media.DATA, song.getPath());
		row.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
		row.put(MediaStore.Audio.Media.TITLE, name);
		// 1 marks a row as music; 0 makes the gallery leave it out.
		row.put(MediaStore.Audio.Media.IS_MUSIC, music);
		app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
		return song;
	}

	/** The vault's own folder, in the app's private storage. */
	private File vault() {
		// Imports and recordings are expected to be stored here.
		return new File(app.getFilesDir(), ".myaudiovault");
	}

	private static File[] gallery() {
		// The public Music subfolder that copies and moves to the gallery fill.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "myaudiofromvault").listFiles();
	}

	private static GridView grid(Activity folders) {
		return (GridView) folders.findViewById(R.id.audiofoldergrid);
	}

	private static ListView list(Activity songs) {
		return (ListView) songs.findViewById(R.id.audiolist);
	}

	private static View row(AdapterView<?> list, int position) {
		// Builds a new row view with no recycled view, so each call reflects the adapter's current
		// data.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
