/*
 * Covers what happens around the questions of the animals-world section: the reward after every
 * seventh finished question, the stickers and prizes pages, the no-ads purchase, and the
 * mini-games and how they end. Each test opens the section fresh and keeps the lesson and its root
 * view in fields, which the helpers search by drawable. Robolectric's idle runs animations to the
 * end at once. So the airplane and balloon test seeds RandomService's static Random through
 * reflection and steps the looper one task at a time, which lets it look at the games in the
 * middle of play.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.GiftType;
import com.obdavik.tech.utils.CApplicationController.SectionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Rewards between questions, stickers, prizes, the purchase, the mini-games page. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest
{
	/**
	 * The lesson opened before each test, and its window's decor view, from which every GameHost
	 * search starts.
	 */
	private CShadowLesson m_lesson;
	private View m_root;

	@Before
	public void openAnimals() throws Exception
	{
		GameHost.newProcess();
		m_lesson = GameHost.openSection(SectionType.ANIMALS_WORLD).get();
		m_root = m_lesson.getWindow().getDecorView();
	}

	/**
	 * Looks up a drawable id by resource name in the lesson's package; getIdentifier returns 0 for
	 * an unknown name, and a lookup by 0 would then fail.
	 */
	private int drawable(String name)
	{
		return m_lesson.getResources().getIdentifier(name, "drawable", m_lesson.getPackageName());
	}

	@Test
	public void theSeventhAnswerBringsARewardThenTheNextQuestion()
	{
		GameHost.openQuestion(m_lesson, 1, 1);
		// Each of the seven rounds checks that question n of level 1 is shown, taps its right
		// shadow, and waits 2.1 s before the next one.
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
		// Back is pressed only when the dialog is still showing; either way, the eighth question
		// must appear next.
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
			// finished % 12 + 1 gives questions 2 to 12 and then 1, 2, 3, so question numbers
			// repeat. The reward must therefore follow the count of finished questions, not the
			// question number: finished 7 is question 8 and finished 14 is question 3, and both
			// are rewarded, while every other count leaves the gift type NONE.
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

		// In a fresh process, all 28 stickers are drawn at exactly 0.3 alpha; the delta is zero.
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

		// In a fresh process, all 16 prizes are shown as their shadow drawables.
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
		// The billing stub answers every purchase with onFail at once, so after the tap the
		// controller still reports the ads version, not the full one.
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

		// The four games are opened in turn from the same page. Each must open its own dialog,
		// close by itself within 60 s of idling, and leave the page showing.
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

	@Test
	public void theBackKeyLeavesTheMiniGamesPageAsItsBackIconDoes()
	{
		GameHost.openQuestion(m_lesson, 1, 1);
		boolean[] told = {false};
		// told records whether the page's close callback ran; the back key must both close the
		// page and call it.
		new ActivitiesPage(m_lesson, () -> told[0] = true).Show();
		Dialog page = ShadowDialog.getLatestDialog();

		page.onBackPressed();
		GameHost.idle(100);
		assertFalse(page.isShowing());
		assertTrue(told[0]);
	}

	/** The games' dice, thrown the same way on every run. */
	private static void seed(long seed) throws Exception
	{
		// s_random is a private static field, so it is reached by reflection and read with a null
		// target; reseeding it makes the games draw the same sequence on every run.
		Field dice = RandomService.class.getDeclaredField("s_random");
		dice.setAccessible(true);
		((Random) dice.get(null)).setSeed(seed);
	}

	/** Runs the main looper one step at a time; Robolectric's idle runs animations through whole. */
	private static void runUntil(BooleanSupplier done)
	{
		// Checks done before each task and stops as soon as it holds; it never returns if done
		// never becomes true.
		while (!done.getAsBoolean())
			ShadowLooper.runMainLooperOneTask();
	}

	/** The game's pictures of these drawables that are still on its page. */
	private static List<ImageView> pictures(Dialog game, List<Integer> drawables)
	{
		// Keeps only the ImageViews under the game's window whose drawable is in the given list.
		List<ImageView> found = GameHost.views(game.getWindow().getDecorView(), ImageView.class);
		found.removeIf(view -> !drawables.contains(GameHost.imageId(view)));
		return found;
	}

	@Test
	public void theAirplaneAndBalloonGamesDecideOnlyOnceEverythingHasComeDownOrUp() throws Exception
	{
		GameHost.openQuestion(m_lesson, 1, 1);
		CApplicationController controller = CApplicationController.instance(m_lesson);
		// With these dice no falling item meets the resting plane.
		seed(143);
		// Calling onClose is what brings up the game's dialog here.
		new AirplaneFire(m_lesson, m_lesson).onClose();
		Dialog airplane = ShadowDialog.getLatestDialog();
		// Steps until the airplane level reaches 1 or the dialog closes; the assert that follows
		// rules out the second way out.
		runUntil(() -> controller.getActivityCurrentLevel(GiftType.AIRPLANE) == 1 || !airplane.isShowing());
		assertEquals(1, controller.getActivityCurrentLevel(GiftType.AIRPLANE));
		// Every falling item still on the page must be at or below its parent's bottom edge at the
		// moment the level is decided.
		for (ImageView item : pictures(airplane, List.of(R.drawable.drop_item1, R.drawable.drop_item2, R.drawable.drop_item3,
				R.drawable.drop_item4, R.drawable.drop_item5, R.drawable.drop_item6, R.drawable.drop_item7)))
			assertTrue(item.getY() >= ((View) item.getParent()).getHeight());
		// Lets the airplane game finish before the balloons start from the same seed.
		GameHost.idle(60000);

		seed(143);
		new Balloons(m_lesson, m_lesson).onClose();
		Dialog balloons = ShadowDialog.getLatestDialog();
		// The balloon game's outcome is heard as applause or fail_1; at that moment every balloon
		// must be fully above the top edge, meaning y plus height is at most 0.
		runUntil(() -> GameHost.playing().contains(R.raw.applause) || GameHost.playing().contains(R.raw.fail_1));
		for (ImageView balloon : pictures(balloons, List.of(R.drawable.bln_1, R.drawable.bln_2, R.drawable.bln_3, R.drawable.bln_4,
				R.drawable.bln_5, R.drawable.bln_6, R.drawable.bln_7, R.drawable.bln_8, R.drawable.bln_9, R.drawable.bln_10)))
			assertTrue(balloon.getY() + balloon.getHeight() <= 0);
	}

	@Test
	public void turtleEggsEndByThemselvesAfterTheQuestionWasLeft()
	{
		GameHost.openQuestion(m_lesson, 1, 1);
		GameHost.withImage(m_root, R.drawable.back).performClick();
		GameHost.idle(1000);

		// The question was left with back before this starts, yet the turtle eggs must still close
		// by themselves within 60 s.
		new TurtleEggs(m_lesson, m_lesson).onClose();
		Dialog eggs = ShadowDialog.getLatestDialog();
		GameHost.idle(60000);
		assertFalse(eggs.isShowing());
	}
}
