/*
 * Exercises the pattern lock, the PIN login and the mailed reminders under Robolectric. A
 * GreenMail SMTP server runs on a loopback port during each test, and system properties set before
 * each test point GMailSender at it with the matching user, so sent mail can be read back as
 * MimeMessage parts. Patterns are drawn as real touch sequences over LockPatternView and are saved
 * and read through LockPatternUtils as dash-joined cell numbers, such as 1-2-3-6.
 */
package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.prilevex.YoVault.Screens.follow;
import static com.prilevex.YoVault.Screens.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

	/**
	 * The rule starts the server before each test and stops it afterwards; port 3925 must match
	 * the port property set below.
	 */
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3925, "127.0.0.1", "smtp"))
			.withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@example.org", "secret"));

	private final Application app = RuntimeEnvironment.getApplication();
	private final DataBaseHandler db = new DataBaseHandler(app);

	@Before
	public void mailGoesToGreenMail() {
		// These properties are set before each test, so they are in place before any screen sends
		// mail.
		System.setProperty(GMailSender.HOST_PROPERTY, "127.0.0.1");
		System.setProperty(GMailSender.PORT_PROPERTY, "3925");
		System.setProperty(GMailSender.USER_PROPERTY, "sender@example.org");
		System.setProperty(GMailSender.PASSWORD_PROPERTY, "secret");
	}

	private static VerifyLockPatternActivity lock(Intent intent) {
		// Builds the lock screen and runs it to the shown state; a null intent opens it the way
		// launching the app does, while the intent from a screen that was left carries iden.
		return Robolectric.buildActivity(VerifyLockPatternActivity.class, intent).setup().get();
	}

	// Draws through the view's touch events, finger down on the first cell and up on the last
	private static void draw(Activity lock, int... cells) {
		// Cells are numbered 1 to 9 row by row on a 3x3 grid, and each touch lands at the centre
		// of its cell.
		LockPatternView view = lock.findViewById(R.id.lock_pattern_view);
		long down = SystemClock.uptimeMillis();
		// The loop runs once more than there are cells: i = 0 is the down on the first cell, later
		// steps move, and the last step repeats the final cell as the up.
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)] - 1;
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(down, down + i * 20, action,
					(cell % 3 + 0.5f) * view.getWidth() / 3, (cell / 3 + 0.5f) * view.getHeight() / 3, 0);
			view.dispatchTouchEvent(event);
			// The event is recycled right after dispatch so it goes back to MotionEvent's pool.
			event.recycle();
		}
	}

	private static String tip(Activity lock) {
		return ((TextView) lock.findViewById(R.id.tip_textview)).getText().toString();
	}

	private MimeMessage mailReceived() throws Exception {
		// Fails if no message arrives within 15 seconds; otherwise the first one received is
		// returned.
		assertTrue(greenMail.waitForIncomingEmail(15000, 1));
		return greenMail.getReceivedMessages()[0];
	}

	@Test
	public void firstStartSavesTheDrawnPatternThenAsksTheEmailThenHome() {
		VerifyLockPatternActivity lock = lock(null);
		// With no saved pattern the screen asks for one to be entered.
		assertEquals(app.getString(R.string.verify_tip_input), tip(lock));
		draw(lock, 1, 2, 3, 6);
		// The first pattern drawn is saved as is, and the lock screen closes.
		assertEquals("1-2-3-6", LockPatternUtils.loadFromPreferences(app));
		assertTrue(lock.isFinishing());
		EmailDetailActvity email = follow(EmailDetailActvity.class);
		((EditText) email.findViewById(R.id.email)).setText("me@example");
		email.findViewById(R.id.done).performClick();
		assertEquals("Enter valid email address", ShadowToast.getTextOfLatestToast());
		((EditText) email.findViewById(R.id.email)).setText("me@example.org");
		email.findViewById(R.id.done).performClick();
		// The address is saved in login row 1.
		assertEquals("me@example.org", db.getPassword(1).getemail());
		// The flow ends on the home screen with its image button shown.
		assertTrue(follow(CatogriesList.class).findViewById(R.id.image).isShown());
	}

	@Test
	public void rightPatternOpensHomeAndAWrongOneShowsTheError() {
		LockPatternUtils.saveToPreferences(app, "1-5-9");
		VerifyLockPatternActivity lock = lock(null);
		draw(lock, 1, 2, 3);
		// A wrong pattern shows the error tip in red, starts nothing, keeps the screen open and
		// leaves the saved pattern unchanged.
		assertEquals(app.getString(R.string.verify_tip_error), tip(lock));
		assertEquals(app.getColor(android.R.color.holo_red_dark),
				((TextView) lock.findViewById(R.id.tip_textview)).getCurrentTextColor());
		assertFalse(lock.isFinishing());
		assertNull(shadowOf(lock).getNextStartedActivity());
		assertEquals("1-5-9", LockPatternUtils.loadFromPreferences(app));

		draw(lock, 1, 5, 9);
		nextStarted(CatogriesList.class);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void aScreenLeftAsksAgainAndTheRightPatternReturnsToIt() {
		LockPatternUtils.saveToPreferences(app, "1-5-9");
		ActivityController<EmailDetailActvity> screen = Robolectric.buildActivity(EmailDetailActvity.class).setup();
		// Pausing, saving state, stopping and restarting, as leaving and returning does, makes the
		// screen start the lock screen with iden SUB.
		screen.pause().saveInstanceState(new Bundle()).stop().restart();
		Intent ask = nextStarted(VerifyLockPatternActivity.class);
		assertEquals("SUB", ask.getStringExtra("iden"));

		VerifyLockPatternActivity lock = lock(ask);
		lock.onBackPressed();
		// Back does not close the lock screen.
		assertFalse(lock.isFinishing());
		draw(lock, 1, 5, 9);
		assertTrue(lock.isFinishing());
		// Here the right pattern only closes the lock, starts no screen, and removes the lock
		// preference key.
		assertNull(shadowOf(lock).getNextStartedActivity());
		assertFalse(app.getSharedPreferences("your_password_prefs", 0).contains("your_password_string_key"));
		screen.stop().restart();
		// A second stop and restart of the same screen starts no lock screen.
		assertNull(shadowOf(screen.get()).getNextStartedActivity());
	}

	@Test
	public void forgottenPatternIsMailedWithThePicture() throws Exception {
		LockPatternUtils.saveToPreferences(app, "1-2-3-6");
		VerifyLockPatternActivity lock = lock(null);
		lock.findViewById(R.id.forgetpassword).performClick();
		// With no login row there is no address to send to, so the toast asks for one to be set
		// first.
		assertEquals("First you have to enter your email in setting", ShadowToast.getTextOfLatestToast());

		db.addlogin(new Login(" ", "me@example.org"));
		lock.findViewById(R.id.forgetpassword).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog shows the saved address with its local part masked.
		assertEquals("**@example.org", ((EditText) dialog.findViewById(R.id.email_edt)).getText().toString());
		EditText typed = dialog.findViewById(R.id.email_edt1);
		typed.setText("you@example.org");
		dialog.findViewById(R.id.getpassword_btn).performClick();
		// A typed address that differs from the saved one is refused, and nothing is sent.
		assertEquals("Please enter the correct Email Id", ShadowToast.getTextOfLatestToast());
		typed.setText("me@example.org");
		dialog.findViewById(R.id.getpassword_btn).performClick();

		MimeMessage mail = mailReceived();
		assertEquals("me@example.org", mail.getAllRecipients()[0].toString());
		Multipart parts = (Multipart) mail.getContent();
		// The first body part is the saved pattern; the second is a non-empty attachment whose
		// name begins with Picture_.
		assertEquals("1-2-3-6", parts.getBodyPart(0).getContent());
		assertTrue(parts.getBodyPart(1).getFileName().startsWith("Picture_"));
		assertTrue(parts.getBodyPart(1).getSize() > 0);
	}

	@Test
	public void pinLoginOpensHomeOnlyWithTheRightPin() {
		db.addlogin(new Login("1234", "me@example.org"));
		MainLoginPage page = Robolectric.buildActivity(MainLoginPage.class).setup().get();
		EditText pin = page.findViewById(R.id.loginpincode);
		page.findViewById(R.id.login).performClick();
		// An empty PIN is refused before any comparison.
		assertEquals("Please Enter Your Password", ShadowToast.getTextOfLatestToast());
		pin.setText("9999");
		page.findViewById(R.id.login).performClick();
		assertEquals("Incorrect password. Please try again.", ShadowToast.getTextOfLatestToast());
		// A wrong PIN clears the field and opens nothing.
		assertEquals("", pin.getText().toString());
		assertNull(shadowOf(page).getNextStartedActivity());

		pin.setText("1234");
		page.findViewById(R.id.login).performClick();
		nextStarted(CatogriesList.class);
		// The right PIN opens home and closes the login page.
		assertTrue(page.isFinishing());
	}

	@Test
	public void forgottenPinIsMailed() throws Exception {
		db.addlogin(new Login("1234", "me@example.org"));
		MainLoginPage page = Robolectric.buildActivity(MainLoginPage.class).setup().get();
		page.findViewById(R.id.forgetpassword).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText typed = dialog.findViewById(R.id.email_edt);
		typed.setText("you@example.org");
		dialog.findViewById(R.id.getpassword_btn).performClick();
		// An address other than the saved one is refused with its own toast.
		assertEquals("Incorrect email ID. Please try again.", ShadowToast.getTextOfLatestToast());
		typed.setText("me@example.org");
		dialog.findViewById(R.id.getpassword_btn).performClick();
		assertEquals("Password sent to registered email address.", ShadowToast.getTextOfLatestToast());

		MimeMessage mail = mailReceived();
		assertEquals("me@example.org", mail.getAllRecipients()[0].toString());
		// The first body part carries the saved PIN after a fixed text.
		assertEquals(" Your password is 1234", ((Multipart) mail.getContent()).getBodyPart(0).getContent());
	}
}
