/*
 * Plays a short rocket show in a transparent full-page dialog after a full-page ad closes, and
 * tells an OnActivityFinishListener when the dialog goes away. onClose is the only entry point:
 * start() logs and registers the play, builds and shows the dialog, and hands its layout to
 * showRockets. showRockets uses one Handler to schedule applause, each rocket's launch at growing
 * delays, each rocket's removal, and a dismiss about four seconds after the last launch. m_active
 * is set in start and cleared on dismiss, so the scheduled dismiss is skipped once the user has
 * closed the dialog. How many rockets fly grows with the stored play count.
 */
package com.obdavik.tech.shadow.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.MemoryManagement;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.utils.CApplicationController;

import java.util.Date;

public class RocketActivity implements FullPageAdListener {
	/**
	 * Each colour appears four times across the sixteen entries, so shuffling still spreads the
	 * colours. Sixteen is more than getRocketsNumber can ask for (at most 13), which keeps
	 * m_rockets[i] in range. The array is static, so each shuffle carries over to the next show.
	 */
	private static Integer[] m_rockets = { R.drawable.rocket_green_animation,
			R.drawable.rocket_green_animation,
			R.drawable.rocket_red_animation,
			R.drawable.rocket_red_animation,
			R.drawable.rocket_yellow_animation,
			R.drawable.rocket_yellow_animation,
			R.drawable.rocket_purple_animation,
			R.drawable.rocket_purple_animation, R.drawable.rocket_green_animation,
			R.drawable.rocket_green_animation, R.drawable.rocket_red_animation,
			R.drawable.rocket_red_animation,
			R.drawable.rocket_yellow_animation,
			R.drawable.rocket_yellow_animation,
			R.drawable.rocket_purple_animation,
			R.drawable.rocket_purple_animation, };

	private Activity m_context = null;
	private CApplicationController m_applicationController;

	private int m_displayWidth;
	private int m_displayHeight;

	private CExamAudioPlayer m_examAudioPlayer;

	private OnActivityFinishListener m_activityFinishListener;
	Integer[] m_rocketSounds = new Integer[] { R.raw.rocket_2, R.raw.rocket_3 };
	
	private AnalyticsLogger m_flurryLogger;
	private Dialog m_dialog;

	public RocketActivity(Activity context,
			OnActivityFinishListener activityFinishListener) {
		m_activityFinishListener = activityFinishListener;
		m_context = context;
		m_applicationController = CApplicationController.instance(m_context);

		DisplayService displayService = new DisplayService(m_context);
		m_displayWidth = displayService.getWidth();
		m_displayHeight = displayService.getHeight();

		m_examAudioPlayer = m_applicationController.m_examAudioPlayer;
		m_flurryLogger = new AnalyticsLogger(m_context);
	}

	/**
	 * True from start() until the dialog is dismissed; the delayed dismiss in showRockets reads
	 * it.
	 */
	protected boolean m_active;

	private void start()
	{
		m_flurryLogger.logEvent("activity", "rockets", "started");
		m_applicationController.registerRocketPlay();
		
		m_dialog = new Dialog(m_context, R.style.NoTitleDialog);

		m_active = true;

		ViewService.SetFullPage(m_dialog);

		final RelativeLayout layout = new RelativeLayout(m_context);

		layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				m_displayWidth, m_displayHeight);

		layout.setBackgroundResource(R.drawable.questions_bg_2);

		// The hardware layer is kept only while the show runs; the dismiss listener sets it back
		// to none.
		layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		layout.setDrawingCacheEnabled(true);

		m_dialog.setCanceledOnTouchOutside(false);
		
		m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		m_dialog.addContentView(layout, layoutParams);
		m_dialog.show();

		// The listener is set after show(), and it is the only place that reports the finish to
		// m_activityFinishListener.
		m_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				m_active = false;
				layout.setLayerType(View.LAYER_TYPE_NONE, null);
				m_activityFinishListener.finishActivity();
				m_flurryLogger.logEvent("activity", "rockets", "finished");
			}
		});

		showRockets(layout);
	}

	private Integer getRocketSound() {
		// Taking the random number modulo the two sounds picks one of them; for example 537 % 2 =
		// 1 selects the second.
		return m_rocketSounds[RandomService.rand(0,1000) % m_rocketSounds.length];
	}

	private void showRockets(final RelativeLayout layout) {
		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				m_examAudioPlayer.playApplause();
			}
		};
		// The applause and the first rocket both fire at 300 ms, because the delay grows only from
		// the second rocket on.
		long timeFromStart = 300;
		handler.postDelayed(runnable, timeFromStart);

		RandomService.shuffle(m_rockets);

		for (int i = 0, rockets = getRocketsNumber(); i < rockets; i++) {
			// Rocket width is 170/786 of the screen; on a 1080 px screen that is 183600 / 786 =
			// 233 px.
			final int rocketWidth = (m_displayWidth * 170) / 786;
			final int rocketHeight = ImageService.getScalledHeight(m_context, R.drawable.red_1, rocketWidth);
			
			// pick one of the horizontal lanes for the rocket
			int m_lanes = 6;
			// The free width is split into six lane steps; with 1080 and 233 the step is 847 / 6 =
			// 141, so lane 6 starts at 705 and the rocket's right edge, at 938, stays on screen.
			int margin = (m_displayWidth - rocketWidth) / m_lanes;
			int field = RandomService.rand(1, m_lanes+1);
			final int leftMargin = (field-1) * margin;

			final Integer rocketThumbId = m_rockets[i];

			if (i != 0) {
				
				// Each later rocket launches a random multiple of 150 ms after the one before, so
				// timeFromStart ends as the last launch time.
				timeFromStart +=(RandomService.rand(1,4)*150);

			}
			handler.postDelayed(new Runnable() {
				public void run() {

					// A top margin equal to the screen height puts the rocket at the bottom edge,
					// below the visible area, before it is animated upward.
					final View rocket = ImageService.addImageWithWidthToLayout(R.drawable.red_1, rocketWidth,
							layout, leftMargin, m_displayHeight, 0,
							-rocketHeight, -1, null);

					rocket.setBackgroundResource(rocketThumbId);
					rocket.setTag(rocketThumbId);
					((AnimationDrawable) rocket.getBackground()).start();

					// Moving up by the screen height plus three rocket heights takes the rocket
					// fully past the top; a 1920 px screen and 300 px rocket give -2820.
					final int translation = -(m_displayHeight + rocketHeight * 3);
					// Flight time is 80 to 100 percent of 6000 ms; a random 90 gives 90 * 6000 /
					// 100 = 5400 ms.
					final long duration = (RandomService.rand(80,100) * 6000L) / 100;
					ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rocket, "translationY", 0, translation);
					objectAnimator.setDuration(duration);

					rocket.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					rocket.setDrawingCacheEnabled(true);

					objectAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							rocket.setLayerType(View.LAYER_TYPE_NONE, null);
						}
					});

					// The launch time lets a click work out how much of the flight is left.
					final Date playTime = new Date();

					final AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(objectAnimator);
					animatorSet.start();

					rocket.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The click stops the original flight and restarts from about the
							// rocket's current place. With a 5400 ms flight clicked at 2000 ms,
							// the rest of the flight takes (5400 - 2000) / 4 = 850 ms.
							animatorSet.cancel();
							m_examAudioPlayer.playRawAudioFile(getRocketSound());
							Date clickTime = new Date();
							long timeDiffInMilliseconds = (clickTime.getTime() - playTime.getTime());
							// a clicked rocket flies off four times faster
							long remainingDurationInMilliseconds = (duration - timeDiffInMilliseconds) / 4;

							int[] location = new int[] { 0, 0 };
							view.getLocationOnScreen(location);

							// The start value is worked out from the view's on-screen position, so
							// the new animation picks up near where the rocket stopped instead of
							// jumping back to the bottom.
							ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
									-(m_displayHeight - location[1] - view.getHeight()/6),
									translation);
							objectAnimator.setDuration(remainingDurationInMilliseconds);
							AnimatorSet animatorSet2 = new AnimatorSet();
							animatorSet2.play(objectAnimator);
							animatorSet2.start();
						};
					});

					// Removal is timed from launch, 100 ms after the planned flight ends, whether
					// or not the rocket was clicked.
					handler.postDelayed(new Runnable() {
						public void run() {
							MemoryManagement.removeView(rocket);
						}
					}, duration + 100);
				}

			}, timeFromStart);
		}

		// Dismiss runs four seconds after the last launch, but not if the dialog was already
		// closed or the activity is finishing.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (!m_active) return;
				
				if (m_context.isFinishing()) return;
				
				if (m_dialog != null && m_dialog.isShowing())
					m_dialog.dismiss();
			}
		}, timeFromStart + 4000);
	}

	/**
	 * The first plays (count up to 2) get 6 to 8 rockets, plays up to 5 get 9 to 10, and later
	 * plays get 9 to 13. start() registers the play before this is read.
	 */
	private int getRocketsNumber() {
		int m_rocketPlayNumber = m_applicationController.getRocketPlayNumber();
		if (m_rocketPlayNumber <= 2)
			return RandomService.rand(6,8);
		if (m_rocketPlayNumber <= 5)
			return RandomService.rand(9,10);
		else
			return RandomService.rand(9,13);
	}

	@Override
	public void onClose() {
		start();
	}

	@Override
	public void onOpen() {
	}

}
