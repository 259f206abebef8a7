/*
 * Shows a live camera preview on a SurfaceView, takes a picture on request, and saves it rotated
 * as a JPEG under the app's private files directory. The SurfaceHolder callbacks own the Camera:
 * surfaceCreated opens it and starts the preview, surfaceChanged restarts the preview, and
 * surfaceDestroyed releases it. The capture button calls takePicture, whose callback capturedIt
 * decodes, rotates and writes the image, keeping bitmap and imagepathfromcamera. The save button
 * returns that path as the "imagepathfromcamera" extra with RESULT_OK. The lock-pattern flag in
 * "your_password_prefs" is handled as on the other screens.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity implements View.OnClickListener,
		SurfaceHolder.Callback {
	ImageView SelfieImage;
	Button Capture_Button, savebtn;
	static int CameraId = CameraInfo.CAMERA_FACING_BACK;
	SurfaceHolder surfaceHolder;
	SurfaceView surfaceView;
	Camera camera;
	Parameters params;
	Bitmap bitmap;

	String imagepathfromcamera;
	int currentApiVersion;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cameraactivity);
		// A fixed orientation keeps rotation from recreating the activity and its surface. The
		// preview is turned 90 degrees in code instead.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		SelfieImage = (ImageView) findViewById(R.id.SelfieimageView);
		Capture_Button = (Button) findViewById(R.id.capture_button);
		savebtn = (Button) findViewById(R.id.save);
		getWindow().setFormat(PixelFormat.UNKNOWN);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		savebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// bitmap stays null until capturedIt has decoded a picture, and it is reset after
				// a failed write. In either case save asks for a capture instead of returning a
				// path.
				if (bitmap == null) {
					Toast.makeText(getApplicationContext(),
							"Click an image to continue", Toast.LENGTH_SHORT)
							.show();

				} else {
					Intent intent = new Intent();
					intent.putExtra("imagepathfromcamera",
							imagepathfromcamera);

					setResult(RESULT_OK, intent);
					finish();
					// Only the path goes into the result, so the bitmap can be freed as the screen
					// finishes.
					bitmap.recycle();
					bitmap = null;

				}

			}
		});

		Capture_Button.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.capture_button:
			try {
				// takePicture returns at once, and the JPEG arrives later in capturedIt. Any
				// exception here is ignored, such as one from a camera that never opened.
				camera.takePicture(null, null, capturedIt);
				SelfieImage.setVisibility(View.VISIBLE);
				SelfieImage.setImageBitmap(bitmap);
				Toast.makeText(CameraActivity.this.getApplicationContext(),
						"Moment captured!", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {

			}

			break;
		}
	}

	@SuppressLint("SimpleDateFormat")

	private PictureCallback capturedIt = new PictureCallback() {

		public void onPictureTaken(byte[] data, Camera camera) {

			BitmapFactory.Options options = new BitmapFactory.Options();

			// inSampleSize 4 keeps one pixel in four along each side. A 4000x3000 JPEG therefore
			// decodes to 1000x750, a sixteenth of the pixels.
			options.inSampleSize = 4;
			options.inPurgeable = true;
			options.inInputShareable = true;

			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
					options);
			// The camera stays open for the next picture; surfaceDestroyed releases it.
			camera.startPreview();

			SelfieImage.setVisibility(View.INVISIBLE);
			
			Matrix mMatrix = new Matrix();
			
			Matrix mat = SelfieImage.getImageMatrix();
			
			mMatrix.set(mat);
			// Turns the picture 90 degrees, as the preview is turned, so 1000x750 becomes
			// 750x1000. If createBitmap throws, the unrotated bitmap is saved.
			mMatrix.setRotate(90);

			/* USE TO ROTATE IMAGE */
			try { 
				bitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), mMatrix, false);

			} catch (Exception e) {

			}

			String dir = getFilesDir() + "/.myimagevault/";
			File newdir = new File(dir);
			newdir.mkdirs();
			// Each capture gets a new time-based name. A second capture on this screen replaces
			// imagepathfromcamera and leaves the earlier file in place.
			String filename = "Picture_" + System.currentTimeMillis() + ".jpg";
			File file = new File(newdir, filename);
			imagepathfromcamera = file.getPath();
			if (file.exists())
				file.delete();
			try {
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();

			} catch (Exception e) {
				e.printStackTrace();
				// Nothing was saved, so save asks for a new picture instead of handing on this path.
				file.delete();
				bitmap = null;
			}

		}
	};

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();

			try {
				camera.release();
				 camera = Camera.open();
				camera.setPreviewDisplay(surfaceHolder);

				camera.startPreview();
				camera.setDisplayOrientation(90);

			} catch (RuntimeException | IOException e) {

			}

			params = camera.getParameters();

		} catch (Exception e) {
			// No camera (busy or unavailable): the screen stays without a preview.
			return;
		}

		// Outside landscape, the "orientation" camera parameter is set to portrait. If a device
		// rejects it, setParameters throws and the exception is ignored.
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {

			try {
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(90);
				camera.setParameters(params);
			} catch (Exception e) {

			}
		}

		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException exception) {

		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// camera stays null when the first Camera.open in surfaceCreated throws.
		if (camera == null) return;
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera == null) return;
		camera.release();

	}

	@Override
	protected void onRestart() {
		SharedPreferences settings = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		String name = settings.getString("your_password_string_key", "a");
		if (name.equals("save")) {
			Intent intent = new Intent(CameraActivity.this,
					VerifyLockPatternActivity.class);
			intent.putExtra("iden", "SUB");
			startActivity(intent);

		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences sp = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("your_password_string_key", "save");
		editor.commit();
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onBackPressed() {
		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("your_password_prefs",
						Context.MODE_PRIVATE);
		settings.edit().remove("your_password_string_key").commit();
		super.onBackPressed();
	}

}
