/*
 * Drives the splash screen and the main menu through Robolectric, and each test starts from a
 * fresh process that GameHost sets up. The tests do not launch started activities; they read the
 * intents from the activity shadows. Where the next screen's content matters, the test builds that
 * activity from the intent. The share test records played questions through the controller before
 * it creates the menu, and the popup is showing as soon as setup returns.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.SectionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the main menu's sections and its share popup. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	/**
	 * Runs before each test, so every test starts in a new simulated process.
	 */
	@Before
	public void newProcess() throws Exception
	{
		GameHost.newProcess();
	}

	@Test
	public void splashShowsInPortraitThenOpensTheMenuAfterFiveSeconds()
	{
		Activity splash = Robolectric.buildActivity(CSplashScreen.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
		// Idling 4.9 s is not enough to leave the splash; the next 100 ms, which brings the total
		// to exactly 5 s, starts the menu and finishes the splash.
		GameHost.idle(4900);
		assertNull(shadowOf(splash).getNextStartedActivity());

		GameHost.idle(100);
		assertEquals(CFindMyShadow.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachSectionIconOpensThatSectionsLevelsPage()
	{
		Activity menu = Robolectric.buildActivity(CFindMyShadow.class).setup().get();
		// The menu has exactly six tappable views; adding or removing one breaks this count.
		assertEquals(6, GameHost.tappables(menu.getWindow().getDecorView()).size());

		// The dino icon is found by its drawable, not by view id, and its click only records an
		// intent; the lesson is then built from that intent.
		GameHost.withImage(menu.getWindow().getDecorView(), R.drawable.section_dino).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(CShadowLesson.class.getName(), intent.getComponent().getClassName());
		CShadowLesson lesson = Robolectric.buildActivity(CShadowLesson.class, intent).setup().get();
		assertEquals(SectionType.DINO, lesson.getType());
		// In a dino lesson, view id 101 shows din_23.
		assertEquals(R.drawable.din_23, GameHost.imageId(lesson.findViewById(101)));
	}

	@Test
	public void afterEnoughQuestionsTheMenuOffersSharingOnce()
	{
		// A package named com.whatsapp is installed so the popup has that app to target; the
		// WhatsApp icon's intent must name that package.
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
		CApplicationController controller = GameHost.controller();
		// Twenty-five questions are finished before the menu is created, and the share popup is
		// then expected to be showing straight after setup.
		for (int played = 1; played <= 25; played++)
			controller.finishQuestion(SectionType.DINO, 1, 1, 3);

		Activity menu = Robolectric.buildActivity(CFindMyShadow.class).setup().get();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		View popup = share.getWindow().getDecorView();
		GameHost.withImage(popup, R.drawable.share_whatsapp).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("com.whatsapp", intent.getPackage());
		GameHost.withImage(popup, R.drawable.share_more).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(menu).getNextStartedActivity().getAction());

		// Once the popup has been shown and dismissed, a second menu brings up no new dialog: the
		// latest dialog is still the dismissed one.
		share.dismiss();
		Robolectric.buildActivity(CFindMyShadow.class).setup();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
