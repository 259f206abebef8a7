/*
 * Drives the credential screens under Robolectric, from the credential list through an entry's
 * add, show and edit screens. Each test seeds rows straight through DataBaseHandler or builds them
 * through the screens. It then clicks views and dialog buttons, and checks visibility, list rows,
 * toasts, started intents and stored counts. A screen started by a click is picked up afterwards,
 * either as its intent through nextStarted or as the activity itself through follow, before the
 * test acts on it. The helpers at the end rebuild rows from adapters and tables into bracketed,
 * comma-joined strings, which the assertions compare whole.
 */
package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.prilevex.YoVault.Screens.answer;
import static com.prilevex.YoVault.Screens.follow;
import static com.prilevex.YoVault.Screens.fromHome;
import static com.prilevex.YoVault.Screens.idle;
import static com.prilevex.YoVault.Screens.nextStarted;
import static com.prilevex.YoVault.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The credential screens, each run from home's credential button. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

	/**
	 * The application that both the database handler and the icon decoding use; the count checks,
	 * such as 1 after the first custom credential, expect each test to start with no stored
	 * credentials.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Seeds credentials and entries directly and reads counts back, bypassing the screens.
	 */
	private final DataBaseHandler db = new DataBaseHandler(app);

	@Test
	public void listsCredentialsAndFiltersThem() {
		MainCrediationalScreen empty = openCredentials();
		// With no credentials the add hint is visible; once rows exist it turns INVISIBLE, not
		// GONE.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.addtextview).getVisibility());

		// The returned row id is kept to compare against the id the list puts into the started
		// intent.
		int bank = db.addMainCrediational(new MainCrediational("Bank Account", icon(R.drawable.bankacount)));
		db.addMainCrediational(new MainCrediational("Email Account", icon(R.drawable.emailacount)));
		MainCrediationalScreen screen = openCredentials();
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.addtextview).getVisibility());
		// Rows come out in the order they were added.
		assertEquals("[Bank Account, Email Account]", rowTexts(list(screen), R.id.header));
		// The stored PNG bytes are decoded back into the row's image.
		assertNotNull(((ImageView) row(list(screen), 0).findViewById(R.id.crediationimage)).getDrawable());

		((EditText) screen.findViewById(R.id.search)).setText("EMAIL");
		// The search ignores case: "EMAIL" still matches "Email Account", and "bank" below matches
		// "Bank Account".
		assertEquals("[Email Account]", rowTexts(list(screen), R.id.header));
		((EditText) screen.findViewById(R.id.search)).setText("bank");
		assertEquals("[Bank Account]", rowTexts(list(screen), R.id.header));

		// A credential without entries opens the new-entry screen with its template.
		list(screen).performItemClick(null, 0, 0);
		// The intent carries the credential's id and header, plus "main" in "sub"; the other
		// starts use "custom" and "sub".
		Intent next = nextStarted(AddTitleSubCredential.class);
		assertEquals(bank, next.getIntExtra("maincredentialid", 0));
		assertEquals("Bank Account", next.getStringExtra("maincredentialheader"));
		assertEquals("main", next.getStringExtra("sub"));
	}

	@Test
	public void customCredentialNeedsANewName() {
		MainCrediationalScreen screen = openCredentials();
		// A name of only spaces counts as missing, so creation is refused with the hint toast.
		assertEquals("Insert image and title to continue. ", createCustom(screen, "  "));
		// No toast here means the credential was created and the entry screen started.
		assertNull(createCustom(screen, "Gym"));
		Intent next = nextStarted(AddTitleSubCredential.class);
		assertEquals("Gym", next.getStringExtra("maincredentialheader"));
		assertEquals("custom", next.getStringExtra("sub"));
		assertEquals(1, db.getcrediationalCount());

		// A second "Gym" is refused and the count stays at 1.
		assertEquals("Already Exists!", createCustom(screen, "Gym"));
		assertEquals(1, db.getcrediationalCount());
	}

	@Test
	public void templatesAreAddedAndShowTheirFields() {
		MainCrediationalScreen screen = openCredentials();
		Dialog templates = openTemplates(screen);
		ListView rows = (ListView) templates.findViewById(R.id.templatelistview);
		// The picker always offers nine templates, whatever is already stored.
		assertEquals(9, rows.getAdapter().getCount());
		((CheckBox) row(rows, 0).findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) row(rows, 1).findViewById(R.id.checkBox1)).setChecked(true);
		templates.findViewById(R.id.addtemplate).performClick();
		// The leading space is part of the toast text and must match exactly.
		assertEquals(" Added!", ShadowToast.getTextOfLatestToast());
		// Adding reopens the credential list, which now shows the two ticked templates.
		screen = follow(MainCrediationalScreen.class);
		assertEquals("[Bank Account, Credit Card]", rowTexts(list(screen), R.id.header));

		// All nine: the two already there are reported, the other seven added.
		templates = openTemplates(screen);
		((CheckBox) templates.findViewById(R.id.allcheck)).setChecked(true);
		idle();
		templates.findViewById(R.id.addtemplate).performClick();
		// showedToast searches every toast shown, not only the latest, so the duplicate message is
		// found even if a later toast follows it.
		assertTrue(ShadowToast.showedToast(" Already Exists!"));
		// 2 already stored plus the 7 new ones gives 9.
		assertEquals(9, db.getcrediationalCount());
		screen = follow(MainCrediationalScreen.class);
		assertEquals(9, list(screen).getAdapter().getCount());

		templates = openTemplates(screen);
		((ListView) templates.findViewById(R.id.templatelistview)).performItemClick(null, 1, 1);
		TemplateDetailsActivity details = follow(TemplateDetailsActivity.class);
		assertEquals("Credit Card", text(details, R.id.heading_text));
		// text4 and text7 hold two of the card template's field names.
		assertEquals("Card No.", text(details, R.id.text4));
		assertEquals("Pin", text(details, R.id.text7));
	}

	@Test
	public void onlyTheTemplatesShownTickedAreAdded() {
		MainCrediationalScreen screen = openCredentials();
		Dialog templates = openTemplates(screen);
		((CheckBox) row((ListView) templates.findViewById(R.id.templatelistview), 0).findViewById(R.id.checkBox1)).setChecked(true);
		// Closed with the back key, then opened again: nothing shows ticked.
		templates.onBackPressed();
		templates = openTemplates(screen);
		ListView rows = (ListView) templates.findViewById(R.id.templatelistview);
		// The card row's view is kept so it can be passed back as a recycled view below.
		View card = row(rows, 1);
		CheckBox id = (CheckBox) row(rows, 2).findViewById(R.id.checkBox1);
		((CheckBox) card.findViewById(R.id.checkBox1)).setChecked(true);
		id.setChecked(true);
		// Ticking and unticking the third row must leave it out of what is added.
		id.setChecked(false);
		// The ticked row's view, reused for another template as the list scrolls.
		assertFalse(((CheckBox) rows.getAdapter().getView(3, card, rows).findViewById(R.id.checkBox1)).isChecked());
		templates.findViewById(R.id.addtemplate).performClick();
		assertEquals(" Added!", ShadowToast.getTextOfLatestToast());
		// Only the card is added: row 0 was dropped with the dialog, row 2 was unticked, and the
		// reused view did not carry the tick over to row 3.
		assertEquals("[Credit Card]", rowTexts(list(follow(MainCrediationalScreen.class)), R.id.header));
	}

	@Test
	public void deleteAsksFirst() {
		db.addMainCrediational(new MainCrediational("Bank Account", icon(R.drawable.bankacount)));
		int mail = db.addMainCrediational(new MainCrediational("Email Account", icon(R.drawable.emailacount)));
		// Gives the mail credential one entry, so the delete below must also remove its entries.
		entry(mail, "Work mail", "Username", "me");
		MainCrediationalScreen screen = openCredentials();
		// The edit button switches the rows into delete mode and disables the custom button
		// meanwhile.
		screen.findViewById(R.id.editcrediational).performClick();
		assertFalse(screen.findViewById(R.id.custom).isEnabled());

		// Row 1 is the mail credential, because rows follow insertion order.
		row(list(screen), 1).findViewById(R.id.delete).performClick();
		// Declining keeps both credentials.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, db.getcrediationalCount());

		row(list(screen), 1).findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(" Deleted!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, db.getcrediationalCount());
		// The mail credential's entries are removed along with it.
		assertEquals(0, db.getsubcredentialCount(mail));
		// The screen comes back still in delete mode.
		screen = follow(MainCrediationalScreen.class);
		assertEquals("[Bank Account]", rowTexts(list(screen), R.id.header));
		// The delete control is present in the rebuilt row.
		assertNotNull(row(list(screen), 0).findViewById(R.id.delete));
	}

	@Test
	public void entriesOfACredentialAreListedAddedAndDeleted() {
		int bank = db.addMainCrediational(new MainCrediational("Bank Account", icon(R.drawable.bankacount)));
		entry(bank, "Savings", "Acc No.", "123");
		entry(bank, "Current", "Acc No.", "456");
		// The bank credential already has entries, so row 0 opens its entry list instead of the
		// new-entry screen.
		AddSubCredentialActivity entries = openEntries();
		assertEquals("Bank Account", text(entries, R.id.headername));
		assertEquals("[Savings, Current]", rowTexts(list(entries), R.id.subcredential));

		entries.findViewById(R.id.addnew).performClick();
		Intent add = nextStarted(AddTitleSubCredential.class);
		assertEquals(bank, add.getIntExtra("maincredentialid", 0));
		// Added from the entry list, the new entry is marked "sub" under the same credential id.
		assertEquals("sub", add.getStringExtra("sub"));

		entries.findViewById(R.id.editbtn).performClick();
		row(list(entries), 0).findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Unlike the credential list's " Deleted!", this toast has no leading space.
		assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
		entries = follow(AddSubCredentialActivity.class);
		assertEquals("[Current]", rowTexts(list(entries), R.id.subcredential));
		assertNotNull(row(list(entries), 0).findViewById(R.id.delete));
	}

	@Test
	public void newEntryWithTwoFieldsIsSavedAndShown() {
		MainCrediationalScreen screen = openCredentials();
		// Creating "Gym" starts the new-entry screen with "custom", which opens with two blank
		// field rows.
		createCustom(screen, "Gym");
		AddTitleSubCredential add = follow(AddTitleSubCredential.class);
		TableLayout fields = (TableLayout) add.findViewById(R.id.TableLayout01);
		assertEquals(2, fields.getChildCount());
		// A row added, then removed again in edit mode.
		add.findViewById(R.id.addnewrow).performClick();
		assertEquals(3, fields.getChildCount());
		add.findViewById(R.id.editbtn).performClick();
		((TableRow) fields.getChildAt(2)).getChildAt(2).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Leaves edit mode before the fields are filled.
		add.findViewById(R.id.editbtn).performClick();
		assertEquals(2, fields.getChildCount());
		setRow(fields, 0, "Code", "1234");
		setRow(fields, 1, "Row", "B");
		((EditText) add.findViewById(R.id.subcredentialtitle)).setText("Locker");
		add.findViewById(R.id.savebtn).performClick();
		// Saving is refused until an icon is chosen, even with a title and fields.
		assertEquals("icon is required!", ShadowToast.getTextOfLatestToast());

		chooseIcon(add);
		add.findViewById(R.id.savebtn).performClick();
		assertEquals("Added!", ShadowToast.getTextOfLatestToast());
		// A successful save returns to the credential list.
		follow(MainCrediationalScreen.class);

		// "Gym" is the only credential, so row 0 of the list opens its entries.
		AddSubCredentialActivity entries = openEntries();
		assertEquals("[Locker]", rowTexts(list(entries), R.id.subcredential));
		list(entries).performItemClick(null, 0, 0);
		ShowDetailsActivity details = follow(ShowDetailsActivity.class);
		assertEquals("Locker", text(details, R.id.subcredentialtitle));
		// On the details screen each field shows as name, colon and value.
		assertEquals("[Code : 1234, Row : B]", tableTexts((TableLayout) details.findViewById(R.id.TableLayout01)));

		// The same title again, from the credential's own list.
		entries.findViewById(R.id.addnew).performClick();
		add = follow(AddTitleSubCredential.class);
		chooseIcon(add);
		((EditText) add.findViewById(R.id.subcredentialtitle)).setText("Locker");
		add.findViewById(R.id.savebtn).performClick();
		assertEquals("Already Exists!", ShadowToast.getTextOfLatestToast());
		// Still one entry, so the duplicate title was not stored; index 0 is "Gym", the only
		// credential.
		assertEquals(1, db.getsubcredentialCount(db.getAllMainCrediational().get(0).getcredentialID()));
	}

	@Test
	public void everyFieldDeletedLeavesTheButtonsWorking() {
		MainCrediationalScreen screen = openCredentials();
		createCustom(screen, "Gym");
		AddTitleSubCredential add = follow(AddTitleSubCredential.class);
		TableLayout fields = (TableLayout) add.findViewById(R.id.TableLayout01);
		add.findViewById(R.id.editbtn).performClick();
		// Each delete shifts the next row to index 0, so deleting index 0 twice empties the table.
		for (int i = 0; i < 2; i++) {
			((TableRow) fields.getChildAt(0)).getChildAt(2).performClick();
			answer(AlertDialog.BUTTON_POSITIVE);
		}
		assertEquals(0, fields.getChildCount());
		// Into edit mode and out again with no field left.
		add.findViewById(R.id.editbtn).performClick();
		add.findViewById(R.id.editbtn).performClick();
		// Leaving edit mode with no rows must restore the buttons that edit mode took over.
		assertTrue(add.findViewById(R.id.savebtn).isClickable());
		assertTrue(add.findViewById(R.id.addnewrow).isClickable());
		assertTrue(add.findViewById(R.id.email).isClickable());
	}

	@Test
	public void emailSendsAScreenshotOfTheEntry() {
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		ResolveInfo mailer = new ResolveInfo();
		mailer.activityInfo = new ActivityInfo();
		mailer.activityInfo.packageName = "org.example.mail";
		mailer.activityInfo.name = "Compose";
		// Registers a mail activity for the mailto send intent, so that intent resolves in the
		// package manager.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(mail, mailer);
		MainCrediationalScreen screen = openCredentials();
		createCustom(screen, "Gym");
		// A controller is used, not follow, so the lifecycle can be driven after the mail screen
		// starts.
		ActivityController<AddTitleSubCredential> controller = Robolectric.buildActivity(AddTitleSubCredential.class, nextStarted(AddTitleSubCredential.class)).setup();

		controller.get().findViewById(R.id.email).performClick();
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		assertEquals("mailto:", sent.getDataString());
		Uri screenshot = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		// The attached stream points to a real, non-empty screenshot file.
		assertTrue(new File(screenshot.getPath()).length() > 0);
		// Back from the mail screen, the screenshot is gone from shared storage.
		controller.pause().stop().restart().resume();
		// The file no longer exists after the pause, stop, restart and resume cycle.
		assertFalse(new File(screenshot.getPath()).exists());
	}

	@Test
	public void detailsShowTheEntry() {
		int bank = db.addMainCrediational(new MainCrediational("Bank Account", icon(R.drawable.bankacount)));
		// The fields come in name, value pairs: two pairs give two table rows.
		entry(bank, "Savings", "Acc No.", "123", "Branch add.", "Town");
		list(openEntries()).performItemClick(null, 0, 0);
		ShowDetailsActivity details = follow(ShowDetailsActivity.class);
		assertEquals("Bank Account", text(details, R.id.headername));
		assertEquals("Savings", text(details, R.id.subcredentialtitle));
		// The entry's stored icon bytes are decoded into the image.
		assertNotNull(((ImageView) details.findViewById(R.id.subcredentialimage)).getDrawable());
		assertEquals("[Acc No. : 123, Branch add. : Town]", tableTexts((TableLayout) details.findViewById(R.id.TableLayout01)));
		// The stored fields stay out of the system log.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// The failing log message itself is the assertion text, so a leak shows what was
			// logged.
			assertFalse(item.msg, item.msg.contains("Branch add.") || item.msg.contains("Town"));
		}
	}

	@Test
	public void editIsSavedAndShown() {
		int bank = db.addMainCrediational(new MainCrediational("Bank Account", icon(R.drawable.bankacount)));
		// The entry id is kept to count its fields at the end.
		int savings = entry(bank, "Savings", "Acc No.", "123", "Branch add.", "Town");
		entry(bank, "Current", "Acc No.", "456");
		list(openEntries()).performItemClick(null, 0, 0);
		follow(ShowDetailsActivity.class).findViewById(R.id.edit).performClick();
		// Built through a controller, so the screen can later be sent to the background and
		// brought back.
		ActivityController<UpdateInformationActivity> controller = Robolectric.buildActivity(UpdateInformationActivity.class, nextStarted(UpdateInformationActivity.class)).setup();
		UpdateInformationActivity edit = controller.get();
		EditText title = (EditText) edit.findViewById(R.id.subcredentialtitle);
		TableLayout fields = (TableLayout) edit.findViewById(R.id.TableLayout01);
		assertEquals("Savings", title.getText().toString());
		// In the edit screen the fields are editable name and value pairs with no colon between
		// them.
		assertEquals("[Acc No. 123, Branch add. Town]", tableTexts(fields));

		title.setText("Current");
		edit.findViewById(R.id.savebtn).performClick();
		// "Current" belongs to the other entry under the same credential, so the rename is
		// refused.
		assertEquals("Already Exists!", ShadowToast.getTextOfLatestToast());
		// No screen starts after a refused save.
		assertNull(shadowOf(app).getNextStartedActivity());

		// Coming back from the background asks for the pattern, as on the sibling screens.
		controller.pause().saveInstanceState(new Bundle()).stop().restart().resume();
		// "SUB" in "iden" is the same marker the settings screen sends when it asks for the
		// pattern.
		assertEquals("SUB", nextStarted(VerifyLockPatternActivity.class).getStringExtra("iden"));

		// A field changed, the title kept.
		title.setText("Savings");
		// Row 1 gets a new name and value, and the title stays the same.
		setRow(fields, 1, "Branch", "City");
		edit.findViewById(R.id.savebtn).performClick();
		assertEquals("Updated!", ShadowToast.getTextOfLatestToast());
		// The entry is shown on top of its list, which is opened anew (the latest start comes first).
		ShowDetailsActivity details = follow(ShowDetailsActivity.class);
		assertEquals("Savings", text(details, R.id.subcredentialtitle));
		// Only the edited row changed; row 0 keeps its values.
		assertEquals("[Acc No. : 123, Branch : City]", tableTexts((TableLayout) details.findViewById(R.id.TableLayout01)));
		follow(AddSubCredentialActivity.class);

		// A new title.
		details.findViewById(R.id.edit).performClick();
		edit = follow(UpdateInformationActivity.class);
		((EditText) edit.findViewById(R.id.subcredentialtitle)).setText("Old savings");
		edit.findViewById(R.id.savebtn).performClick();
		assertEquals("Old savings", text(follow(ShowDetailsActivity.class), R.id.subcredentialtitle));
		assertEquals("[Old savings, Current]", rowTexts(list(follow(AddSubCredentialActivity.class)), R.id.subcredential));
		// The rename keeps both fields under the same entry id.
		assertEquals(2, db.gettitleCount(savings));
	}

	// --- steps ---

	/** Home's credential button opens the credential list. */
	private MainCrediationalScreen openCredentials() {
		return fromHome(R.id.credential, MainCrediationalScreen.class);
	}

	/** The first credential of the list, which has entries, opens its entry list. */
	private AddSubCredentialActivity openEntries() {
		// Row 0 must be a credential with entries, otherwise the new-entry screen starts instead.
		list(openCredentials()).performItemClick(null, 0, 0);
		return follow(AddSubCredentialActivity.class);
	}

	/** Names a custom credential in its dialog; returns the toast shown, if any. */
	private String createCustom(MainCrediationalScreen screen, String name) {
		// Clears earlier toasts, so a null result means this attempt showed none.
		ShadowToast.reset();
		screen.findViewById(R.id.custom).performClick();
		// The newest dialog is the one the custom button opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.header)).setText(name);
		dialog.findViewById(R.id.create).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Clicks the template button and returns the newest dialog, the template picker; idle() runs
	 * before it is read.
	 */
	private Dialog openTemplates(MainCrediationalScreen screen) {
		screen.findViewById(R.id.template).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	private void chooseIcon(AddTitleSubCredential add) {
		add.findViewById(R.id.subcredentialimage).performClick();
		GridView icons = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.icongrid);
		// The icon picker offers eight icons; position 2 is chosen.
		assertEquals(8, icons.getAdapter().getCount());
		icons.performItemClick(null, 2, 2);
	}

	/** Adds an entry with its fields (name, value pairs) under a credential; returns its id. */
	private int entry(int credential, String title, String... fields) {
		int id = db.addsubcredential(new SubCredential(icon(R.drawable.visa), title, credential));
		// Fields are read two at a time, so an odd count fails with an index out of bounds.
		for (int i = 0; i < fields.length; i += 2) {
			db.addtitle(new AddTitle(fields[i], fields[i + 1], id));
		}
		return id;
	}

	// --- helpers ---

	private byte[] icon(int drawable) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Decodes the drawable and stores it as PNG, which is lossless, so the quality argument of
		// 100 has no effect.
		BitmapFactory.decodeResource(app.getResources(), drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static ListView list(Activity screen) {
		View list = screen.findViewById(R.id.crediationallist);
		// The credential list and the entry list use different ids, so it tries the first and
		// otherwise falls back to the second.
		return (ListView) (list != null ? list : screen.findViewById(R.id.subcredentiallist));
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row view from the adapter with no recycled view, so it reflects the
		// adapter's data, not the views on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static String rowTexts(ListView list, int textId) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.append(i == 0 ? "" : ", ").append(((TextView) row(list, i).findViewById(textId)).getText());
		}
		// For rows "Savings" and "Current" this gives "[Savings, Current]"; an empty list gives
		// "[]".
		return "[" + texts + "]";
	}

	/** Each table row's texts joined by spaces. */
	private static String tableTexts(TableLayout table) {
		StringBuilder texts = new StringBuilder();
		for (int r = 0; r < table.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) table.getChildAt(r);
			texts.append(r == 0 ? "" : ", ");
			for (int c = 0; c < row.getChildCount(); c++) {
				// Button extends TextView, so buttons are excluded explicitly; delete controls
				// stay out of the text.
				if (row.getChildAt(c) instanceof TextView && !(row.getChildAt(c) instanceof Button)) {
					// The separator depends on the child index, so a row "Acc No." and "123" gives
					// "Acc No. 123".
					texts.append(c == 0 ? "" : " ").append(((TextView) row.getChildAt(c)).getText());
				}
			}
		}
		return "[" + texts + "]";
	}

	private static void setRow(TableLayout table, int row, String name, String value) {
		// Children 0 and 1 of each row are the name and value EditTexts.
		TableRow tr = (TableRow) table.getChildAt(row);
		((EditText) tr.getChildAt(0)).setText(name);
		((EditText) tr.getChildAt(1)).setText(value);
	}
}
