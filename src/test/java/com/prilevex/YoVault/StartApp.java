/*
 * Resolves the package's launch intent, runs that activity through Robolectric's whole start-up
 * with native graphics, draws its decor view into an ARGB bitmap, then walks the view tree
 * recursively for the texts.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): does the launcher's part, starting the manifest's
 * MAIN/LAUNCHER activity under Robolectric, saves what its screen shows to target/start.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest has no MAIN/LAUNCHER activity;
		// the next line then fails with a NullPointerException.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start, post-create, resume and visible, so the views are laid out
		// and sized before they are drawn.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream("target/start.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println(launcher.getSimpleName() + " shows:");
		printTexts(screen);
	}

	private void printTexts(View view) {
		// isShown also checks the ancestors, so texts inside hidden or gone branches are left out.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
