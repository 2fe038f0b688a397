/*
 * Runs a full-screen egg-catching game on top of a lesson, starting when onClose is called. start
 * builds the dialog, and ThrowEggs posts one egg per second. Each egg falls for five to eight
 * seconds and is either tapped, which sends a dino flying across the screen, or breaks when its
 * time runs out. Taps and misses are counted, and once their sum reaches m_eggsToThrow,
 * EndActivity plays applause or a fail sound and dismisses the dialog. The dismiss listener clears
 * m_dialog, which makes pending ThrowEgg and BreakeEgg calls return early, and notifies the finish
 * listener.
 */
package com.obdavik.tech.shadow.lib;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Runs a dino eggs game alongside the current lesson.
 */
public class DinoEggs implements FullPageAdListener
{
	private ILesson m_lesson;
	private int m_lengthInSeconds = 18;
	private int m_displayWidth, m_displayHeight;

	Dialog m_dialog = null;
	RelativeLayout m_layout = null;
	/**
	 * Eleven column slots, 0 to 10, shuffled once per game; egg i uses slot i modulo 11, so the
	 * first eleven eggs land in distinct columns.
	 */
	Integer[] m_leftMarginRanges = {
			0,
			1,
			2,
			3, 
			4,
			5,
			6,
			7, 
			8,
			9,
			10
	};
	
	/**
	 * Range of an egg's fall time in seconds; the minimum is also subtracted from the game length
	 * to get the egg count.
	 */
	int s_minEggFailDelayInSeconds = 5;
	int s_maxEggFailDelayInSeconds = 8;	
	/**
	 * Scoring counters; Done compares their sum with m_eggsToThrow.
	 */
	int m_clickedEggs = 0;
	int m_missedEggs = 0;
	private OnActivityFinishListener m_activityFinishListener;
	private CExamAudioPlayer m_examAudioPlayer;
	private CApplicationController m_appController;
	private AnalyticsLogger m_flurryLogger;
	int m_eggsToThrow;
	private boolean m_active;
	
	// The ctor
	public DinoEggs(int lengthInSeconds, ILesson lesson, OnActivityFinishListener listener)
	{
		m_lengthInSeconds = lengthInSeconds;
		m_lesson = lesson;
		m_activityFinishListener = listener;
		DisplayService dispService = new DisplayService(Context());
		m_displayWidth = dispService.getWidth();
		m_displayHeight = dispService.getHeight();
		
		m_appController = CApplicationController.instance(Context());
		m_examAudioPlayer = m_appController.m_examAudioPlayer;		
		m_flurryLogger = new AnalyticsLogger(Context());		
		// One egg per second for the length minus five: 18 seconds gives 13 eggs, launched at 0
		// through 12 s. A length of five or less gives no eggs, so nothing ever reaches
		// EndActivity.
		m_eggsToThrow = m_lengthInSeconds - s_minEggFailDelayInSeconds;
	}

	/**
	 * Returns the lesson's activity on each call; it serves as the Context for display, audio,
	 * analytics and views.
	 */
	private Activity Context()
	{
		return m_lesson.getContext();
	}		
	
	private void start()
	{
		// m_active turns true here and false on dismiss or in EndActivity; EndActivity refuses to
		// run while it is false.
		m_dialog = new Dialog(Context(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ViewService.SetFullPage(m_dialog);
		m_active = true;
		
		m_flurryLogger.logEvent("activity", "dino_eggs", "started");
		m_flurryLogger.logEvent("dino_eggs_start");
		
		m_layout = new RelativeLayout(Context());
		m_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		
		ViewGroup.LayoutParams layoutParmas = new ViewGroup.LayoutParams(m_displayWidth, m_displayHeight);
		m_layout.setBackgroundResource(R.drawable.background);

		// Shuffle
		RandomService.shuffle(m_leftMarginRanges);
		// Eggs are scheduled before the dialog is shown; even the zero-delay first egg runs only
		// after start returns, by which time the layout is in the dialog.
		ThrowEggs();
		
		m_dialog.setContentView(R.layout.shadow); 
		m_dialog.addContentView(m_layout, layoutParmas);				
		m_dialog.show();
		
		m_dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialogInterface)
			{
				m_active = false;
				OnDialogDismiss();
			}
		});
	}

	private void ThrowEggs()
	{
		for (int i = 0; i < m_eggsToThrow; ++i)
		{
			final int index = i;
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{					
					ThrowEgg(index);
				}					
			}, 1000 * i);
		}
	}
	
	private int GetFallingEggWidth()
	{
		return m_displayWidth / 4;
	}
	
	protected void ThrowEgg(int index)
	{
		if (m_dialog == null)
		{
			return;
		}
		
		int width = GetFallingEggWidth();
		int topMargin = -width;
		// The egg starts one egg width above the top and stops at 80 percent of the display
		// height; the translation covers both, e.g. 1536 + 270 = 1806 px on a 1920 px screen with
		// 270 px eggs.
		int bottomMargin = (m_displayHeight * 8) / 10;
		int maxLeftMargin = m_displayWidth - width;
		int denom = m_leftMarginRanges.length;
		// The slot value over 11 scales the widest allowed margin: with 810 px of room, slot 10
		// gives 736 px and slot 0 gives 0, so no egg reaches the right edge.
		int leftMargin = (m_leftMarginRanges[index % denom] * maxLeftMargin) / m_leftMarginRanges.length;

		final ImageView egg = ImageService.addImageWithWidthToLayout(R.drawable.egg_down, width, m_layout, leftMargin, topMargin, 0, 0, -1, null);
		// Tag 1 marks a falling egg and 2 a tapped one; the miss check below and the click
		// listener read this tag.
		egg.setTag(1);
		// Animate without view flipper
		int fail_delay = (RandomService.rand(s_minEggFailDelayInSeconds, s_maxEggFailDelayInSeconds) * 1000);
		ObjectAnimator anim = ObjectAnimator.ofFloat(egg, "translationY", 0, bottomMargin - topMargin);		
		long egg_flight_time = fail_delay;
		anim.setDuration(egg_flight_time);						
		
		AnimatorSet egg_animation = new AnimatorSet();
		egg_animation.play(anim);
		egg_animation.start();
		
		// Give the egg an on click listener
		egg.setOnClickListener(OnEggClickListener(egg_animation));
		
		// Keep track of whether the egg was fed to a Dino or not
		egg.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Only an egg still tagged 1 counts as missed; a tapped egg has been retagged 2
				// and is skipped.
				if ((int)egg.getTag() ==1)
				{
					m_missedEggs++;
					BreakeEgg(egg);
				}									
			}
		}, egg_flight_time);		
	}

	private int GetBrokenEggWidth()
	{
		// The broken egg is 400/256 of the falling width: 270 px becomes 421 px.
		return (GetFallingEggWidth() * 400) / 256; 
	}

	// Someone missed the egg and it falls on the floor
	protected void BreakeEgg(ImageView egg)
	{
		if (m_dialog == null)
		{
			return;
		}
		
		// Centres the broken image on the egg: at 421 vs 270 px it starts 75 px left of and above
		// the egg, and the right and bottom margins fill the rest of the screen.
		int left_margin = (int)egg.getX() - (GetBrokenEggWidth() - egg.getWidth()) / 2;
		int right_margin = m_displayWidth - GetBrokenEggWidth() - left_margin;
		
		int top_margin = (int)egg.getY() - (GetBrokenEggWidth() - egg.getHeight()) / 2;
		int bottom_margin = m_displayHeight - GetBrokenEggWidth() - top_margin;			
		
		MemoryManagement.removeView(egg);
		
		final ImageView egg_broken = ImageService.addImageWithWidthToLayout(R.drawable.egg_broken, GetBrokenEggWidth(), m_layout, left_margin, top_margin, right_margin, bottom_margin, -1, null);
		// The cast requires the broken-egg image's background to be an AnimationDrawable.
		final AnimationDrawable anim = ((AnimationDrawable) egg_broken.getBackground());
		anim.start();		
		m_examAudioPlayer.playRawAudioFile(R.raw.turtle_egg_missed);
		
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				anim.stop();
				// Both this miss path and the tap path check Done after their 1000 ms animation,
				// so whichever path settles the last egg ends the game.
				if (Done())
				{
					EndActivity();					
				}

				MemoryManagement.removeView(egg_broken);
			}				
		}, 1000);					
		
	}
	
	// Get the animation resource that goes hand in hand with the dino image, wings flapping and wings spread moving right depending on whether or not
	// the passed image view is moving to the right or the left.
	private int GetFlyingDinoAnimation(ImageView dino, boolean moving_right)
	{
		int anim = -1;
		// Three equal bands of 1 to 300 pick one of three dinos, each with a left and a right
		// flying animation.
		int rand = RandomService.rand(1, 300);
		if (rand <= 100)
		{
			anim = moving_right ? R.drawable.dino1_fly_right : R.drawable.dino1_fly_left;
		}
		else if (rand <= 200)
		{
			anim = moving_right ? R.drawable.dino2_fly_right : R.drawable.dino2_fly_left;
		}
		else
		{
			anim = moving_right ? R.drawable.dino3_fly_right : R.drawable.dino3_fly_left;
		}
		
		return anim;
	}

	// Returns true when all eggs are either missed and broken or successfully fed
	boolean Done()
	{
		// Exact equality, so each egg has to be counted once, either as a miss or as a tap.
		return m_clickedEggs + m_missedEggs == m_eggsToThrow;
	}
	
	private View.OnClickListener OnEggClickListener(final AnimatorSet aniSet)	
	{
		return new View.OnClickListener()
		{						
			@Override
			public void onClick(View v)
			{
				// Tag 2 means the egg was already tapped, so repeated taps are ignored.
				if ((int) v.getTag() == 2)
				{
					// Was clicked previously...
					return;
				}
				
				m_clickedEggs++;				
				final ImageView egg = (ImageView)v;
				// This egg has been fed to a dino, so turn its falling animation off.
				egg.setTag(2); 
				// Cancelling the fall leaves the egg where it was tapped, and the retag makes the
				// pending miss check skip it.
				aniSet.cancel();
				egg.setBackgroundResource(R.drawable.egg_clicked);
				final AnimationDrawable anim = ((AnimationDrawable) egg.getBackground());
				anim.start();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						anim.stop();
						if (Done())
						{
							EndActivity();					
						}
						
						MemoryManagement.removeView(egg);
					}				
				}, 1000);
				
				// Determine wheather or not the dino should move on to the left or the right depending on where the egg sits
				boolean moving_right = egg.getX() <= (m_displayWidth / 2);
				
				// Get the animation we need and make it into a dino
				int dino_anim = GetFlyingDinoAnimation(egg, moving_right);
				ImageView dino = ImageService.addImageWithWidthToLayout(dino_anim, GetFallingEggWidth(), m_layout, (int)egg.getX(), (int)egg.getY(), 0, 0, -1, null);
				AnimationDrawable dino_anim2 = (AnimationDrawable)dino.getBackground();
				dino_anim2.start();
				
				// The dino flies one full screen width in 3000 ms, and the handler below removes
				// it after the same 3000 ms.
				ObjectAnimator anim2 = ObjectAnimator.ofFloat(dino, "translationX", 0, moving_right ? m_displayWidth : -m_displayWidth);
				int fly_time = 3000;
				anim2.setDuration(fly_time);				
				AnimatorSet flying_dino = new AnimatorSet();
				flying_dino.play(anim2);
				flying_dino.start();
				
				PlayDinoSound(dino_anim);
				
				final ImageView dino1 = dino;				
				final AnimatorSet dino_aniSet = flying_dino;
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						dino_aniSet.cancel();
						MemoryManagement.removeView(dino1);
					}					
				}, fly_time);				
			}
		};		
	}
	
	private void PlayDinoSound(int resource)
	{
		// GetDinoSound returns -1 when no sound matches, and then nothing plays.
		int raw_audio_file = GetDinoSound(resource);
		if (raw_audio_file != -1)
		{
			m_examAudioPlayer.playRawAudioFile(raw_audio_file);
		}
	}
	
	protected Integer GetDinoSound(int resource)
	{
		// Only dino 1 flying left, dino 2 flying right and dino 3 flying right have a sound; every
		// other animation gets -1.
		if (resource == R.drawable.dino1_fly_left)
		{
			return R.raw.fly_dino_1;
		}
		else if (resource == R.drawable.dino2_fly_right)
		{
			return R.raw.fly_dino_2;
		}
		else if (resource == R.drawable.dino3_fly_right)
		{
			return R.raw.fly_dino_3;
		}
		
		return -1;
	}

	protected void EndActivity()
	{
		if (!m_active || m_dialog == null || m_lesson.isFinishing() || !m_dialog.isShowing())
		{
			return;
		}
		
		// Clearing m_active first makes a second EndActivity call, from the other path that
		// reaches Done, stop at the guard.
		m_active = false;
		// Play applause or a failure sound based on the users performance
		if (m_clickedEggs >= m_missedEggs)
		{
			m_flurryLogger.logEvent("activity", "dino_eggs", "passed");
			m_examAudioPlayer.playApplause();
		}
		else
		{
			m_flurryLogger.logEvent("activity", "dino_eggs", "failed");
			m_examAudioPlayer.playRawAudioFile(R.raw.fail_1);
		}		

		// Dismisses after 3500 ms; the dismiss listener then nulls m_dialog and notifies the
		// finish listener.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (m_dialog != null)
				{
					m_dialog.dismiss();
				}									
			}				
		}, 3500);
	}
	
	private void OnDialogDismiss()
	{
		// Nulling the dialog stops ThrowEgg and BreakeEgg for any eggs still scheduled.
		m_dialog = null;
		m_activityFinishListener.finishActivity();				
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
