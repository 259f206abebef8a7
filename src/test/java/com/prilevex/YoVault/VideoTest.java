package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.prilevex.YoVault.Screens.answer;
import static com.prilevex.YoVault.Screens.choose;
import static com.prilevex.YoVault.Screens.follow;
import static com.prilevex.YoVault.Screens.fromHome;
import static com.prilevex.YoVault.Screens.newFolder;
import static com.prilevex.YoVault.Screens.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import stubs.MediaProviderStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	Context context;
	DataBaseHandler db;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// The tests count on rows added through this handler being seen by the screens, as
		// openFolder(0) finding the folder made by folder() shows.
		db = new DataBaseHandler(context);
		Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
	}

	/**
	 * A missing id gives a NullPointerException and a view that isn't a TextView a
	 * ClassCastException, either way failing the test at that lookup.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Uses the platform's default charset, the same one write uses, so a fixture's name reads back
	 * unchanged.
	 */
	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

	static File write(File file, String content) throws Exception {
		// Parent folders are made first, so a fixture can sit in a vault or album folder that
		// isn't there yet.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes());
		return file;
	}

	int folder(String name) {
		// Returns the id the handler assigns, which tests pass to vaultVideo and compare with the
		// folder id carried in intents.
		return db.addvideofolder(new VideoFolder(name, new byte[] { 1 }));
	}

	/** A video kept in the vault folder, its file holding its name. */
	String vaultVideo(int folderid, String name, String time) throws Exception {
		// Writes into DCIM/.myvideovault, the folder imported copies are expected to land in; the
		// time string is stored with the row and sets the grid order.
		String path = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				".myvideovault/" + name + ".mp4"), name).getPath();
		db.addvideo(new Video(path, folderid, time));
		return path;
	}

	/** A video of the device's media store, in album bucket. */
	String deviceVideo(String bucket, long bucketid, String name) throws Exception {
		// The file lies under Movies/bucket, and the row carries the bucket id and name the album
		// screen groups by: three videos in buckets 7 and 9 give two albums.
		String path = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
				bucket + "/" + name), name).getPath();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, path);
		values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Video.Media.BUCKET_ID, bucketid);
		values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
		context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		return path;
	}

	/** Home, its video button, the folder's cell, past the folder screen's first-visit hint. */
	ShowVideoListActivity openFolder(int position) {
		VideoFolderAcitvity folders = fromHome(R.id.video, VideoFolderAcitvity.class);
		GridView grid = (GridView) folders.findViewById(R.id.videofoldergrid);
		grid.performItemClick(null, position, position);
		ShowVideoListActivity list = follow(ShowVideoListActivity.class);
		// The folder screen may first show a hint whose button1 opens the list again, so the list
		// activity is followed a second time.
		if (list.findViewById(R.id.button1).getVisibility() == View.VISIBLE) {
			list.findViewById(R.id.button1).performClick();
			list = follow(ShowVideoListActivity.class);
		}
		return list;
	}

	/** Ticks the grid cells at the positions (the grid must show the selection cells). */
	static void check(ShowVideoListActivity list, int... positions) {
		GridView grid = (GridView) list.findViewById(R.id.videogridview);
		for (int position : positions) {
			// A fresh cell is built for each position instead of using the grid's laid-out child,
			// so any position can be ticked; the click reaches the listener the adapter put on
			// that cell's checkbox.
			View cell = grid.getAdapter().getView(position, null, grid);
			((ShowVideoListActivity.SecondVideoAddapter.ImageHolder) cell.getTag()).checkbox.performClick();
		}
	}

	Set<String> paths(int folderid) {
		// A set ignores the database's row order, so assertions compare only which paths a folder
		// holds.
		Set<String> paths = new HashSet<String>();
		for (Video video : db.getAllvideo(folderid)) {
			paths.add(video.getvideopath());
		}
		return paths;
	}

	@Test
	public void folderIsCreatedOpenedAndDeleted() {
		VideoFolderAcitvity folders = fromHome(R.id.video, VideoFolderAcitvity.class);
		folders.findViewById(R.id.addnewvideofolder).performClick();
		// Creating a folder opens its list at once, titled with the name and a count of zero.
		assertEquals("Done!", newFolder("Trips"));
		ShowVideoListActivity list = follow(ShowVideoListActivity.class);
		assertEquals("Trips(0)", text(list.getWindow().getDecorView(), R.id.videos));

		list.onBackPressed();
		folders = follow(VideoFolderAcitvity.class);
		GridView grid = (GridView) folders.findViewById(R.id.videofoldergrid);
		assertEquals("Trips", text(grid.getAdapter().getView(0, null, grid), R.id.videofoldername));
		folders.findViewById(R.id.addnewvideofolder).performClick();
		// "trips" differs from "Trips" only in case and is still refused, so the name check
		// ignores case.
		assertEquals("Already Exists! ", newFolder("trips"));
		grid.performItemClick(null, 0, 0);
		assertEquals("Trips", follow(ShowVideoListActivity.class).foldername);

		// Edit mode is switched on before the cell is built, so the built cell is the one carrying
		// folderdeletebtn.
		folders.findViewById(R.id.editbtn).performClick();
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.folderdeletebtn).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, db.getvideoFolderCount());
		// After the dialog's positive answer the folder screen is expected to start again, hence
		// the follow before checking its empty grid.
		folders = follow(VideoFolderAcitvity.class);
		assertEquals(0, ((GridView) folders.findViewById(R.id.videofoldergrid)).getAdapter().getCount());
	}

	@Test
	public void twoVideosOfAnAlbumAreImported() throws Exception {
		String a = deviceVideo("Camera", 7, "a.mp4");
		String b = deviceVideo("Camera", 7, "b.mp4");
		deviceVideo("Shows", 9, "c.mp4");
		int trips = folder("Trips");
		ShowVideoListActivity list = openFolder(0);
		list.findViewById(R.id.videofromgallery).performClick();
		VideoAlbumListActivity albums = follow(VideoAlbumListActivity.class);
		ListView albumlist = (ListView) albums.findViewById(R.id.videoalbumlist);
		// Three videos in two buckets give two album rows, and row 0 is Camera with both of its
		// videos.
		assertEquals(2, albumlist.getAdapter().getCount());
		View row = albumlist.getAdapter().getView(0, null, albumlist);
		assertEquals("Camera", text(row, R.id.album_name));
		assertEquals("2 video(s)", text(row, R.id.album_count));
		albumlist.performItemClick(row, 0, 0);

		GridView grid = (GridView) albums.findViewById(R.id.customgalleryvideoGrid);
		assertEquals(2, grid.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			((CheckBox) grid.getAdapter().getView(i, null, grid).findViewById(R.id.itemCheckBox)).performClick();
		}
		albums.findViewById(R.id.selectBtn).performClick();
		// Robolectric records the started intent without starting it; the test pops it, checks its
		// extras and opens the list screen with it by hand.
		Intent picked = shadowOf(albums).getNextStartedActivity();
		assertEquals("g", picked.getStringExtra("iden"));
		assertEquals(trips, picked.getIntExtra("videofolderid", 0));
		assertTrue((picked.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		ShowVideoListActivity importer = open(ShowVideoListActivity.class, picked);
		assertEquals("Added!", ShadowToast.getTextOfLatestToast());
		list = follow(ShowVideoListActivity.class);
		assertEquals("Trips(2)", text(list.getWindow().getDecorView(), R.id.videos));
		Set<String> copies = new HashSet<String>();
		for (String path : paths(trips)) {
			assertTrue(path, path.contains("/DCIM/.myvideovault/"));
			// Each copy's content is the name deviceVideo wrote, so the two reads prove a.mp4 and
			// b.mp4 were both copied byte for byte.
			copies.add(read(path));
		}
		assertEquals(new HashSet<String>(Arrays.asList("a.mp4", "b.mp4")), copies);
		// The originals stay in the album, so importing copies instead of moving.
		assertTrue(new File(a).exists() && new File(b).exists());
	}

	@Test
	public void recordingIsAdded() throws Exception {
		int trips = folder("Trips");
		ShowVideoListActivity list = openFolder(0);
		list.findViewById(R.id.vodeorecordingbtn).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Nothing records under Robolectric, so the test writes a file at the requested
		// EXTRA_OUTPUT path before handing back RESULT_OK.
		write(new File(output.getPath()), "recorded");
		shadowOf(list).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
		assertEquals("Added!", ShadowToast.getTextOfLatestToast());
		list = follow(ShowVideoListActivity.class);
		assertEquals("Trips(1)", text(list.getWindow().getDecorView(), R.id.videos));
		// The stored path equals the capture path, so the recording stays where the camera app was
		// told to write it.
		assertEquals(output.getPath(), db.getAllvideo(trips).get(0).getvideopath());
	}

	@Test
	public void playerOpensOnTheTappedVideoPlaysSharesAndDeletes() throws Exception {
		int trips = folder("Trips");
		// "first" has the later time and takes grid position 0, so tapping position 1 opens the
		// pager on "second", counted as 2 of 2.
		String first = vaultVideo(trips, "first", "2026-01-02 00:00:00.000");
		String second = vaultVideo(trips, "second", "2026-01-01 00:00:00.000");
		ShowVideoListActivity list = openFolder(0);
		((GridView) list.findViewById(R.id.videogridview)).performItemClick(null, 1, 1);
		PlayVideoAvtivity player = follow(PlayVideoAvtivity.class);
		ViewPager pager = (ViewPager) player.findViewById(R.id.viewpager_imageclick);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/2", text(player.getWindow().getDecorView(), R.id.myvideo));

		player.findViewById(R.id.playiconimage).performClick();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView1));
		assertEquals(second, video.getVideoURIString());
		// Playing hides the pager while the VideoView plays the tapped file; the completion
		// callback brings the pager back.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(View.INVISIBLE, pager.getVisibility());
		video.getOnCompletionListener().onCompletion(null);
		assertEquals(View.VISIBLE, pager.getVisibility());

		// Share and delete are pressed after editvideo, the order the player screen is driven in
		// here.
		player.findViewById(R.id.editvideo).performClick();
		player.findViewById(R.id.share).performClick();
		Intent share = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(new File(second)), share.getParcelableExtra(Intent.EXTRA_STREAM));

		player.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Only the current video's file and row go; the pager shrinks to one page and the counter
		// reads 1/1.
		assertFalse(new File(second).exists());
		assertTrue(new File(first).exists());
		assertEquals(1, db.getvideoCount(trips));
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals("1/1", text(player.getWindow().getDecorView(), R.id.myvideo));
	}

	@Test
	public void deletingAVideoAnotherFolderHoldsKeepsItsFileAndShowsTheNextOne() throws Exception {
		int trips = folder("Trips");
		int other = folder("Other");
		vaultVideo(trips, "one", "2026-01-03 00:00:00.000");
		String two = vaultVideo(trips, "two", "2026-01-02 00:00:00.000");
		vaultVideo(trips, "three", "2026-01-01 00:00:00.000");
		// "two" now also has a row in Other, which decides whether its file may be removed.
		db.addvideo(new Video(two, other, "2026-01-01 00:00:00.000"));
		ShowVideoListActivity list = openFolder(0);
		((GridView) list.findViewById(R.id.videogridview)).performItemClick(null, 0, 0);
		PlayVideoAvtivity player = follow(PlayVideoAvtivity.class);
		// Tapping position 0 opens "one"; next moves to "two", the video then deleted.
		player.findViewById(R.id.next_btn).performClick();
		player.findViewById(R.id.editvideo).performClick();
		player.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(new File(two).exists());
		assertEquals(2, db.getvideoCount(trips));
		ViewPager pager = (ViewPager) player.findViewById(R.id.viewpager_imageclick);
		// With "two" gone the list is [one, three] and the pager stays at index 1, which now shows
		// "three".
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void selectionIsSharedCopiedAndMovedToAnAlbum() throws Exception {
		int trips = folder("Trips");
		int other = folder("Other");
		String one = vaultVideo(trips, "one", "2026-01-03 00:00:00.000");
		String two = vaultVideo(trips, "two", "2026-01-02 00:00:00.000");
		String three = vaultVideo(trips, "three", "2026-01-01 00:00:00.000");
		Set<String> picked = new HashSet<String>(Arrays.asList(one, two));
		ShowVideoListActivity list = openFolder(0);
		list.findViewById(R.id.video_edit_btn).performClick();
		// Newest first, positions 0 and 1 are "one" and "two".
		check(list, 0, 1);

		list.findViewById(R.id.share).performClick();
		Intent share = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(2, streams.size());

		list.findViewById(R.id.copy).performClick();
		choose(R.id.imagecopyoptionlist, 0);
		newFolder("Copies");
		// Copy option 0 asks for a new folder; "Copies" is the third folder added and get(2)
		// expects folders back in creation order, while Trips keeps all three rows.
		assertEquals(picked, paths(db.getAllvideoFolders().get(2).getvideofolderID()));
		assertEquals(3, db.getvideoCount(trips));

		list = follow(ShowVideoListActivity.class);
		// The list screen is followed again and both videos are ticked anew before moving.
		check(list, 0, 1);
		list.findViewById(R.id.move).performClick();
		choose(R.id.imagemoveoptionlist, 1);
		// Move option 1 lists folders, and entry 1 is expected to be Other, Trips being entry 0.
		choose(R.id.imagefolderlistview, 1);
		assertEquals(picked, paths(other));
		assertEquals(Collections.singleton(three), paths(trips));
	}

	@Test
	public void twoAreDeletedAndTwoMovedToTheGallery() throws Exception {
		int trips = folder("Trips");
		int other = folder("Other");
		String one = vaultVideo(trips, "one", "2026-01-04 00:00:00.000");
		String two = vaultVideo(trips, "two", "2026-01-03 00:00:00.000");
		String three = vaultVideo(trips, "three", "2026-01-02 00:00:00.000");
		String four = vaultVideo(trips, "four", "2026-01-01 00:00:00.000");
		// "one" gets a second row in Other, so its file must outlive deletion from Trips.
		db.addvideo(new Video(one, other, "2026-01-01 00:00:00.000"));
		ShowVideoListActivity list = openFolder(0);
		list.findViewById(R.id.video_edit_btn).performClick();
		check(list, 0, 1);
		list.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
		// one is still in Other, so only two's file goes
		assertTrue(new File(one).exists());
		assertFalse(new File(two).exists());
		assertEquals(new HashSet<String>(Arrays.asList(three, four)), paths(trips));

		list = follow(ShowVideoListActivity.class);
		// After the delete, positions 0 and 1 hold "three" and "four".
		check(list, 0, 1);
		list.findViewById(R.id.move).performClick();
		// Move option 2 sends the ticked videos to DCIM/myvideofromvault: their rows and vault
		// files go and the gallery files hold their names.
		choose(R.id.imagemoveoptionlist, 2);
		assertEquals(0, db.getvideoCount(trips));
		assertFalse(new File(three).exists() || new File(four).exists());
		Set<String> gallery = new HashSet<String>();
		for (File file : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"myvideofromvault").listFiles()) {
			gallery.add(read(file.getPath()));
		}
		assertEquals(new HashSet<String>(Arrays.asList("three", "four")), gallery);
		// Exactly one restart of the list screen is recorded, the next pop returning null.
		assertEquals(ShowVideoListActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void copyToGalleryRelaunchesOnceAndLeavingSelectionDropsIt() throws Exception {
		int trips = folder("Trips");
		vaultVideo(trips, "one", "2026-01-02 00:00:00.000");
		vaultVideo(trips, "two", "2026-01-01 00:00:00.000");
		ShowVideoListActivity list = openFolder(0);
		list.findViewById(R.id.video_edit_btn).performClick();
		check(list, 0);
		// Leaving selection and entering it again must drop the earlier tick, so share finds
		// nothing ticked and warns.
		list.findViewById(R.id.video_edit_btn).performClick();
		list.findViewById(R.id.video_edit_btn).performClick();
		list.findViewById(R.id.share).performClick();
		assertEquals("Select video first ", ShadowToast.getTextOfLatestToast());

		check(list, 0, 1);
		list.findViewById(R.id.copy).performClick();
		// Copy option 2 copies both videos to the gallery folder but keeps their vault rows, again
		// with a single restart of the list screen.
		choose(R.id.imagecopyoptionlist, 2);
		File[] gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"myvideofromvault").listFiles();
		assertEquals(2, gallery.length);
		assertEquals(2, db.getvideoCount(trips));
		assertEquals(ShowVideoListActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void albumBackReturnsToTheAlbumsThenLeavesWithoutTheLock() throws Exception {
		deviceVideo("Camera", 7, "a.mp4");
		// The album screen is opened directly, with only a folder id extra.
		Intent intent = new Intent(context, VideoAlbumListActivity.class).putExtra("folderid", 1);
		VideoAlbumListActivity albums = open(VideoAlbumListActivity.class, intent);
		ListView albumlist = (ListView) albums.findViewById(R.id.videoalbumlist);
		albumlist.performItemClick(null, 0, 0);
		// No video of the opened album is ticked, so select starts nothing.
		albums.findViewById(R.id.selectBtn).performClick();
		assertNull(shadowOf(albums).getNextStartedActivity());
		// A saved password value is put in place so the test can see whether leaving clears it.
		context.getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE).edit()
				.putString("your_password_string_key", "save").commit();
		albums.findViewById(R.id.backbtn).performClick();
		// The first back returns from an album's videos to the album list without finishing; the
		// second finishes the screen and removes the password key.
		assertFalse(albums.isFinishing());
		albums.findViewById(R.id.backbtn).performClick();
		assertTrue(albums.isFinishing());
		assertFalse(context.getSharedPreferences("your_password_prefs", Context.MODE_PRIVATE)
				.contains("your_password_string_key"));
	}
}
