/*
 * Robolectric tests that start the app from its real launch intent and check the launcher menu:
 * its two hand images, the dialog shown on start, the dialog shown on back, and the scanner each
 * hand opens. Every test builds a fresh menu through launch. Dialog buttons are pressed with
 * click, and the intents the menu started are read with assertOpened or tap. Scanners opened from
 * a hand are checked with XrayScannerActivityTest.showsWindow.
 */
package com.galdenix.xray.scanner.prank.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	/** Starts the app as a phone does: the manifest's MAIN/LAUNCHER activity, created and resumed. */
	private static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the component the package manager returned, so the test fails if
		// the manifest's launcher stops naming a class that extends Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work the click posted, such as a dismissal or a started
		// activity, before the caller asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertOpened(Activity activity, String uri) {
		// getNextStartedActivity removes the intent it returns, so a later call sees the activity
		// started after this one.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(uri, started.getDataString());
	}

	/** Taps a hand and opens the scanner on the intent the menu started. */
	private static XrayScannerActivity tap(int hand, int imageFile) throws Exception {
		Activity menu = launch();
		menu.findViewById(hand).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(XrayScannerActivity.class.getName(), started.getComponent().getClassName());
		// The left hand is expected to send ImageFile 1 and the right hand 2; a missing extra
		// would read as 0.
		assertEquals(imageFile, started.getIntExtra("ImageFile", 0));
		// Building the scanner from the menu's own intent means it receives the ImageFile extra
		// exactly as the menu sent it.
		return Robolectric.buildActivity(XrayScannerActivity.class, started).setup().get();
	}

	@Test
	public void launcherShowsBothHandsAndThePromo() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof MainMenuActivity);
		ImageView left = menu.findViewById(R.id.lefthand);
		ImageView right = menu.findViewById(R.id.righthand);
		assertEquals(R.drawable.lefthand, shadowOf(left.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.righthand, shadowOf(right.getDrawable()).getCreatedFromResId());
		AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(promo.isShowing());
		assertEquals("FUNNY FACE CHANGER", shadowOf(promo).getTitle());
		assertEquals(R.drawable.custom_button, shadowOf(promo.getButton(DialogInterface.BUTTON_NEGATIVE).getBackground()).getCreatedFromResId());
	}

	@Test
	public void promoYesOpensTheStoreAndNoOnlyDismisses() throws Exception {
		Activity menu = launch();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertOpened(menu, "market://details?id=com.gravitylabs.funnyface.free");

		// A second launch gives a new menu with its own start dialog, so the latest dialog is the
		// new one and the earlier store intent is not seen here.
		menu = launch();
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void leftHandTapScansTheLeftHand() throws Exception {
		XrayScannerActivity scanner = tap(R.id.lefthand, 1);
		assertTrue(XrayScannerActivityTest.showsWindow(scanner, R.drawable.lefthand, scanner.startX));
	}

	@Test
	public void rightHandTapScansTheRightHand() throws Exception {
		XrayScannerActivity scanner = tap(R.id.righthand, 2);
		assertTrue(XrayScannerActivityTest.showsWindow(scanner, R.drawable.righthand, scanner.startX));
	}

	@Test
	public void backAsksForARatingAndOnlyNoLeaves() throws Exception {
		Activity menu = launch();
		menu.onBackPressed();
		assertEquals("Rate Us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		click(DialogInterface.BUTTON_POSITIVE);
		assertOpened(menu, "market://details?id=com.galdenix.xray.scanner.prank.free");
		// Pressing the positive button of the rating dialog opens the store but must leave the
		// menu running.
		assertFalse(menu.isFinishing());

		// The same menu is reused: a second back press raises a new dialog, and its negative
		// button is the one that finishes the activity.
		menu.onBackPressed();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(menu.isFinishing());
	}
}
