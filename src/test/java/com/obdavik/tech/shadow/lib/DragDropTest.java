/*
 * Opens level 1, question 1 of the animals section in a fresh process and answers it with
 * GameHost's simulated finger. Dragging onto the matching shadow or tapping it finishes the
 * question, shows its success effects and then loads the next question. A wrong shadow, or a drop
 * beside the grid, leaves the question unfinished: the picture goes back, or a tapped wrong cell
 * briefly shows the wrong card.
 */
package com.obdavik.tech.shadow.lib;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.SectionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Answering a question by dragging the picture or by tapping a shadow. */
@RunWith(RobolectricTestRunner.class)
public class DragDropTest
{
	private CShadowLesson m_lesson;
	private View m_root;
	private CApplicationController m_controller;

	@Before
	public void openFirstQuestion() throws Exception
	{
		GameHost.newProcess();
		m_lesson = GameHost.openSection(SectionType.ANIMALS_WORLD).get();
		// openQuestion clicks the view whose id is level * 100 + question, here 101.
		GameHost.openQuestion(m_lesson, 1, 1);
		m_root = m_lesson.getWindow().getDecorView();
		m_controller = CApplicationController.instance(m_lesson);
	}

	@Test
	public void draggingThePictureOntoItsShadowFinishesTheQuestionAndOpensTheNext()
	{
		int picture = GameHost.imageId(GameHost.picture(m_root));
		View shadow = GameHost.rightShadow(m_root);
		GameHost.drag(m_root, GameHost.picture(m_root), shadow);

		// A right drop finishes the question, puts the picture's image on the shadow cell, takes
		// the picture off its card, starts the last ImageView's frame animation and plays one of
		// the success clips.
		assertTrue(m_controller.isOpenQuestion(SectionType.ANIMALS_WORLD, 1, 1));
		assertEquals(picture, GameHost.imageId(shadow));
		assertNull(GameHost.picture(m_root));
		assertTrue(((AnimationDrawable) GameHost.views(m_root, ImageView.class).get(GameHost.views(m_root, ImageView.class).size() - 1).getBackground()).isRunning());
		assertTrue(GameHost.playing().stream().anyMatch(java.util.List.of(R.raw.success_playful_13, R.raw.cartoon_sounds_gliss_01,
				R.raw.cartoon_sounds_gliss_02, R.raw.right_answer_39653786, R.raw.right_answer_39653787, R.raw.right_answer_39653788,
				R.raw.right_answer_39653789)::contains));
		// After 2100 ms question 2 is loaded, and its picture is that question's icon.
		GameHost.idle(2100);
		assertEquals((int) m_lesson.getQuestionIcon(1, 2), GameHost.imageId(GameHost.picture(m_root)));
	}

	@Test
	public void draggingThePictureOntoAnotherShadowOrBesideTheGridPutsItBack()
	{
		View picture = GameHost.picture(m_root);
		ViewGroup dragLayer = m_lesson.findViewById(R.id.shadow_drag_layer);
		GameHost.drag(m_root, picture, GameHost.wrongShadow(m_root));
		assertTrue(picture.isShown());
		// The drag layer is back to a single child, so the floating copy added for the drag was
		// removed again.
		assertEquals(1, dragLayer.getChildCount());

		// The board image lies outside the grid, where findDropTarget finds no cell, so the drop
		// is not accepted.
		GameHost.drag(m_root, picture, GameHost.withImage(m_root, R.drawable.questions_board_2));
		assertTrue(picture.isShown());
		assertEquals(1, dragLayer.getChildCount());
		assertFalse(m_controller.isOpenQuestion(SectionType.ANIMALS_WORLD, 1, 1));
	}

	@Test
	public void tappingItsShadowFinishesTheQuestion()
	{
		GameHost.tap(m_root, GameHost.rightShadow(m_root));

		assertTrue(m_controller.isOpenQuestion(SectionType.ANIMALS_WORLD, 1, 1));
	}

	@Test
	public void tappingAnotherShadowShowsTheWrongCardForASecond()
	{
		View shadow = GameHost.wrongShadow(m_root);
		GameHost.tap(m_root, shadow);

		// A wrong tap swaps the cell's card for card_7 and plays the incorrect clip; after 1000 ms
		// it is back to card_6.
		assertEquals(R.drawable.card_7, GameHost.backgroundId(shadow));
		assertTrue(GameHost.playing().contains(R.raw.incorrect_answer));
		assertFalse(m_controller.isOpenQuestion(SectionType.ANIMALS_WORLD, 1, 1));
		GameHost.idle(1000);
		assertEquals(R.drawable.card_6, GameHost.backgroundId(shadow));
	}

}
