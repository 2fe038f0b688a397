package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Android does: the manifest's launcher activity, then, once the splash's
 * 5 seconds have passed, the activity it asked for. Prints what shows and what can be tapped.
 * Run with: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception
	{
		GameHost.newProcess();
		Activity splash = Robolectric.buildActivity(CSplashScreen.class).setup().get();
		System.out.println("Showing " + splash.getClass().getSimpleName());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Splash finished: " + splash.isFinishing() + "; it started " + next.getComponent().getClassName());
		Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(nextClass, next).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		System.out.println("Showing " + shown.getClass().getSimpleName() + ". A player can tap:");
		for (View view : GameHost.tappables(shown.getWindow().getDecorView()))
		{
			int[] at = new int[2];
			view.getLocationOnScreen(at);
			int image = GameHost.imageId(view);
			System.out.println("  " + (image > 0 ? shown.getResources().getResourceEntryName(image) : view.getClass().getSimpleName()) + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
		}
	}
}
