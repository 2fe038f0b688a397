package com.obdavik.tech.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;

/**
 * Runs one drag at a time: a CDragView copy of the picture follows the finger over the drag
 * layer, and the cells of the layer's drop grid are told when it passes over them or is dropped.
 */
public class CDragController {

	public static final int DRAG_ACTION_MOVE = 0;

	private Context m_context;
	private CDragLayer m_dragLayer;
	private HashMap<Integer, Integer> m_dropMap;
	private int m_dropBackgroundImageId = -1;

	// The drag in progress; the picture's translation is the finger's place less the offsets
	private boolean m_dragging = false;
	private View m_originView;
	private IDragSource m_dragSource;
	private Object m_dragInfo;
	private CDragView m_dragView;
	private IDropTarget m_lastTarget;
	// Where the finger is inside the picture
	private int m_xOffset, m_yOffset;

	public CDragController(Context context) {
		m_context = context;
	}

	public void setDragListener(CDragLayer dragLayer) {
		m_dragLayer = dragLayer;
	}

	boolean isDragging() {
		return m_dragging;
	}

	public void startDrag(View v, IDragSource source, Object dragInfo, int dragAction) {
		if (m_dragging || !source.allowDrag())
			return;

		m_dragging = true;
		m_originView = v;
		m_dragSource = source;
		m_dragInfo = dragInfo;
		Rect r = m_dragLayer.getRectInLayer(v);
		m_xOffset = m_dragLayer.m_downX - r.left;
		m_yOffset = m_dragLayer.m_downY - r.top;

		m_dragView = new CDragView(m_context);
		m_dragView.setBackground(v.getBackground().getConstantState().newDrawable());
		m_dragLayer.addView(m_dragView, new FrameLayout.LayoutParams(r.width(), r.height()));
		m_dragView.setTranslationX(r.left);
		m_dragView.setTranslationY(r.top);

		// The picture keeps a fill-after alpha animation, which would draw it even while
		// invisible, so it is cleared first.
		v.clearAnimation();
		v.setVisibility(View.INVISIBLE);
	}

	// Gets the layer's events while a drag is on; x and y are in the layer's coordinates.
	boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			onMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			drop(x, y);
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelDrag();
			break;
		}
		return true;
	}

	private void onMove(int x, int y) {
		m_dragView.setTranslationX(x - m_xOffset);
		m_dragView.setTranslationY(y - m_yOffset);

		IDropTarget target = m_dragLayer.findDropTarget(x, y);
		if (target != m_lastTarget) {
			if (m_lastTarget != null)
				m_lastTarget.onDragExit(m_dragSource, x, y, m_xOffset, m_yOffset, m_dragView, m_dragInfo);
			if (target != null)
				target.onDragEnter(m_dragSource, x, y, m_xOffset, m_yOffset, m_dragView, m_dragInfo);
			m_lastTarget = target;
		}
		if (target != null)
			target.onDragOver(m_dragSource, x, y, m_xOffset, m_yOffset, m_dragView, m_dragInfo);
	}

	private void drop(int x, int y) {
		onMove(x, y);
		IDropTarget target = m_lastTarget;
		boolean success = target != null
				&& target.acceptDrop(m_dragSource, x, y, m_xOffset, m_yOffset, m_dragView, m_dragInfo);

		// Ending the drag first tells the cell the picture left it, then the drop follows.
		cancelDrag();
		if (success)
			target.onDrop(m_dragSource, x, y, m_xOffset, m_yOffset, m_dragView, m_dragInfo);
		m_dragSource.onDropCompleted((View) target, success);
	}

	/**
	 * Ends a drag without a drop: the floating picture goes and the picked up view shows again.
	 */
	public void cancelDrag() {
		if (!m_dragging)
			return;

		m_dragging = false;
		if (m_lastTarget != null)
			m_lastTarget.onDragExit(m_dragSource, (int) m_dragView.getTranslationX() + m_xOffset,
					(int) m_dragView.getTranslationY() + m_yOffset, m_xOffset, m_yOffset, m_dragView, m_dragInfo);
		m_lastTarget = null;
		m_dragLayer.removeView(m_dragView);
		m_originView.setVisibility(View.VISIBLE);
	}

	/**
	 * Takes a dropped picture off its card; the layer then finishes the question.
	 */
	public void removeDragView(View v) {
		m_dragLayer.removeDragView(v);
	}

	public void setDropMap(HashMap<Integer, Integer> dropMap) {
		m_dropMap = dropMap;
	}

	// -1 when viewId has no drop id
	public int getDropId(int viewId) {
		Integer dropId = m_dropMap.get(viewId);
		return dropId == null ? -1 : dropId;
	}

	public void setDropBackgroundImageId(int imageId) {
		m_dropBackgroundImageId = imageId;
	}

	public int getDropBackgroundImageId() {
		return m_dropBackgroundImageId;
	}

	// No result thumbs are given, so the cell shows the picture's own image.
	public int getDropResultTumbId(int backgroundId) {
		return -1;
	}
}
