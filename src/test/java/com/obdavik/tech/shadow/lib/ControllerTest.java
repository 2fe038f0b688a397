/*
 * Checks CApplicationController's bookkeeping in a fresh process for each test. It covers level
 * and training progress that only moves forward, per-question finished state that lasts until
 * closed, a question-load count that makes an ad due, and the thresholds of finished questions at
 * which sharing is offered.
 */
package com.obdavik.tech.shadow.lib;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.SectionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The controller's rules: progress, finished questions, the ad countdown, sharing. */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest
{
	private CApplicationController m_controller;

	@Before
	public void newProcess() throws Exception
	{
		// The static singletons are cleared first, so each test gets a new controller and no state
		// from earlier tests.
		GameHost.newProcess();
		m_controller = GameHost.controller();
	}

	@Test
	public void progressOnlyMovesForward()
	{
		assertTrue(m_controller.isOpenLevel(SectionType.DINO, 1));
		assertFalse(m_controller.isOpenLevel(SectionType.DINO, 2));
		// Level 3 is finished before level 1, and level 4 still ends up open: a lower finish never
		// moves progress back, and other sections stay untouched.
		m_controller.finishLevel(SectionType.DINO, 3);
		m_controller.finishLevel(SectionType.DINO, 1);
		assertTrue(m_controller.isOpenLevel(SectionType.DINO, 4));
		assertFalse(m_controller.isOpenLevel(SectionType.DINO, 5));
		assertFalse(m_controller.isOpenLevel(SectionType.ANIMALS_WORLD, 2));

		// Training inside level 2 follows the same rule, while training on level 5 stays closed
		// because that level is not open.
		m_controller.finishTraining(SectionType.DINO, 2, 2);
		m_controller.finishTraining(SectionType.DINO, 2, 1);
		assertTrue(m_controller.isOpenTraining(SectionType.DINO, 2, 3));
		assertFalse(m_controller.isOpenTraining(SectionType.DINO, 2, 4));
		assertFalse(m_controller.isOpenTraining(SectionType.DINO, 5, 1));
	}

	@Test
	public void aQuestionStaysFinishedUntilItIsClosed()
	{
		m_controller.finishQuestion(SectionType.FRUITS_VEG, 2, 5, 3);
		assertTrue(m_controller.isOpenQuestion(SectionType.FRUITS_VEG, 2, 5));
		assertFalse(m_controller.isOpenQuestion(SectionType.FRUITS_VEG, 2, 6));
		assertFalse(m_controller.isOpenQuestion(SectionType.TRANSPORT, 2, 5));

		m_controller.closeQuestion(SectionType.FRUITS_VEG, 2, 5);
		assertFalse(m_controller.isOpenQuestion(SectionType.FRUITS_VEG, 2, 5));
	}

	@Test
	public void anAdIsDueAfterFiveQuestionLoadsAndFiveMoreAfterItShows()
	{
		// In each of the two rounds, four loads leave no ad due and two more make one due;
		// registerAdShow clears it, and the second round shows the count starting again.
		for (int round = 1; round <= 2; round++)
		{
			for (int load = 1; load <= 4; load++)
			{
				m_controller.registerQuestionLoadForAdShow();
				assertFalse(m_controller.needToShowAd());
			}
			m_controller.registerQuestionLoadForAdShow();
			m_controller.registerQuestionLoadForAdShow();
			assertTrue(m_controller.needToShowAd());
			m_controller.registerAdShow();
			assertFalse(m_controller.needToShowAd());
		}
	}

	@Test
	public void sharingIsOfferedAfter24_72_120_And168PlayedQuestionsThenNeverAgain()
	{
		// played counts finished questions across all thresholds: at each threshold sharing is not
		// yet offered, one more finish offers it, and registering it turns the offer off until the
		// next threshold.
		int played = 0;
		for (int after : new int[] {24, 72, 120, 168})
		{
			for (; played < after; played++)
				m_controller.finishQuestion(SectionType.DINO, 1, 1, 3);
			assertFalse(m_controller.showSharePopUp());
			m_controller.finishQuestion(SectionType.DINO, 1, 1, 3);
			played++;
			assertTrue(m_controller.showSharePopUp());
			m_controller.registerSharePopUp();
			assertFalse(m_controller.showSharePopUp());
		}
		// Past the last threshold, going on to 250 finished questions still offers nothing.
		for (; played < 250; played++)
			m_controller.finishQuestion(SectionType.DINO, 1, 1, 3);
		assertFalse(m_controller.showSharePopUp());
	}
}
