package com.obdavik.tech.shadow.lib;

import android.app.Dialog;
import android.view.View;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.GiftType;
import com.obdavik.tech.utils.CApplicationController.SectionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 9 to 13: rewards between questions, stickers, prizes, the purchase, the mini-games page. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest
{
	private CShadowLesson m_lesson;
	private View m_root;

	@Before
	public void openAnimals() throws Exception
	{
		GameHost.newProcess();
		m_lesson = GameHost.openSection(SectionType.ANIMALS_WORLD).get();
		m_root = m_lesson.getWindow().getDecorView();
	}

	private int drawable(String name)
	{
		return m_lesson.getResources().getIdentifier(name, "drawable", m_lesson.getPackageName());
	}

	@Test
	public void theSeventhAnswerBringsARewardThenTheNextQuestion()
	{
		GameHost.openQuestion(m_lesson, 1, 1);
		for (int question = 1; question <= 7; question++)
		{
			assertEquals((int) m_lesson.getQuestionIcon(1, question), GameHost.imageId(GameHost.picture(m_root)));
			GameHost.tap(m_root, GameHost.rightShadow(m_root));
			GameHost.idle(2100);
		}
		// Robolectric runs a game's animations through at once, so a game may already be over.
		Dialog reward = ShadowDialog.getLatestDialog();
		assertNotNull(reward);

		// The games end by themselves; the stickers and prizes pages wait for the child to close them.
		GameHost.idle(60000);
		if (reward.isShowing())
			reward.onBackPressed();
		GameHost.idle(1000);
		assertFalse(reward.isShowing());
		assertEquals((int) m_lesson.getQuestionIcon(1, 8), GameHost.imageId(GameHost.picture(m_root)));
	}

	@Test
	public void everySeventhFinishedQuestionAndNoOtherGetsAReward()
	{
		CMultiLevelsLessonData data = new CMultiLevelsLessonData(m_lesson);
		for (int finished = 1; finished <= 14; finished++)
		{
			data.finishQuestion(1, finished % 12 + 1, 3);
			assertEquals(finished % 7 == 0, data.m_currentQuestionGifttType != GiftType.NONE);
		}
	}

	@Test
	public void stickersIconShowsTheAlbumUntilBack()
	{
		GameHost.withImage(m_root, R.drawable.str_btn).performClick();
		Dialog album = ShadowDialog.getLatestDialog();
		View page = album.getWindow().getDecorView();

		for (int sticker = 1; sticker <= 28; sticker++)
			assertEquals(0.3f, GameHost.withImage(page, drawable("kg_stc_" + sticker)).getAlpha(), 0f);
		GameHost.withImage(page, R.drawable.back).performClick();
		GameHost.idle(100);
		assertFalse(album.isShowing());
		assertNotNull(m_lesson.findViewById(101));
	}

	@Test
	public void prizesIconShowsTheSectionsPrizesAsShadowsUntilClosed()
	{
		GameHost.withImage(m_root, R.drawable.awd_icn_2).performClick();
		Dialog prizes = ShadowDialog.getLatestDialog();
		View page = prizes.getWindow().getDecorView();

		for (int prize = 1; prize <= 16; prize++)
			assertNotNull(GameHost.withImage(page, drawable("gift2_shadow_" + prize)));
		GameHost.withImage(page, R.drawable.surprise_close).performClick();
		GameHost.idle(100);
		assertFalse(prizes.isShowing());
	}

	@Test
	public void noAdsIconsPurchaseStaysUnpaid()
	{
		CApplicationController controller = CApplicationController.instance(m_lesson);
		GameHost.withImage(m_root, R.drawable.no_adds_stick).performClick();

		assertFalse(controller.isFullVersion());
		assertTrue(controller.isAdsVersion());
	}

	@Test
	public void activitiesIconOpensTheMiniGamesEachPlaysToItsEndAndBackCloses()
	{
		GameHost.openQuestion(m_lesson, 1, 1);
		GameHost.withImage(m_root, R.drawable.act_btn).performClick();
		Dialog page = ShadowDialog.getLatestDialog();
		View icons = page.getWindow().getDecorView();

		for (int game : new int[] {R.drawable.act_btn_turtle_eggs, R.drawable.act_btn_aircraft, R.drawable.act_btn_dino_eggs, R.drawable.act_btn_balloons})
		{
			GameHost.withImage(icons, game).performClick();
			Dialog played = ShadowDialog.getLatestDialog();
			assertTrue(played != page && played.isShowing());
			GameHost.idle(60000);
			assertFalse(played.isShowing());
			assertTrue(page.isShowing());
		}
		GameHost.withImage(icons, R.drawable.back).performClick();
		assertFalse(page.isShowing());
		assertNotNull(GameHost.picture(m_root));
	}
}
