/*
 * Calls DataBaseHandler's add methods directly on the test application and checks their results. A
 * new name or row is expected to give a positive id or 1, and a duplicate to give -1 with nothing
 * stored.
 */
package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

	private final DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());

	@Test
	public void folderNamesAreUniqueWhateverTheCase() {
		// A folder name differing only in case is refused; the same holds for the audio and video
		// folders below.
		assertTrue(db.addFolder(new Folder("Trips", new byte[] { 1 })) > 0);
		assertEquals(-1, db.addFolder(new Folder("TRIPS", new byte[] { 1 })));
		assertTrue(db.addaudiofolder(new AudioFolder("Songs", new byte[] { 1 })) > 0);
		assertEquals(-1, db.addaudiofolder(new AudioFolder("songs", new byte[] { 1 })));
		assertTrue(db.addvideofolder(new VideoFolder("Clips", new byte[] { 1 })) > 0);
		assertEquals(-1, db.addvideofolder(new VideoFolder("cLIPS", new byte[] { 1 })));
		// A count of 1 shows the refused "TRIPS" left no row.
		assertEquals(1, db.getFolderCount());
	}

	@Test
	public void aLoginRowIsAddedOnce() {
		// The first login row gets id 1; a second add is refused, so row 1 stays the only login.
		assertEquals(1, db.addlogin(new Login(" ", "me@example.org")));
		assertEquals(-1, db.addlogin(new Login(" ", "other@example.org")));
		assertEquals(1, db.getusercount());
		assertEquals("me@example.org", db.getPassword(1).getemail());
	}

	@Test
	public void aTitleAddedGetsItsOwnIdThoughTheTextIsTaken() {
		// The same field name under two entries still gives two distinct ids.
		int first = db.addtitle(new AddTitle("Pin", "1111", 1));
		int second = db.addtitle(new AddTitle("Pin", "2222", 2));
		assertTrue(second != first);
		// The second field is read back by its own id with its own value.
		assertEquals("2222", db.gettitle(second).getdescription());
	}

	@Test
	public void credentialHeadersAreUnique() {
		assertTrue(db.addMainCrediational(new MainCrediational("Bank", new byte[] { 1 })) > 0);
		assertEquals(-1, db.addMainCrediational(new MainCrediational("Bank", new byte[] { 1 })));
	}
}
