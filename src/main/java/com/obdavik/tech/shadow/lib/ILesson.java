/*
 * Sets out what a lesson screen offers to the mini-games and dialogs it starts: its host activity,
 * its complexity level, loading, finishing and exiting questions and levels, the icons for each
 * question, and its exit and finishing state.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.utils.CApplicationController;

import java.util.Date;

public interface ILesson
{
	Activity getContext();

	int getComplexityLevel();

	/**
	 * DinoSave calls this with the next question number and both flags true after its dialog
	 * closes.
	 */
	void loadQuestion(final int currentLevel, final int currentQuestion, boolean runIntro, final boolean loadNextAfterLeaving);
	
	void setIconView(int currentLevel, int currentQuestion, ImageView questionIconImageView);

	void finishQuestion(final int currentQuestion, final int DialogFlowID, final int reveivedReward);

	void handleExitQuestion(final int currentQuestion);
	
	Integer getQuestionIcon(final int level, final int question);

	boolean isNewQuestion(int currentLevel, int currentQuestion);

	void loadLevelsPage(final int animationDuration, final boolean removeLastPage);

	void finishLevel(final int currentLevel);

	void addPrisesButton(RelativeLayout mainLayout);

	boolean isExiting();

	boolean isFinishing();

	void setComplexityLevel(final int i);

	void exit();

	void purchaseFullVersion();

	Date getLastQuestionStartTime();

	CApplicationController.SectionType getType();
}
