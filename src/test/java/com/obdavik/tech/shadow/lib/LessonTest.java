/*
 * Drives CShadowLesson through GameHost, each test in a fresh process. It covers the levels page
 * with one horizontally paged grid per level, a question with its shuffled shadows and sound
 * button, and leaving and finishing questions, levels and the lesson. It also checks
 * language-dependent ABC content, music that pauses with the activity, and recreation from saved
 * state. Views are found by fixed ids: 20 + level for a level's page and level * 100 + question
 * for a question icon. Scroll checks idle and then draw a frame, because scroll animations only
 * move on when frames are drawn.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.SectionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The levels page, a question, leaving it, finishing, language, music, recreation. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest
{
	@Before
	public void newProcess() throws Exception
	{
		GameHost.newProcess();
	}

	private static int levelGrids(View root)
	{
		// Each level is one GridView, so while the levels page shows, the count of GridViews is
		// the number of levels.
		return GameHost.views(root, GridView.class).size();
	}

	private static int pageOffset(CShadowLesson lesson, int level)
	{
		// The scroll position at which a level's page is shown, measured from level 1's page; if
		// level 2's page starts 800 px to the right, a scrollX of 800 means level 2 is showing.
		return lesson.findViewById(20 + level).getLeft() - lesson.findViewById(21).getLeft();
	}

	/** A finger across the page from one question icon to another, and the frames of the scroll after it. */
	private static int swipe(CShadowLesson lesson, int fromIcon, int toIcon)
	{
		View root = lesson.getWindow().getDecorView();
		// The finger goes down on one icon and lifts on another; idling and drawing a frame let
		// the paging scroll settle before scrollX is read.
		GameHost.drag(root, lesson.findViewById(fromIcon), lesson.findViewById(toIcon));
		GameHost.idle(1000);
		GameHost.frame(root);
		return GameHost.views(root, HorizontalScrollView.class).get(0).getScrollX();
	}

	@Test
	public void levelsPageShowsThreeLevelsOfTwelveSwipesWithinThemAndLeaves()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.ANIMALS_WORLD).get();
		View root = lesson.getWindow().getDecorView();

		assertEquals(3, levelGrids(root));
		for (int question = 1; question <= 12; question++)
			assertEquals(R.drawable.transparent_card_20, GameHost.backgroundId(lesson.findViewById(300 + question)));
		// Swiping one way from the first page leaves the scroll at 0, and swiping the other way
		// lands exactly on level 2's page, not in between.
		assertEquals(0, swipe(lesson, 104, 106));
		assertEquals(pageOffset(lesson, 2), swipe(lesson, 106, 104));
		// From level 2 a swipe moves past level 2's offset to the end; the same swipe on level 3
		// stays there, and swiping back returns to level 2.
		int last = swipe(lesson, 206, 204);
		assertTrue(last > pageOffset(lesson, 2));
		assertEquals(last, swipe(lesson, 306, 304));
		assertEquals(pageOffset(lesson, 2), swipe(lesson, 304, 306));
		View level2 = lesson.findViewById(22);
		// The offset puts the tap midway in the gap between the two pages: level 2's centre less
		// half of its width plus the gap lands at its left edge less half the gap. The page must
		// not move.
		GameHost.tap(root, level2, -(level2.getWidth() + level2.getLeft() - lesson.findViewById(21).getRight()) / 2);
		GameHost.idle(1000);
		GameHost.frame(root);
		assertEquals(pageOffset(lesson, 2), GameHost.views(root, HorizontalScrollView.class).get(0).getScrollX());

		// The back icon on the levels page finishes the activity.
		GameHost.withImage(root, R.drawable.back).performClick();
		GameHost.idle(200);
		assertTrue(lesson.isFinishing());
	}

	@Test
	public void finishedQuestionsShowOpen()
	{
		// The question is finished before the lesson opens: its icon 205 has no card background,
		// while its neighbour 206 keeps the transparent card.
		GameHost.controller().finishQuestion(SectionType.ANIMALS_WORLD, 2, 5, 3);
		CShadowLesson lesson = GameHost.openSection(SectionType.ANIMALS_WORLD).get();

		assertNull(lesson.findViewById(205).getBackground());
		assertEquals(R.drawable.transparent_card_20, GameHost.backgroundId(lesson.findViewById(206)));
	}

	@Test
	public void questionShowsThePictureFourShuffledShadowsAndPlaysItsClips()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.ANIMALS_WORLD).get();
		GameHost.openQuestion(lesson, 1, 1);
		View root = lesson.getWindow().getDecorView();

		assertEquals(R.drawable.anml_1, GameHost.imageId(GameHost.picture(root)));
		GridView shadows = GameHost.shadows(root);
		assertEquals(4, shadows.getChildCount());
		// The adapter's correct position points at the same cell that rightShadow finds by the
		// picture's drop id.
		assertEquals(GameHost.rightShadow(root), shadows.getChildAt(((CShadowQuestion) shadows.getAdapter()).getCorrectAnswerPosition()));
		assertEquals(R.drawable.anml_2, GameHost.imageId(GameHost.rightShadow(root)));
		View sound = GameHost.withImage(root, R.drawable.sound_off);
		// The sound icon turns to sound_on only once the question's opening delay and first clip
		// have passed.
		GameHost.idle(200 + 900);
		assertEquals(R.drawable.sound_on, GameHost.imageId(sound));

		// Two quick clicks still start a single lion clip (the first playing player is left out of
		// the check). The animal's own sound follows 600 ms later, and the icon stays off until
		// about 950 ms after the clicks.
		sound.performClick();
		sound.performClick();
		assertEquals(R.drawable.sound_off, GameHost.imageId(sound));
		assertEquals(java.util.List.of(R.raw.lion), GameHost.playing().subList(1, GameHost.playing().size()));
		GameHost.idle(600);
		assertTrue(GameHost.playing().contains(R.raw.lion_sound));
		GameHost.idle(250);
		assertEquals(R.drawable.sound_off, GameHost.imageId(sound));
		GameHost.idle(100);
		assertEquals(R.drawable.sound_on, GameHost.imageId(sound));
	}

	@Test
	public void exitIconGoesBackToTheLevelsPageOfTheQuestionAndStaysThere()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.DINO).get();
		GameHost.openQuestion(lesson, 2, 3);
		View root = lesson.getWindow().getDecorView();
		GameHost.tap(root, GameHost.rightShadow(root));
		GameHost.withImage(root, R.drawable.back).performClick();
		// The answered question was on level 2, so after leaving, the levels page opens scrolled
		// to level 2's page.
		GameHost.idle(2100);

		assertNull(GameHost.shadows(root));
		assertEquals(3, levelGrids(root));
		HorizontalScrollView pages = GameHost.views(root, HorizontalScrollView.class).get(0);
		assertEquals(pageOffset(lesson, 2), pages.getScrollX());
	}

	private static void answer(CShadowLesson lesson, int level, int question)
	{
		GameHost.openQuestion(lesson, level, question);
		View root = lesson.getWindow().getDecorView();
		// Tapping the matching shadow answers the question, as in DragDropTest.
		GameHost.tap(root, GameHost.rightShadow(root));
	}

	/** Every question of the section finished but one, through the game's own controller. */
	private static void finishAllBut(SectionType section, int level, int question)
	{
		CApplicationController controller = GameHost.controller();
		// Records 35 of the 36 questions (three levels of twelve) through the controller before
		// the lesson opens.
		for (int l = 1; l <= 3; l++)
			for (int q = 1; q <= 12; q++)
				if (l != level || q != question)
					controller.finishQuestion(section, l, q, 3);
	}

	@Test
	public void afterALevelsTwelfthQuestionTheNextLevelsPageOpens()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.FRUITS_VEG).get();
		// With nothing else finished, answering a level's twelfth question returns to the levels
		// page on the next level after 2100 ms.
		answer(lesson, 1, 12);
		GameHost.idle(2100);

		View root = lesson.getWindow().getDecorView();
		assertNull(GameHost.shadows(root));
		HorizontalScrollView pages = GameHost.views(root, HorizontalScrollView.class).get(0);
		assertEquals(pageOffset(lesson, 2), pages.getScrollX());
	}

	@Test
	public void finishingEveryQuestionOnAnEarlierLevelOpensTheNextLevelWithThePurchasePopup()
	{
		// Finishing the last open question of level 1 moves to level 2's page and shows a popup
		// with the buy_full image. Every opened question then counts as finished, yet the lesson
		// does not.
		finishAllBut(SectionType.TRANSPORT, 1, 4);
		CShadowLesson lesson = GameHost.openSection(SectionType.TRANSPORT).get();
		answer(lesson, 1, 4);
		GameHost.idle(500);

		View root = lesson.getWindow().getDecorView();
		assertEquals(pageOffset(lesson, 2), GameHost.views(root, HorizontalScrollView.class).get(0).getScrollX());
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		assertNotNull(GameHost.withImage(popup.getWindow().getDecorView(), R.drawable.buy_full));
		CApplicationController controller = CApplicationController.instance(lesson);
		assertTrue(controller.areAllOpenedQuestionsFinished(SectionType.TRANSPORT));
		assertFalse(controller.isLessonFinished(SectionType.TRANSPORT));
		assertFalse(controller.isOpenQuestion(SectionType.TRANSPORT, 2, 7));

		// The ads_free button starts a market details intent and closes the popup.
		GameHost.withImage(popup.getWindow().getDecorView(), R.drawable.ads_free).performClick();
		assertEquals("market://details?id=obdavik.tech.shadow.ads", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertFalse(popup.isShowing());
	}

	@Test
	public void finishingTheLastLevelFinishesTheLessonWithApplause()
	{
		// Answering the last question of level 3 finishes the lesson and the activity, and
		// applause plays within 1000 ms.
		finishAllBut(SectionType.KIDS_IN_MOTION, 3, 12);
		CShadowLesson lesson = GameHost.openSection(SectionType.KIDS_IN_MOTION).get();
		answer(lesson, 3, 12);

		assertTrue(CApplicationController.instance(lesson).isLessonFinished(SectionType.KIDS_IN_MOTION));
		assertTrue(lesson.isFinishing());
		GameHost.idle(1000);
		assertTrue(GameHost.playing().contains(R.raw.applause));
	}

	@Test
	public void abcInEnglishHasThreeLevels()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.ABC_MATH).get();

		assertEquals(3, levelGrids(lesson.getWindow().getDecorView()));
		// In English the ABC section has three levels, and question icon 102 shows abnm_3.
		assertEquals(R.drawable.abnm_3, GameHost.imageId(lesson.findViewById(102)));
	}

	/** Opens the question of the picture, taps its sound button, returns the clips playing and goes back. */
	private static List<Integer> clipsOf(CShadowLesson lesson, int picture)
	{
		View root = lesson.getWindow().getDecorView();
		// Looks the picture up through getQuestionIcon on every level, opens its question, waits
		// for sound_on, taps it and records the playing clips. It then goes back so the next call
		// starts on the levels page, and returns an empty list when no question shows the picture.
		for (int level = 1; level <= levelGrids(root); level++)
			for (int question = 1; question <= 12; question++)
				if (lesson.getQuestionIcon(level, question) == picture)
				{
					GameHost.openQuestion(lesson, level, question);
					GameHost.idle(1100);
					GameHost.withImage(root, R.drawable.sound_on).performClick();
					List<Integer> clips = GameHost.playing();
					GameHost.withImage(root, R.drawable.back).performClick();
					GameHost.idle(1000);
					return clips;
				}
		return List.of();
	}

	@Test
	@Config(qualifiers = "pl")
	public void abcInPolishHasFourLevelsOfItsOwnLettersAndTheirSounds()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.ABC_MATH).get();

		// In Polish the ABC section has a fourth level and its own letter images.
		assertEquals(4, levelGrids(lesson.getWindow().getDecorView()));
		assertEquals(R.drawable.abnm_97_pl, GameHost.imageId(lesson.findViewById(102)));
		assertTrue(clipsOf(lesson, R.drawable.abnm_97_pl).contains(R.raw.a_));
		assertTrue(clipsOf(lesson, R.drawable.abnm_45).contains(R.raw.w));
	}

	@Test
	@Config(qualifiers = "tr")
	public void abcInTurkishSpeaksItsExtraLetters()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.ABC_MATH).get();

		assertTrue(clipsOf(lesson, R.drawable.abnm_5_1).contains(R.raw.c1));
		assertTrue(clipsOf(lesson, R.drawable.abnm_43).contains(R.raw.v));
	}

	@Test
	public void abcInRussianTurkishAndArabicHasFourLevels() throws Exception
	{
		for (String language : new String[] {"ru", "tr", "ar"})
		{
			// After each change of qualifiers, newProcess clears the singletons so no state from
			// the previous language carries over.
			RuntimeEnvironment.setQualifiers(language);
			GameHost.newProcess();
			CShadowLesson lesson = GameHost.openSection(SectionType.ABC_MATH).get();
			assertEquals(language, 4, levelGrids(lesson.getWindow().getDecorView()));
		}
	}

	@Test
	@Config(qualifiers = "ar")
	public void abcInArabicSpeaksItsNumbers()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.ABC_MATH).get();

		assertTrue(clipsOf(lesson, R.drawable.abnm_77).contains(R.raw.twelve));
	}

	@Test
	@Config(qualifiers = "de")
	public void fruitWordsFallBackWhereTheLanguageLacksThem()
	{
		CShadowLesson lesson = GameHost.openSection(SectionType.FRUITS_VEG).get();

		// In German the fruit clips are still found where the language has none of its own.
		assertTrue(clipsOf(lesson, R.drawable.frg_5).contains(R.raw.blackberry));
		assertTrue(clipsOf(lesson, R.drawable.frg_39).contains(R.raw.gourd));
	}

	@Test
	public void musicPlaysWhileTheLessonShowsAndPausesWithIt()
	{
		ActivityController<CShadowLesson> lesson = GameHost.openSection(SectionType.ANIMALS_WORLD);
		// Music plays once the lesson is set up, stops on pause and starts again on resume.
		assertTrue(GameHost.playing().contains(R.raw.music));

		lesson.pause();
		assertFalse(GameHost.playing().contains(R.raw.music));
		lesson.resume();
		assertTrue(GameHost.playing().contains(R.raw.music));
	}

	@Test
	public void aLessonRecreatedInANewProcessShowsTheSameSection()
	{
		ActivityController<CShadowLesson> lesson = GameHost.openSection(SectionType.DINO);
		Bundle saved = new Bundle();
		lesson.saveInstanceState(saved).pause().stop().destroy();
		// The static section is overwritten before the lesson is recreated without an Intent, so
		// showing DINO again proves the section comes from the saved Bundle.
		CMultiLevelsLessonData.setCurrentSectionType(SectionType.ADS_ICON);
		CShadowLesson recreated = Robolectric.buildActivity(CShadowLesson.class).setup(saved).get();
		GameHost.idle(1000);

		assertEquals(SectionType.DINO, recreated.getType());
		assertEquals(R.drawable.din_23, GameHost.imageId(recreated.findViewById(101)));
	}
}
