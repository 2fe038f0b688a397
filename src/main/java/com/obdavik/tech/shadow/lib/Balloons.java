/*
 * Runs a full-screen balloon-popping game on top of a lesson, starting when onClose is called.
 * start shuffles ten balloon drawables and posts each one on a Handler at a growing delay. Each
 * balloon rises from below the screen to above it, and a tap pops it, updates the counters and may
 * show stars. A timer posted after the last launch calls endActivity, which picks applause or a
 * fail sound from the counters and dismisses the dialog two seconds later. The dismiss listener
 * then clears m_active and notifies the finish listener.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CViewAnimationService;

import java.util.Date;

public class Balloons implements FullPageAdListener
{
	private Activity m_context;
	private ILesson m_lesson;
	private Dialog m_dialog;
	private CExamAudioPlayer m_examAudioPlayer;

	/**
	 * One drawable per balloon; start shuffles this array in place, so the launch order changes
	 * each run, and its length sets how many balloons fly.
	 */
	Integer[] m_balloons = {
			R.drawable.bln_1,
			R.drawable.bln_2,
			R.drawable.bln_3,
			R.drawable.bln_4,
			R.drawable.bln_5,
			R.drawable.bln_6,
			R.drawable.bln_7, 
			R.drawable.bln_8, 
			R.drawable.bln_9,
			R.drawable.bln_10

	};

	private int m_displayWidth;

	private int m_displayHeight;
	/**
	 * Scoring starts with every balloon counted as missed; each tap moves one from
	 * m_missedBalloons to m_clickedBalloons, so the two add up to ten.
	 */
	private int m_clickedBalloons;
	private int m_missedBalloons;

	/**
	 * True from start until the dialog is dismissed; endActivity and its delayed dismiss check it,
	 * so a late timer does nothing.
	 */
	protected boolean m_active;
	private OnActivityFinishListener m_activityFinishListener;
	private AnalyticsLogger m_analyticsLogger;
	private CApplicationController m_applicationController;
	private Date m_currentQuestionStartTime;

	public Balloons(ILesson lesson, OnActivityFinishListener listener)
	{
		m_lesson = lesson;
		m_activityFinishListener = listener;
		m_context = m_lesson.getContext();
		m_analyticsLogger = new AnalyticsLogger(m_context);
		m_currentQuestionStartTime = m_lesson.getLastQuestionStartTime();
		DisplayService dispService = new DisplayService(m_context);
		m_displayWidth = dispService.getWidth();
		m_displayHeight = dispService.getHeight();
		m_applicationController = CApplicationController.instance(m_context);
		m_examAudioPlayer = m_applicationController.m_examAudioPlayer;
		m_missedBalloons = m_balloons.length;
		m_clickedBalloons = 0;		
	}

	/**
	 * Builds the game dialog and schedules every balloon; the end timer is posted after the loop
	 * so that it uses the final launch delay.
	 */
	private void start()
	{
		m_analyticsLogger.logEvent("activity", "balloons", "started");
		m_active = true;
		m_dialog = new Dialog(m_context, R.style.NoTitleDialog);
		ViewService.SetFullPage(m_dialog);

		final RelativeLayout layout = new RelativeLayout(m_context);
		layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		
		ViewGroup.LayoutParams layoutParmas = new ViewGroup.LayoutParams(m_displayWidth, m_displayHeight);
		layout.setBackgroundResource(R.drawable.sections_bg);
		layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		
		// Shuffle the balloons...
		RandomService.shuffle(m_balloons);		
		
		// The first balloon launches at 300 ms and each later one adds a random multiple of 150
		// ms; a draw of 3 adds 450 ms, so the second balloon would start at 750 ms.
		long delay = 300;		
		for (int i = 0; i < m_balloons.length; ++i)
		{
			// Randomize the size of a balloon...
			int rand = RandomService.rand(8, 12);
			// Balloon width is the draw over 32 of the screen width: on a 1080 px display a draw
			// of 8 gives 270 px and 12 gives 405 px; leftMargin keeps the whole balloon inside the
			// screen.
			final int balHeight =  ((rand * m_displayWidth) / 32);			
			final int leftMargin = RandomService.rand(0, m_displayWidth - balHeight);
			final Integer balThumbId = m_balloons[i];
			
			if (i != 0)
				delay += RandomService.rand(2, 5) * 150;
			
			int balNumber = i;
			new Handler().postDelayed(new Runnable()
			{								
				@Override
				public void run()
				{
					// The balloon starts at the bottom edge, off screen, and is moved from there
					// by translation only.
					int topMargin = m_displayHeight;
					int bottomMargin = balHeight * -1;
					final ImageView balloon = ImageService.addImageWithWidthToLayout(balThumbId, 
							balHeight, layout, leftMargin, topMargin, 0, bottomMargin, 0, null);
					for (int i = balNumber - 1; i >= 0; --i)
					{
					}						
					// Moving up by screen height plus balloon height carries it fully past the
					// top: 1920 + 270 gives -2190.
					int translationBy = -(m_displayHeight + balHeight);
					// Randomly promote this balloon to a special one that can be caught for points
					boolean sprintballoon = isSprintballoon();
					// Flight time is the draw taken as a percent of 6000 ms, e.g. 90 gives 5400
					// ms; a sprint balloon keeps 70 to 80 percent of that, so 5400 at 75 becomes
					// 4050 ms and it rises faster.
					long balloonFlightTime = (RandomService.rand(80, 100) * 6000) / 100;
					if (sprintballoon)
					{
						// Make this a sprint balloon with lower hangtime
						balloonFlightTime = (balloonFlightTime * RandomService.rand(70, 80)) / 100;
					}
					// Hardware layer while animating; the end listener sets it back to none to
					// release the layer.
					balloon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					balloon.setDrawingCacheEnabled(true);
					
					ObjectAnimator anim = ObjectAnimator.ofFloat(balloon, "translationY", 0, translationBy);
					anim.setDuration(balloonFlightTime);
					anim.addListener(new AnimatorListenerAdapter()
					{
						@Override
						public void onAnimationEnd(Animator animator)
						{
							balloon.setLayerType(View.LAYER_TYPE_NONE, null);
						}
					});
					AnimatorSet balloonAnimation = new AnimatorSet();
					balloonAnimation.play(anim);
					balloonAnimation.start();
					
					// Set the on click listener...
					balloon.setOnClickListener(new View.OnClickListener()
					{						
						@Override
						public void onClick(View v)
						{							
							// This is the only place the score changes, one balloon per tap.
							m_missedBalloons--;
							m_clickedBalloons++;
							// Play a bubble pop sound
							m_examAudioPlayer.playRawAudioFile(R.raw.balloon_pop);
							
							// If this is a sprintballoon, flash in some stars.
							if (sprintballoon)
							{
								// Get the balloons current location on the screen and use this as the starting point
								// for the stars.
								int [] balloonScreenLocation = new int[2];
								balloon.getLocationOnScreen(balloonScreenLocation);
								AddStarsFeedback(balloonScreenLocation, balloon.getWidth(), layout);
							}
							
							// Get rid of it as quickly as you can
							balloon.setVisibility(View.INVISIBLE);
							layout.removeView(balloon);
							// The rising animation is cancelled after the view is removed, so it
							// stops updating a detached view.
							balloonAnimation.cancel();
						}
					});						
				}
			}, delay);
		}						

		// The shadow layout goes in first and the balloon layout is added over it at full display
		// size; the window is only slightly dimmed (0.1) and has a transparent background.
		m_dialog.setContentView(R.layout.shadow);
		WindowManager.LayoutParams params = m_dialog.getWindow().getAttributes();
        params.dimAmount = 0.1f;
        m_dialog.getWindow().setAttributes(params);
        m_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		m_dialog.addContentView(layout, layoutParmas);				
		m_dialog.show();
		
		// End the activity once the last balloon's longest flight (6000 ms) is over
		new Handler().postDelayed(new Runnable()
		{						
			@Override
			public void run()
			{
				// Skips ending when the host activity is finishing or the dialog is already gone,
				// e.g. dismissed before the timer fired.
				if (!m_context.isFinishing() && m_dialog != null && m_dialog.isShowing())
				{
					endActivity();
				}				
			}
		}, delay + (6000));
		
		// Make sure to set the layer type back to none to free up memory when we are done.
		m_dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialogInterface)
			{
				// Runs on every dismissal, whether from endActivity or from the user.
				m_active = false;
				m_activityFinishListener.finishActivity();
				m_analyticsLogger.logEvent("activity", "balloons", "finished");
				layout.setLayerType(View.LAYER_TYPE_NONE, null);
			}
		});
	}

	boolean isSprintballoon()
	{
		// Sprint when a draw from rand(1, 100) is below 15.
		return RandomService.rand(1, 100) < 15;
	}
	
	/**
	 * Maps the star count to a drawable: 1 and 2 pick one and two stars, and any other value picks
	 * three stars.
	 */
	Integer GetStarsFeedbackThumbId(int rand)
	{
		if (rand == 1) return R.drawable.one_star;
		else if (rand == 2) return R.drawable.two_star;
		else return R.drawable.three_star;
	}

	public void AddStarsFeedback(int[] balloonScreenLocation, int width, RelativeLayout layout)
	{
		// Screen coordinates of the popped balloon are used directly as left and top margins,
		// which places the stars where the balloon was.
		int posX = balloonScreenLocation[0];
		int posY = balloonScreenLocation[1];
		Log.i("", "add stars to view at: posX = " + posX + "; posY = " + posY);
		
		// Pick a random number between 1 and 3 and show an image with this many stars
		int numStars = RandomService.rand(1, 3);
		// The stars image gets the balloon's width, so it matches the popped balloon; both the
		// move and the fade are given 1200 as their duration argument.
		ImageView starsFeedback = ImageService.addImageWithWidthToLayout(GetStarsFeedbackThumbId(numStars) , width, layout, posX, posY, 0, 0, -1, null);
		
		// Translate it based on the width of the image
		CViewAnimationService.move(starsFeedback, 0, 0, 0, -width, 1200, 0, null);
		
		// Fade it
		CViewAnimationService.fade(starsFeedback, 1, 0, 1200, 0, 0);
	}
	
	protected void endActivity()
	{
		// Returns without doing anything if the game was already ended, or if the lesson or the
		// dialog has gone away.
		if (!m_active || m_lesson.isFinishing() || m_dialog == null || !m_dialog.isShowing())
		{
			return;
		}		

		// Play applause or a failure sound based on the users performance
		if (m_clickedBalloons >= m_missedBalloons)
		{
			m_analyticsLogger.logEvent("activity", "balloons", "passed");
			m_examAudioPlayer.playApplause();
		}
		else
		{
			m_analyticsLogger.logEvent("activity", "balloons", "failed");
			m_examAudioPlayer.playRawAudioFile(R.raw.fail_1);
		}		

		// Waits 2000 ms so the sound can play before the dismiss; nulling m_dialog afterwards
		// makes a repeated end request return early.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (m_dialog != null && m_active)
				{
					m_dialog.dismiss();
					m_dialog = null;
				}									
			}				
		}, 2000);		
	}

	@Override
	public void onOpen() 
	{
		
	}	

	@Override
	public void onClose() 
	{
		// The game starts only from here; onOpen does nothing.
		start();		
	}    
}
