/*
 * Checks two helpers the game uses: CTimeService's clock arithmetic and formatting, and how
 * CSlashableImage reacts to a horizontal drag of a given length. The slash test builds a bare
 * activity with a frame layout and adds each image to it. It drives touches through the slash
 * helper and uses GameHost to advance time and to report which clips are playing.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CSlashableImage;
import com.obdavik.tech.utils.CTimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Library parts the game carries: CTimeService's arithmetic and CSlashableImage's slash threshold. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest
{
	@Test
	public void timesWrapPastMidnightAndShowAsMinutesAndSeconds()
	{
		CTimeService time = new CTimeService();

		// 23:50 plus 20 minutes is 24:10, which the result wraps to 00:10.
		assertEquals("00:10", time.addMinutes("23:50", 20));
		assertEquals("09:05", time.addMinutes("08:50", 15));
		// A string that is not a time gives 00:00 rather than throwing.
		assertEquals("00:00", time.addMinutes("noon", 5));
		// 3,725,000 ms is 3725 s, or 62 minutes and 5 seconds; the expected 02:05 shows that whole
		// hours are dropped rather than carried into the minutes.
		assertEquals("02:05", time.fromatTimeInMinutesSeconds(3725000));
	}

	/**
	 * Sends a down at x=10 and an up at x=10+distance, both at y=10 and sharing one down time, so
	 * the image sees a single horizontal drag of exactly distance pixels.
	 */
	private static void slash(CSlashableImage image, int distance)
	{
		long down = SystemClock.uptimeMillis();
		for (int[] at : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_UP, 10 + distance}})
		{
			MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), at[0], at[1], 10, 0);
			image.dispatchTouchEvent(event);
			// Each obtained event is recycled once it has been dispatched, which returns it to
			// MotionEvent's pool.
			event.recycle();
		}
	}

	@Test
	public void aDragLongerThanTheThresholdCutsTheImageAndRemovesIt() throws Exception
	{
		GameHost.newProcess();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout layout = new FrameLayout(activity);
		activity.setContentView(layout);

		CSlashableImage[] images = {new CSlashableImage(activity), new CSlashableImage(activity, 200, 200)};
		// The default-sized image should cut only past 70 pixels and the 200x200 one only past
		// 100; each is dragged exactly the threshold and then one pixel more.
		int[] thresholds = {70, 100};
		for (int i = 0; i < images.length; i++)
		{
			CSlashableImage image = images[i];
			int threshold = thresholds[i];
			// The player must be set before slashing, because a cut is expected to play fruit_cut.
			image.setAudioPlayer(CApplicationController.instance(activity).m_examAudioPlayer);
			image.setAnimationResource(R.drawable.airplane_explusion);
			layout.addView(image);

			// A drag of exactly the threshold must not cut: after 1.5 s the image has no animation
			// background and is still in the layout.
			slash(image, threshold);
			GameHost.idle(1500);
			assertNull(image.getBackground());
			assertEquals(layout, image.getParent());

			// One pixel more cuts: the explosion animation runs, fruit_cut plays, and after 1.5 s
			// the image is gone from its parent.
			slash(image, threshold + 1);
			assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
			assertTrue(GameHost.playing().contains(R.raw.fruit_cut));
			GameHost.idle(1500);
			assertNull(image.getParent());
		}
	}
}
