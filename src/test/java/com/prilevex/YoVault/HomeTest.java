/*
 * Checks the home screen, its notification banners, Settings, the recovery email and password
 * screens, and both more-apps screens. Each test opens a screen, clicks or types, then checks
 * which screen nextStarted reports, toast texts, shared preference values and the login row. The
 * banner tests depend on whether a login row exists and on the stored preference flags. The lock
 * tests drive Settings through an ActivityController, so going to the background and coming back
 * can be replayed in order.
 */
package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.prilevex.YoVault.Screens.follow;
import static com.prilevex.YoVault.Screens.fromHome;
import static com.prilevex.YoVault.Screens.nextStarted;
import static com.prilevex.YoVault.Screens.open;
import static com.prilevex.YoVault.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The store search address both more-apps screens are expected to load.
	 */
	private static final String STORE = "https://play.google.com/store/search?q=sampledeveloper&c=apps&hl=en";
	/**
	 * Used to add a login row, which switches home from the red banner to the green one, and to
	 * read the stored email and password.
	 */
	private final DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());

	/** Clicks the view and returns the screen it started, checked against the expected class. */
	private static Intent click(Activity from, int id, Class<?> expected) {
		from.findViewById(id).performClick();
		return nextStarted(expected);
	}

	private static String pref(String file, String key) {
		// Returns null when the key was never written.
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static int color(Activity screen, int id) {
		// The cast expects a plain color background; a drawable of another type throws
		// ClassCastException.
		return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
	}

	private SettingActivity settings() {
		return fromHome(R.id.settingicon, SettingActivity.class);
	}

	@Test
	public void homeEntriesOpenTheirScreensAndTheAdSitsInLinear() {
		// Opened with no intent, as a fresh launch.
		CatogriesList home = open(CatogriesList.class, null);
		LinearLayout linear = (LinearLayout) home.findViewById(R.id.linear);
		// The ad view must be the first child of the linear layout.
		assertTrue(linear.getChildAt(0) instanceof AdView);
		click(home, R.id.image, AddImageFolder.class);
		click(home, R.id.audio, AudioFolderActivity.class);
		click(home, R.id.video, VideoFolderAcitvity.class);
		click(home, R.id.credential, MainCrediationalScreen.class);
		click(home, R.id.moreapps, MoreAppsActivity.class);
		click(home, R.id.settingicon, SettingActivity.class);
		// After navigating away, home is finishing.
		assertTrue(home.isFinishing());
	}

	@Test
	public void redBannerWithoutLoginOpensEmailOrIsDismissedForGood() {
		CatogriesList home = open(CatogriesList.class, null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.notification).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.notification1).getVisibility());
		assertEquals(Color.RED, color(home, R.id.notification));
		assertEquals("Password recovery option not set", text(home, R.id.noticetext));
		// Tapping the red banner opens the email screen with "from" set to "cross".
		assertEquals("cross", click(home, R.id.notification, UpdateEmailActivity.class).getStringExtra("from"));

		home = open(CatogriesList.class, null);
		home.findViewById(R.id.cross).performClick();
		assertEquals("You can set your Password Recovery option in settings!!", text(home, R.id.noticetext));
		// Dismissing stores "nored", which keeps the banner hidden on later starts.
		assertEquals("nored", pref("findredvisibility", "redv"));
		// After two seconds of main-looper time the dismissed banner layout is gone.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, home.findViewById(R.id.miannotificationlayout).getVisibility());
		assertEquals(View.GONE, open(CatogriesList.class, null).findViewById(R.id.miannotificationlayout).getVisibility());
	}

	@Test
	public void greenBannerWithLoginHidesForGoodOnTapOrCross() {
		db.addlogin(new Login(" ", "me@example.org"));
		// Runs once for a tap on the banner and once for its cross; both must hide it for good.
		for (int id : new int[] { R.id.notification1, R.id.cross1 }) {
			// Clears the green flag so each pass starts with the banner showing.
			RuntimeEnvironment.getApplication().getSharedPreferences("green_prefs", 0).edit().clear().commit();
			CatogriesList home = open(CatogriesList.class, null);
			assertEquals(View.GONE, home.findViewById(R.id.notification).getVisibility());
			assertEquals(View.VISIBLE, home.findViewById(R.id.notification1).getVisibility());
			assertEquals(Color.GREEN, color(home, R.id.notification1));
			home.findViewById(id).performClick();
			assertEquals(View.GONE, home.findViewById(R.id.miannotificationlayout).getVisibility());
			assertEquals("g", pref("green_prefs", "green_var"));
			assertEquals(View.GONE, open(CatogriesList.class, null).findViewById(R.id.miannotificationlayout).getVisibility());
		}
	}

	@Test
	public void settingsRowsOpenTheirScreensAndBackGoesHome() {
		SettingActivity settings = settings();
		assertEquals("emailsetting", click(settings, R.id.emailsetting, UpdateEmailActivity.class).getStringExtra("from"));
		settings = settings();
		click(settings, R.id.passwordsetting, UpdatePasswordActivity.class);
		// Opening the password screen leaves Settings running.
		assertFalse(settings.isFinishing());
		click(settings, R.id.moreappssetting, MoreAppsforSetting.class);
		// Settings' back button starts home.
		click(settings(), R.id.backbtn, CatogriesList.class);
		settings = settings();
		settings.onBackPressed();
		nextStarted(CatogriesList.class);
		// The system back key also starts home and finishes Settings.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void settingsLocksAgainWhenBroughtBackButNotFromChangePassword() {
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		UpdatePasswordActivity password = open(UpdatePasswordActivity.class, click(controller.get(), R.id.passwordsetting, UpdatePasswordActivity.class));
		controller.pause().saveInstanceState(new Bundle()).stop();
		// Backgrounding Settings while the password screen is open stores "save".
		assertEquals("save", pref("your_password_prefs", "your_password_string_key"));
		password.findViewById(R.id.cancel_btn).performClick();
		controller.restart();
		// Coming back from the password screen asks for nothing.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		controller.pause().saveInstanceState(new Bundle()).stop();
		controller.restart();
		// A plain second trip to the background asks for the pattern, with "SUB" in "iden".
		assertEquals("SUB", nextStarted(VerifyLockPatternActivity.class).getStringExtra("iden"));
	}

	@Test
	public void recoveryEmailIsCheckedStoredAndReturnsByFrom() {
		UpdateEmailActivity email = fromHome(R.id.notification, UpdateEmailActivity.class);
		email.findViewById(R.id.done).performClick();
		// An empty field is reported first.
		assertEquals("Fill in all fields", ShadowToast.getTextOfLatestToast());
		type(email, R.id.oldemail, "not-an-email");
		email.findViewById(R.id.done).performClick();
		assertEquals("Enter valid email address", ShadowToast.getTextOfLatestToast());
		// An invalid address is cleared from the field.
		assertEquals("", text(email, R.id.oldemail));
		type(email, R.id.oldemail, "me@example.org");
		click(email, R.id.done, CatogriesList.class);
		assertEquals("Done!", ShadowToast.getTextOfLatestToast());
		// With no login row beforehand, saving the email creates row 1.
		assertEquals("me@example.org", db.getPassword(1).getemail());

		// From Settings the stored email is shown, replaced in row 1 by the keyboard's Done, and Settings comes back.
		email = open(UpdateEmailActivity.class, click(settings(), R.id.emailsetting, UpdateEmailActivity.class));
		assertEquals("me@example.org", text(email, R.id.oldemail));
		type(email, R.id.oldemail, "new@example.org");
		((EditText) email.findViewById(R.id.oldemail)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		nextStarted(SettingActivity.class);
		// The update replaces the email in row 1 and adds no second row.
		assertEquals(1, db.getusercount());
		assertEquals("new@example.org", db.getPassword(1).getemail());
	}

	/**
	 * Types the current, new and confirm passwords, presses done and expects the given toast.
	 */
	private static void change(Activity screen, String old, String fresh, String confirm, String toast) {
		type(screen, R.id.oldpassword, old);
		type(screen, R.id.new_password, fresh);
		type(screen, R.id.conform_password, confirm);
		screen.findViewById(R.id.done).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passwordChangeChecksInOrderThenOpensThePinLogin() {
		// The row is stored with " " as its password, which the later steps type as the current
		// one.
		db.addlogin(new Login(" ", "me@example.org"));
		DataBaseHandler.passworkCheck = null; // as in a fresh start, where nothing has read row 1 yet
		UpdatePasswordActivity screen = open(UpdatePasswordActivity.class, click(settings(), R.id.passwordsetting, UpdatePasswordActivity.class));
		// Empty fields are reported before any other check.
		change(screen, " ", "", "abc123", "Fill in all fields");
		// Five characters fail the 6 to 8 rule before the current password is checked.
		change(screen, "wrong", "abc12", "abc12", "Fill password 6 to 8 characters");
		change(screen, "wrong", "abc123", "abc123", "Incorrect current password");
		// A wrong current password clears all three fields.
		assertEquals("", text(screen, R.id.oldpassword) + text(screen, R.id.new_password) + text(screen, R.id.conform_password));
		change(screen, " ", "abc123", "abc124", "Password doesn’t match");
		change(screen, " ", "abc123", "abc123", "Done!");
		// The new password replaces the one in row 1.
		assertEquals("abc123", db.getPassword(1).getuserpassword());

		MainLoginPage login = follow(MainLoginPage.class);
		type(login, R.id.loginpincode, "abc123");
		// The new password now unlocks the pin login and leads home.
		click(login, R.id.login, CatogriesList.class);

		screen = open(UpdatePasswordActivity.class, null);
		// "wrong" is not the current password, yet this toast appears, so the same-as-current
		// check runs before the current-password check.
		change(screen, "wrong", "abc123", "abc123", "New password can’t be same as current password");
	}

	@Test
	public void moreAppsLoadTheStoreAndGoBack() {
		MoreAppsActivity moreApps = fromHome(R.id.moreapps, MoreAppsActivity.class);
		assertEquals(STORE, shadowOf((WebView) moreApps.findViewById(R.id.moreappsview)).getLastLoadedUrl());
		click(moreApps, R.id.backbutton, CatogriesList.class);
		MoreAppsforSetting fromSettings = open(MoreAppsforSetting.class, click(settings(), R.id.moreappssetting, MoreAppsforSetting.class));
		// The copy opened from Settings loads the same address.
		assertEquals(STORE, shadowOf((WebView) fromSettings.findViewById(R.id.moreappsview)).getLastLoadedUrl());
		// Its back button returns to Settings instead of home.
		click(fromSettings, R.id.backbutton, SettingActivity.class);
	}
}
