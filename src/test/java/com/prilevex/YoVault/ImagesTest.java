/*
 * Drives the image part of the app through its screens under Robolectric, starting each flow from
 * the home screen and checking toasts, dialogs, grids and what DataBaseHandler stores. Pictures
 * are real 64x48 JPEGs written by picture(). They are either listed in the media provider
 * registered at setup, through addToDevice(), or written straight into the vault folder and
 * database by folderWith(). Results are read back through paths(), which gathers stored paths by
 * folder name into a set, so assertions do not depend on row order. Moves between screens go
 * through the Screens helpers, which idle the main looper before reading the next started intent.
 */
package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.prilevex.YoVault.Screens.answer;
import static com.prilevex.YoVault.Screens.choose;
import static com.prilevex.YoVault.Screens.follow;
import static com.prilevex.YoVault.Screens.fromHome;
import static com.prilevex.YoVault.Screens.idle;
import static com.prilevex.YoVault.Screens.newFolder;
import static com.prilevex.YoVault.Screens.nextStarted;
import static com.prilevex.YoVault.Screens.open;
import static com.prilevex.YoVault.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import stubs.CameraStandIn;
import stubs.MediaProviderStandIn;

/** Image folders, import from the device's albums, camera, viewer and selection actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraStandIn.class)
public class ImagesTest {

	/**
	 * The tests assume the database starts with no folders; for example, openFolder() taps
	 * position 0, expecting the folder the test added first.
	 */
	private final DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());
	// Vault pictures are kept in the app's own storage, out of the device's shared folders.
	private final File vault = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".myimagevault");

	@Before
	public void setUp() {
		// Registers MediaProviderStandIn under the "media" authority, so that MediaStore inserts
		// in addToDevice() and the queries made by the album and gallery screens reach it.
		Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
		// The gallery's loader runs at once, its result still posted to the main thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The flag is static and outlives a test, so it is reset here; only
		// aBusyCameraLeavesTheCameraScreenOpen sets it to true.
		CameraStandIn.busy = false;
	}

	@Test
	public void foldersAreCreatedOpenedAndDeleted() {
		AddImageFolder folders = fromHome(R.id.image, AddImageFolder.class);
		// With no folders yet the okbtn is shown; once a folder exists it is hidden, as checked
		// further down.
		assertEquals(View.VISIBLE, folders.findViewById(R.id.okbtn).getVisibility());
		// A name made only of spaces counts as empty and gives the prompt toast instead of
		// creating a folder.
		assertEquals("Enter folder name to continue", create(folders, "  "));
		assertEquals("Done!", create(folders, "Trips"));
		// Creating a folder opens it at once, with its name in the intent.
		Intent opened = nextStarted(ShowFolderImage.class);
		assertEquals("Trips", opened.getStringExtra("foldername"));

		folders = fromHome(R.id.image, AddImageFolder.class);
		assertEquals(View.INVISIBLE, folders.findViewById(R.id.okbtn).getVisibility());
		// The duplicate check ignores case: "trips" clashes with the existing "Trips".
		assertEquals("Already Exists! ", create(folders, "trips"));
		GridView grid = folders.findViewById(R.id.imagefoldergrid);
		grid.performItemClick(null, 0, 0);
		// The defaults differ (0 and -1), so a missing folderid extra on either intent fails the
		// comparison instead of passing as equal.
		assertEquals(opened.getIntExtra("folderid", 0), nextStarted(ShowFolderImage.class).getIntExtra("folderid", -1));

		folders = fromHome(R.id.image, AddImageFolder.class);
		grid = folders.findViewById(R.id.imagefoldergrid);
		// The delete button only acts in edit mode; the cell is built from the adapter and its
		// delete asks for confirmation before removing the folder.
		folders.findViewById(R.id.editbtn).performClick();
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.folderdeletebtn).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Deleted! ", ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.getFolderCount());
	}

	@Test
	public void twoPicturesOfAnAlbumAreImported() throws IOException {
		File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		// Bucket "7" gets two pictures named Camera and bucket "8" one named Shots, so the album
		// list has two rows and the Camera row counts 2.
		addToDevice(picture(new File(camera, "a.jpg"), Color.RED), "7", "Camera");
		addToDevice(picture(new File(camera, "b.jpg"), Color.GREEN), "7", "Camera");
		File shots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Shots");
		addToDevice(picture(new File(shots, "c.jpg"), Color.BLUE), "8", "Shots");
		db.addFolder(new Folder("Trips", new byte[0]));
		// A new folder shows its hint first, and the gallery button stays disabled until that hint
		// is closed.
		ShowFolderImage folder = pastHint(openFolder());

		folder.findViewById(R.id.photofromgallery).performClick();
		ImageAlbumListActivity albums = follow(ImageAlbumListActivity.class);
		ListView list = albums.findViewById(R.id.albumlist);
		assertEquals(2, list.getAdapter().getCount());
		// The test does not fix the album order, so the Camera row is found by its name.
		int position = "Camera".equals(album(list, 0, R.id.album_name)) ? 0 : 1;
		assertEquals("2", album(list, position, R.id.album_count));
		list.performItemClick(null, position, position);

		AndroidCustomGallery gallery = follow(AndroidCustomGallery.class);
		// The loader runs at once through the executor set in setUp, but its result is posted to
		// the main thread; idling the looper delivers it to the grid.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		GridView grid = gallery.findViewById(R.id.PhoneImageGrid);
		assertEquals(2, grid.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			// Both cells of the Camera album are ticked before the select button is pressed.
			check(grid.getAdapter().getView(i, null, grid));
		}
		gallery.findViewById(R.id.selectBtn).performClick();
		// Two ShowFolderImage starts are queued by the time selection ends; the second one is the
		// screen whose title and grid are checked.
		folder = follow(ShowFolderImage.class);
		folder = follow(ShowFolderImage.class);

		assertEquals("Trips(2)", text(folder, R.id.myphoto));
		assertEquals(2, ((GridView) folder.findViewById(R.id.gridview)).getAdapter().getCount());
		// Each imported file sits directly in the vault, not on external storage, and decodes to a
		// real image.
		assertEquals(2, paths("Trips").size());
		for (String path : paths("Trips")) {
			assertEquals(vault, new File(path).getParentFile());
			assertFalse(path.startsWith(Environment.getExternalStorageDirectory().getPath()));
			assertTrue(BitmapFactory.decodeFile(path).getWidth() > 0);
		}
		// Back from the albums shows the folder again without the lock.
		SharedPreferences lock = albums.getSharedPreferences("your_password_prefs", 0);
		// The key is set first so that its absence afterwards shows the back press removed it,
		// rather than it never having been there.
		lock.edit().putString("your_password_string_key", "save").commit();
		albums.onBackPressed();
		assertFalse(lock.contains("your_password_string_key"));
	}

	@Test
	public void aCameraPictureIsSavedAndListed() {
		db.addFolder(new Folder("Trips", new byte[0]));
		ShowFolderImage folder = pastHint(openFolder());
		folder.findViewById(R.id.photofromcamera).performClick();
		// The camera button starts CameraActivity for a result; the request is kept so the result
		// can be handed back to the folder screen.
		ShadowActivity.IntentForResult request = shadowOf(folder).getNextStartedActivityForResult();
		CameraActivity camera = open(CameraActivity.class, request.intent);
		camera.findViewById(R.id.save).performClick();
		// Saving before any capture is refused with the prompt toast.
		assertEquals("Click an image to continue", ShadowToast.getTextOfLatestToast());

		// The preview callbacks run before capture, as on a device the surface exists before the
		// button is used.
		surfaceShown(camera);
		camera.findViewById(R.id.capture_button).performClick();
		// A second picture in the same visit is taken too.
		ShadowToast.reset();
		camera.findViewById(R.id.capture_button).performClick();
		assertEquals("Moment captured!", ShadowToast.getTextOfLatestToast());
		camera.findViewById(R.id.save).performClick();
		ShadowActivity result = shadowOf(camera);
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		// Robolectric does not deliver the result between these screens, so receiveResult passes
		// the camera's code and intent to the folder screen.
		shadowOf(folder).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
		assertEquals("Added!", ShadowToast.getTextOfLatestToast());

		folder = follow(ShowFolderImage.class);
		// After the two captures of this visit the folder lists a single picture.
		assertEquals("Trips(1)", text(folder, R.id.myphoto));
		String path = paths("Trips").iterator().next();
		assertEquals(vault, new File(path).getParentFile());
		assertTrue(BitmapFactory.decodeFile(path).getWidth() > 0);
	}

	@Test
	public void aBusyCameraLeavesTheCameraScreenOpen() {
		// With busy set, a capture is followed by the same prompt as a save with nothing captured.
		CameraStandIn.busy = true;
		db.addFolder(new Folder("Trips", new byte[0]));
		ShowFolderImage folder = pastHint(openFolder());
		folder.findViewById(R.id.photofromcamera).performClick();
		CameraActivity camera = open(CameraActivity.class, shadowOf(folder).getNextStartedActivityForResult().intent);
		surfaceShown(camera);
		camera.findViewById(R.id.capture_button).performClick();
		camera.findViewById(R.id.save).performClick();
		assertEquals("Click an image to continue", ShadowToast.getTextOfLatestToast());
		// Every registered callback is told the surface is gone; the test passes when tearing down
		// the preview after the capture raises nothing.
		for (SurfaceHolder.Callback callback : holder(camera).getCallbacks()) {
			callback.surfaceDestroyed(holder(camera));
		}
	}

	@Test
	public void theAlbumListsFilesItCannotShowAndImportsPicturesNotTheirThumbnails() throws IOException {
		// The album holds a picture with a thumbnail of its own, and a file no decoder reads.
		File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		long id = addToDevice(picture(new File(camera, "a.jpg"), Color.RED), "7", "Camera");
		// The 16x12 thumbnail differs in size from the 64x48 picture, so the imported file can be
		// told apart from it.
		File thumbnail = new File(new File(camera, ".thumbnails"), "a.jpg");
		thumbnail.getParentFile().mkdirs();
		Bitmap small = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(thumbnail)) {
			small.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Thumbnails.DATA, thumbnail.getPath());
		values.put(MediaStore.Images.Thumbnails.IMAGE_ID, id);
		// The thumbnail row points at the picture's media id returned by addToDevice().
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
		File broken = new File(camera, "b.jpg");
		try (FileOutputStream out = new FileOutputStream(broken)) {
			out.write("not a picture".getBytes());
		}
		// The unreadable file joins the same bucket, so the album holds two entries.
		addToDevice(broken.getPath(), "7", "Camera");
		db.addFolder(new Folder("Trips", new byte[0]));
		ShowFolderImage folder = pastHint(openFolder());

		folder.findViewById(R.id.photofromgallery).performClick();
		ImageAlbumListActivity albums = follow(ImageAlbumListActivity.class);
		((ListView) albums.findViewById(R.id.albumlist)).performItemClick(null, 0, 0);
		AndroidCustomGallery gallery = follow(AndroidCustomGallery.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		GridView grid = gallery.findViewById(R.id.PhoneImageGrid);
		// Both files are listed, the unreadable one included.
		assertEquals(2, grid.getAdapter().getCount());
		// Cell 1 is the unreadable file (cell 0 is the picture imported below); building its view
		// must not throw, and it is left unticked.
		grid.getAdapter().getView(1, null, grid);
		check(grid.getAdapter().getView(0, null, grid));
		gallery.findViewById(R.id.selectBtn).performClick();
		follow(ShowFolderImage.class);

		// The picture itself is imported (64x48, read at half size), not its 16x12 thumbnail.
		String path = paths("Trips").iterator().next();
		assertEquals(32, BitmapFactory.decodeFile(path).getWidth());
	}

	@Test
	public void updateImageMovesThePictureToTheFolderGiven() throws IOException {
		List<String> paths = folderWith("Trips", 1);
		int other = db.addFolder(new Folder("Other", new byte[0]));
		// Takes the Trips id from the first listed folder, which the test expects to be the one
		// added first.
		int trips = db.getAllFolders().get(0).getfolderID();
		// The single Trips image keeps its path; only the folder it belongs to changes, so Other
		// lists that path and Trips lists none.
		db.updateImage(db.getAllImages(trips).get(0), other);
		assertEquals(new HashSet<String>(paths), paths("Other"));
		assertTrue(paths("Trips").isEmpty());
	}

	@Test
	public void theViewerShowsTheTappedPictureAndDeletesIt() throws IOException {
		// folderWith gives picture 0 the latest stamp, so the folder lists the pictures in the
		// order of paths.
		List<String> paths = folderWith("Trips", 3);
		openFolder();
		// A second visit builds the viewer's list anew instead of adding to it.
		ShowFolderImage folder = openFolder();
		((GridView) folder.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
		SingleViewImage viewer = follow(SingleViewImage.class);
		ViewPager pager = viewer.findViewById(R.id.viewpager_imageclick);
		assertEquals(3, pager.getAdapter().getCount());
		// The viewer opens at the tapped position 1, and the counter is one-based, so it reads
		// 2/3.
		assertEquals(paths.get(1), shown(pager));
		assertEquals("2/3", text(viewer, R.id.myphoto));

		viewer.findViewById(R.id.next_btn).performClick();
		assertEquals(paths.get(2), shown(pager));
		assertEquals("3/3", text(viewer, R.id.myphoto));
		// On the last picture the next button is hidden.
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.next_btn).getVisibility());
		viewer.findViewById(R.id.previous_btn).performClick();
		assertEquals(paths.get(1), shown(pager));
		assertEquals("2/3", text(viewer, R.id.myphoto));

		// Delete is reached through the edit button and asks for confirmation.
		viewer.findViewById(R.id.editimage).performClick();
		viewer.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// After item 1 of 3 is deleted the pager stays at position 1, which now holds the former
		// third picture, so the counter reads 2/2.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(paths.get(2), shown(pager));
		assertEquals("2/2", text(viewer, R.id.myphoto));
		// The deleted picture's file is removed from the vault as well as from the database.
		assertFalse(new File(paths.get(1)).exists());
		assertEquals(new HashSet<String>(Arrays.asList(paths.get(0), paths.get(2))), paths("Trips"));
	}

	@Test
	public void selectedPicturesAreSharedCopiedAndDeleted() throws IOException {
		List<String> paths = folderWith("Trips", 3);
		db.addFolder(new Folder("Other", new byte[0]));
		ShowFolderImage folder = openFolder();
		// The edit button turns on selection mode, so ticking boxes selects pictures.
		folder.findViewById(R.id.edit_btn).performClick();
		select(folder, 0, 1);
		folder.findViewById(R.id.share).performClick();
		// The share intent is only started once the main looper runs.
		idle();
		Intent share = shadowOf(folder).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		// One stream is sent for each of the two selected pictures.
		assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

		folder.findViewById(R.id.copy).performClick();
		// Copy option 1 leads to the folder list, where row 1 is Other, the second folder added.
		choose(R.id.imagecopyoptionlist, 1);
		choose(R.id.imagefolderlistview, 1);
		// A copy reuses the same paths, so Other lists the first two pictures by their existing
		// files.
		assertEquals(new HashSet<String>(paths.subList(0, 2)), paths("Other"));

		folder = follow(ShowFolderImage.class);
		select(folder, 0);
		// Leaving selection mode and coming back drops what was selected.
		folder.findViewById(R.id.edit_btn).performClick();
		folder.findViewById(R.id.edit_btn).performClick();
		folder.findViewById(R.id.share).performClick();
		assertEquals("Select image first", ShadowToast.getTextOfLatestToast());

		// After the drop above, only positions 1 and 2 are selected here.
		select(folder, 1, 2);
		folder.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Picture 1, still listed in Other, keeps its file; picture 2, listed nowhere else, loses
		// it.
		assertEquals(new HashSet<String>(paths.subList(0, 1)), paths("Trips"));
		assertTrue(new File(paths.get(1)).exists());
		assertFalse(new File(paths.get(2)).exists());
	}

	@Test
	public void selectedPicturesAreMovedToAlbumsAndToTheGallery() throws IOException {
		List<String> paths = folderWith("Trips", 3);
		int other = db.addFolder(new Folder("Other", new byte[0]));
		// Other already holds picture 0's path, so moving that picture there clashes.
		db.addImage(new Images(paths.get(0), other, "2000-01-01 00:00:00.000"));
		ShowFolderImage folder = openFolder();
		folder.findViewById(R.id.edit_btn).performClick();
		select(folder, 0, 1);
		folder.findViewById(R.id.move).performClick();
		// Move option 1 leads to the folder list, whose row 1 is Other.
		choose(R.id.imagemoveoptionlist, 1);
		choose(R.id.imagefolderlistview, 1);
		// The picture Other already holds stays here; the other one moves.
		assertTrue(ShadowToast.showedToast("An image with this name already exists"));
		assertEquals(new HashSet<String>(paths.subList(0, 2)), paths("Other"));
		// Trips keeps pictures 0 and 2; by their stamps, picture 0 is listed first and picture 2
		// second.
		assertEquals(new HashSet<String>(Arrays.asList(paths.get(0), paths.get(2))), paths("Trips"));

		folder = follow(ShowFolderImage.class);
		// Position 1 is now picture 2, since picture 1 has left Trips.
		select(folder, 1);
		folder.findViewById(R.id.move).performClick();
		choose(R.id.imagemoveoptionlist, 0);
		// Move option 0 asks for a new folder, created here as Moved, and moves the selection into
		// it.
		newFolder("Moved");
		assertEquals(new HashSet<String>(paths.subList(2, 3)), paths("Moved"));

		folder = follow(ShowFolderImage.class);
		select(folder, 0);
		folder.findViewById(R.id.move).performClick();
		// Move option 2 sends the last picture to the device gallery at once, emptying Trips.
		choose(R.id.imagemoveoptionlist, 2);
		assertTrue(paths("Trips").isEmpty());
		Cursor gallery = folder.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		assertTrue(gallery.moveToFirst());
		// The media store now lists a file that decodes to a real image.
		assertTrue(BitmapFactory.decodeFile(gallery.getString(0)).getWidth() > 0);
		gallery.close();
	}

	/** The camera screen's preview surface is created and sized, as a device does when the screen shows. */
	private static void surfaceShown(CameraActivity camera) {
		ShadowSurfaceView.FakeSurfaceHolder holder = holder(camera);
		// Each registered callback gets creation first and then a 320x240 size, the order a device
		// uses.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 0, 320, 240);
		}
	}

	private static ShadowSurfaceView.FakeSurfaceHolder holder(CameraActivity camera) {
		// The shadow of the preview SurfaceView holds a fake holder that keeps the callbacks the
		// screen registered.
		return shadowOf((SurfaceView) camera.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
	}

	/** Home, images, then the first folder. */
	private ShowFolderImage openFolder() {
		// Position 0 is the first folder listed, which each caller added first.
		AddImageFolder folders = fromHome(R.id.image, AddImageFolder.class);
		((GridView) folders.findViewById(R.id.imagefoldergrid)).performItemClick(null, 0, 0);
		return follow(ShowFolderImage.class);
	}

	/** The first visit of a folder shows a hint, and its gallery and camera buttons work once it is closed. */
	private ShowFolderImage pastHint(ShowFolderImage folder) {
		assertFalse(folder.findViewById(R.id.photofromgallery).isEnabled());
		// Pressing button1 closes the hint and starts the folder screen again; the restarted
		// screen is the one returned.
		folder.findViewById(R.id.button1).performClick();
		folder = follow(ShowFolderImage.class);
		assertTrue(folder.findViewById(R.id.photofromgallery).isEnabled());
		return folder;
	}

	private String create(AddImageFolder folders, String name) {
		// Opens the new-folder dialog; newFolder() then fills in the name, saves, and returns the
		// resulting toast.
		folders.findViewById(R.id.addnewimagefolderbtn).performClick();
		return newFolder(name);
	}

	private static void select(ShowFolderImage folder, int... positions) {
		GridView grid = folder.findViewById(R.id.gridview);
		for (int position : positions) {
			// Each cell is built from the adapter and its box ticked, which the adapter counts as
			// a selection.
			check(grid.getAdapter().getView(position, null, grid));
		}
	}

	/** Checks the cell's box; the adapters give it the cell's position as its id. */
	private static void check(View cell) {
		// Only the cell's direct children are searched; a box nested deeper would not be ticked.
		for (int i = 0; i < ((ViewGroup) cell).getChildCount(); i++) {
			if (((ViewGroup) cell).getChildAt(i) instanceof CheckBox) {
				((CheckBox) ((ViewGroup) cell).getChildAt(i)).setChecked(true);
			}
		}
	}

	private static String album(ListView list, int position, int id) {
		// The row view is built from the adapter, and the text of the child with that id is read.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static String shown(ViewPager pager) {
		// Reads the path at the pager's current item from the adapter's imagepaths list.
		return ((ViewPagerAdapterImageClick) pager.getAdapter()).imagepaths.get(pager.getCurrentItem());
	}

	/** The paths stored in the folder of that name. */
	private Set<String> paths(String folder) {
		Set<String> paths = new HashSet<String>();
		for (Folder each : db.getAllFolders()) {
			// The name match is exact and case-sensitive; a name no folder has gives an empty set.
			if (each.getfolderName().equals(folder)) {
				for (Images image : db.getAllImages(each.getfolderID())) {
					paths.add(image.getImagepath());
				}
			}
		}
		return paths;
	}

	/** A folder of count stored pictures, listed in the order returned. */
	private List<String> folderWith(String name, int count) throws IOException {
		// addFolder returns the new folder's id, which links each image row to it.
		int id = db.addFolder(new Folder(name, new byte[0]));
		List<String> paths = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			// Each picture gets its own red level, 40 * i, so for three pictures it is 0, 40 and
			// 80.
			paths.add(picture(new File(vault, "Picture_" + i + ".jpg"), Color.rgb(40 * i, 90, 160)));
			// The seconds digit is 9 - i, so picture 0 gets the latest stamp; count must stay at
			// or below 10 for that field to remain one digit.
			db.addImage(new Images(paths.get(i), id, "2024-01-01 00:00:0" + (9 - i) + ".000"));
		}
		return paths;
	}

	private static String picture(File file, int color) throws IOException {
		// Creates the parent folders first, so the vault and album folders need not exist
		// beforehand.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	/** The device's media store lists the picture in that album; returns its id there. */
	private static long addToDevice(String path, String bucketId, String bucketName) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, path);
		values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
		values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
		// parseId reads the row id from the last segment of the returned uri, which the thumbnail
		// row in the album test refers to.
		return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
	}
}
