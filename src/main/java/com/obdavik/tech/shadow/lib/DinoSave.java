/*
 * Runs a timed mini-game in a full-screen dialog for one lesson question, and moves the lesson to
 * the next question once that dialog is dismissed. The constructor reads the screen size and the
 * shared audio player through the lesson's activity, so the lesson must already return a usable
 * activity at that point. start() builds a left-to-right layout with a background, sets the shadow
 * layout as content, adds the layout on top of it, shows the dialog and only then registers the
 * dismiss listener.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.utils.CApplicationController;

public class DinoSave
{
	private int m_lengthInSeconds = 18;
	Dialog m_activityDialog = null;
	RelativeLayout m_layout = null;
	
	
	Integer[] m_leftMarginRanges = new Integer[]{ 0,1,2,3,4,5,6,7,8,9,10 };
	
	int s_minEggFailDelayInSeconds = 5;
	int s_maxEggFailDelayInSeconds = 8;
	
	int m_clickedEggs = 0;
	int m_missedEggs = 0;
	private ILesson m_lesson;
	private int m_currentLevel;
	private int m_currentQuestion;
	private int m_displayWidth;
	private int m_displayHeight;
	private CExamAudioPlayer m_examAudioPlayer;
	int m_eggsToThrow;

	public DinoSave(int lengthInSeconds, ILesson lesson, int currentLevel, int currentQuestion) {
		m_lengthInSeconds = lengthInSeconds;
		m_lesson = lesson;
		m_currentLevel = currentLevel;
		m_currentQuestion = currentQuestion;
		
		DisplayService displayService = new DisplayService(Context());
		m_displayWidth = displayService.getWidth();
		m_displayHeight = displayService.getHeight();
		m_examAudioPlayer = CApplicationController.instance(Context()).m_examAudioPlayer;
		
		// The egg count is the game length minus the shortest fail delay; the default 18 seconds
		// gives 18 - 5 = 13, and any length under 5 gives a negative count.
		m_eggsToThrow = m_lengthInSeconds - s_minEggFailDelayInSeconds;
	}
	

	/**
	 * Every use of the activity goes through the lesson, so the dialog and services always share
	 * the lesson's current activity.
	 */
	private Activity Context() {
		return m_lesson.getContext();
	}
	

	public void start()
	{
		m_activityDialog = new Dialog(Context(),
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		
        new AnalyticsLogger(m_lesson.getContext()).logEvent("dino_eggs_start");
		
		m_layout = new RelativeLayout(Context());
		m_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				m_displayWidth, m_displayHeight);
		m_layout.setBackgroundResource(R.drawable.background);
		RandomService.shuffle(m_leftMarginRanges); 
		AddDino();
		ThrowStones();
		m_activityDialog.setContentView(R.layout.shadow);
		m_activityDialog.addContentView(m_layout, layoutParams);
 
		m_activityDialog.show();
		m_activityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                OnDialogDismiss();
            }
        });
	}

	/**
	 * The null check plus clearing the field before calling loadQuestion means a repeated dismiss
	 * callback does nothing and the next question loads once. It asks for question
	 * m_currentQuestion + 1 with the intro and leave-to-next flags both set.
	 */
	private void OnDialogDismiss() {
		if (m_activityDialog != null)
		{
			m_activityDialog = null;
			m_lesson.loadQuestion(m_currentLevel, m_currentQuestion + 1, true, true);
		}
	}
	
	private void AddDino()
	{
	}
	
	private void ThrowStones()
	{
	}
}
