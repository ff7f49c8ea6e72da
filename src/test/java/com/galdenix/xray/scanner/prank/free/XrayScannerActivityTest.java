/*
 * Robolectric tests for the scanner, which shows a screen-wide window of a hand image and pans it
 * on accelerometer readings. Tests push X-axis readings through tilt and compare the shown bitmap
 * with a fresh crop through showsWindow.
 */
package com.galdenix.xray.scanner.prank.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XrayScannerActivityTest {
	private final ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** Whether the scanner shows the screen-wide window of the given image that starts at column x. */
	static boolean showsWindow(XrayScannerActivity scanner, int image, int x) {
		Bitmap source = BitmapFactory.decodeResource(scanner.getResources(), image);
		int width = scanner.getResources().getDisplayMetrics().widthPixels;
		Bitmap shown = ((BitmapDrawable) ((ImageView) scanner.findViewById(R.id.scannerPlaceHolder)).getDrawable()).getBitmap();
		// The expected bitmap is the decoded resource cut from column x, one screen width wide and
		// full height; sameAs compares pixel content.
		return shown.sameAs(Bitmap.createBitmap(source, x, 0, width, source.getHeight()));
	}

	private ActivityController<XrayScannerActivity> scanner() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XrayScannerActivity.class);
		return Robolectric.buildActivity(XrayScannerActivity.class, intent.putExtra("ImageFile", 1));
	}

	private void tilt(float x) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(0).setValues(new float[] {x, 0, 0}).build());
	}

	@Test
	public void tiltPansTheScreenWideWindowWithinTheImage() {
		// The accelerometer is added before setup() so it is present when the activity starts.
		sensors.addSensor(accelerometer);
		ActivityController<XrayScannerActivity> controller = scanner().setup();
		XrayScannerActivity scanner = controller.get();
		// The window starts one column short of the rightmost position; with a 1200 px image on a
		// 320 px screen, last is 1200 - 320 - 1 = 879.
		int last = scanner.sourceWidth - scanner.getResources().getDisplayMetrics().widthPixels - 1;
		assertTrue(showsWindow(scanner, R.drawable.lefthand, last));

		tilt(-3);
		assertTrue(showsWindow(scanner, R.drawable.lefthand, last - 25));
		tilt(0.9f);
		// Readings of 0.9 and -0.9 must leave startX where the -3 reading put it.
		tilt(-0.9f);
		assertEquals(last - 25, scanner.startX);
		tilt(3);
		// One reading of 3 returns from last - 25 to last, and the second must not move past it.
		tilt(3);
		assertTrue(showsWindow(scanner, R.drawable.lefthand, last));
		// If each -9 reading moves 25 columns, last / 25 + 1 of them overshoot column 0, so the
		// check proves the window stops there.
		for (int i = 0; i <= last / 25; i++) {
			tilt(-9);
		}
		assertTrue(showsWindow(scanner, R.drawable.lefthand, 0));

		controller.pause();
		assertFalse(sensors.hasListener(scanner));
		scanner.onBackPressed();
		assertTrue(scanner.isFinishing());
	}

	@Test
	@Config(qualifiers = "w2000dp")
	public void imageNotWiderThanTheScreenIsReportedWithoutACrash() {
		// At 2000 dp the screen is wider than the image, so the full lifecycle must finish without
		// a crash and show the toast.
		scanner().setup().pause().stop().destroy();
		assertTrue(ShadowToast.showedToast("Provided image is not suitable with screen size"));
		// An intent without extras.
		Robolectric.buildActivity(XrayScannerActivity.class).setup().pause().stop().destroy();

		// A screen exactly as wide as the 1200 px hand.
		RuntimeEnvironment.setQualifiers("w1200dp");
		sensors.addSensor(accelerometer);
		// At 1200 dp the window covers the whole image, so a tilt of 3 must leave it at column 0.
		XrayScannerActivity scanner = scanner().setup().get();
		tilt(3);
		assertTrue(showsWindow(scanner, R.drawable.lefthand, 0));
	}
}
