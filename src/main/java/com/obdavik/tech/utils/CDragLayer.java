package com.obdavik.tech.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.obdavik.tech.shadow.lib.ILesson;
import java.util.Date;

/**
 * The frame the dragged picture moves over. While its controller drags, it takes the touch
 * events from its children and hands them on; with no controller it is a plain FrameLayout.
 */
public class CDragLayer extends FrameLayout {

	private ILesson m_lesson;
	private CDragController m_dragController;
	private FrameLayout m_dragLayout;
	private GridView m_dropGridView;
	private int m_level, m_question;
	private boolean m_questionFinished;
	// Where the last touch went down, read by the controller when a drag starts
	int m_downX, m_downY;

	public CDragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLesson(ILesson lesson) {
		m_lesson = lesson;
	}

	public void setDragController(CDragController dragController) {
		m_dragController = dragController;
	}

	public void setDragLayout(FrameLayout dragLayout) {
		m_dragLayout = dragLayout;
	}

	public void setCurrentQuestion(int level, int question) {
		m_level = level;
		m_question = question;
		m_questionFinished = false;
	}

	public void setDropGridView(GridView dropGridView) {
		m_dropGridView = dropGridView;
	}

	private boolean isDragging() {
		return m_dragController != null && m_dragController.isDragging();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			m_downX = (int) ev.getX();
			m_downY = (int) ev.getY();
		}
		if (!isDragging())
			return super.onInterceptTouchEvent(ev);

		// The event that starts the interception never reaches onTouchEvent, so it is handed on
		// here.
		return m_dragController.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isDragging())
			return super.onTouchEvent(ev);

		return m_dragController.onTouchEvent(ev);
	}

	// The place of a view inside this layer
	Rect getRectInLayer(View v) {
		int[] layer = new int[2];
		int[] view = new int[2];
		getLocationOnScreen(layer);
		v.getLocationOnScreen(view);
		Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
		r.offset(view[0] - layer[0], view[1] - layer[1]);
		return r;
	}

	// The cell of the drop grid under x, y, or null
	IDropTarget findDropTarget(int x, int y) {
		for (int i = 0; i < m_dropGridView.getChildCount(); i++) {
			View cell = m_dropGridView.getChildAt(i);
			if (getRectInLayer(cell).contains(x, y))
				return (IDropTarget) cell;
		}
		return null;
	}

	/**
	 * Takes the dropped picture off its card and finishes the question, once per question.
	 * The time given is the whole seconds since the question started.
	 */
	void removeDragView(View v) {
		m_dragLayout.removeView(v);
		if (m_questionFinished)
			return;

		m_questionFinished = true;
		int seconds = (int) ((new Date().getTime() - m_lesson.getLastQuestionStartTime().getTime()) / 1000);
		m_lesson.finishQuestion(m_level, m_question, seconds);
	}
}
