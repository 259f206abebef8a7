// Stand-in for the device camera (android.hardware.Camera) under Robolectric: takePicture hands the JPEG callback a real
// JPEG of a plain frame, where Robolectric's own ShadowCamera hands it an empty array. As on a device, open fails while
// the camera is busy (set busy) and takePicture fails once the camera is released. Tests use it with
// @Config(shadows = CameraStandIn.class); the preview goes to Robolectric's ShadowSurfaceView fake holder.
package stubs;

import android.hardware.Camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

	/** While true, open fails as it does when another app holds the camera. */
	public static boolean busy;

	@RealObject
	private Camera camera;

	@Implementation
	protected static Camera open() {
		if (busy) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		return ShadowCamera.open();
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		if (isReleased()) {
			throw new RuntimeException("Method called after release()");
		}
		if (shutter != null) {
			shutter.onShutter();
		}
		if (jpeg != null) {
			jpeg.onPictureTaken(plainFrame(), camera);
		}
	}

	/** A 320x240 frame of one colour, encoded as JPEG. */
	private static byte[] plainFrame() {
		BufferedImage frame = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = frame.createGraphics();
		graphics.setColor(new Color(70, 130, 180));
		graphics.fillRect(0, 0, 320, 240);
		graphics.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(frame, "jpg", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
