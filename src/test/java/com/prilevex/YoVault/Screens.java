package com.prilevex.YoVault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the tests take from one of the app's screens to the next. */
final class Screens {

	/** The screen the app started last, checked against the one expected. */
	static Intent nextStarted(Class<?> expected) {
		idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The screen, set up and shown for the intent. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen the app started last, checked against the one expected, then shown. */
	static <T extends Activity> T follow(Class<T> expected) {
		return open(expected, nextStarted(expected));
	}

	/** Home's button, and the screen it opens. */
	static <T extends Activity> T fromHome(int button, Class<T> screen) {
		open(CatogriesList.class, null).findViewById(button).performClick();
		return follow(screen);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the alert dialog shown last. */
	static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	/** Taps row position of the list in the dialog shown last. */
	static void choose(int list, int position) {
		idle();
		((ListView) ShadowDialog.getLatestDialog().findViewById(list)).performItemClick(null, position, position);
		idle();
	}

	/** Names the folder in the new-folder dialog shown last and saves it; returns the toast this gives. */
	static String newFolder(String name) {
		ShadowToast.reset();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.foldername)).setText(name);
		dialog.findViewById(R.id.newfoldersave).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
