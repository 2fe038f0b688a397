/*
 * An image view that takes both roles in a drag-and-drop exchange run by a CDragController. As a
 * source it can be dragged only while m_enableDrag is set. As a target it takes a drop only while
 * m_acceptDrop is set and the source's drop id equals its own view id. On a successful drop the
 * source turns dragging off, asks the controller to remove its drag view, and paints the target
 * with the controller's drop background and a result image chosen from the source's recorded
 * background resource. The controller must be set before getDropId is called or a drop completes.
 */
package com.obdavik.tech.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.obdavik.tech.general.utils.ImageService;

public class CDragableImageView extends ImageView implements IDragSource, IDropTarget{

	/**
	 * Other code sets this to let the view take a drop; onDrop clears it. While it is false the
	 * view ignores drag enter and exit and refuses every drop.
	 */
	public boolean m_acceptDrop = false;
	/**
	 * Gates dragging from this view and its click and long-click handling; onDropCompleted clears
	 * it after a successful drop.
	 */
	public boolean m_enableDrag = false;
	/**
	 * Holds the resource last passed to setBackgroundResource(Integer) and stays null until then.
	 * getResultThumbIdResource and getThumbIdResource unbox it, so calling either before it is set
	 * throws.
	 */
	private Integer m_backGroundResource;		
	public CDragController m_dragController;	

	public CDragableImageView(Context context) {
		super(context);
	}

	public CDragableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CDragableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean allowDrag() {
		return m_enableDrag;
	}

	@Override
	public void onDropCompleted(View target, boolean success) {
		if (success){			
			m_enableDrag = false;			
			m_dragController.removeDragView(this);
			// The target must be a CDragableImageView, or this cast throws.
			CDragableImageView dragableImageView = ((CDragableImageView)target);
			dragableImageView.setImageDrawable(null);
			
			if (m_dragController.getDropBackgroundImageId() != -1){
				dragableImageView.setBackgroundResource(m_dragController.getDropBackgroundImageId());
			}			
			
			Drawable d = getResources().getDrawable(getResultThumbIdResource());
			dragableImageView.setImageDrawable(d);
		}
	}

	@Override
	public void onDrop(IDragSource source, int x, int y, int xOffset, int yOffset,
			CDragView dragView, Object dragInfo) {
		// Clearing the flag first means a target accepts at most one drop until the flag is set
		// again.
		m_acceptDrop = false;
		dragView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_bright));
	}

	@Override
	public void onDragEnter(IDragSource source, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
		if (!m_acceptDrop)
			return;

		setAlpha((float)0.9);
	}

	@Override
	public void onDragExit(IDragSource source, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
		if (!m_acceptDrop)
			return;
		
		setAlpha(1);

	}
	
	@Override
	public void setAlpha(float iMedialFactor){
		// A zero-length animation held with fill-after changes only how the view is drawn; the
		// view's alpha property itself is not changed.
		AlphaAnimation anim = new AlphaAnimation (iMedialFactor, iMedialFactor) ;
		anim.setDuration(0) ;
		anim.setFillAfter(true) ;
		this.startAnimation(anim) ;
	}
	
	public void fade(float from, float to, int duration, int repitition){
		Animation anim = new AlphaAnimation (from, to) ;
		anim.setDuration(duration) ;
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(repitition);
		anim.setRepeatMode(Animation.REVERSE);
		this.startAnimation(anim) ;
	}
	
	@Override
	public void onDragOver(IDragSource source, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {	
	}

	@Override
	public boolean acceptDrop(IDragSource source, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
		if (!m_acceptDrop)
			return false;
		
		// A drop matches only when the id the controller maps from the source's own id equals this
		// target's id.
		if (source.getDropId() == getId())
			return true;
		
		return false;
	}
	
	@Override
	public boolean performClick(){
		// While dragging is off, clicks and long clicks are swallowed and report not handled.
		if (m_enableDrag)
			return super.performClick();
		else
			return false;
	}
	
	@Override
	public boolean performLongClick(){
		if (m_enableDrag)
			return super.performLongClick();
		else
			return false;
	}

	@Override
	public void setDragController(CDragController dragController) {
		m_dragController = dragController;
	}
	
	public void setDropId(int iId){
		super.setId(iId);
	}
	
	@Override
	public int getDropId(){
		return m_dragController.getDropId(getId());
	}
	
	public int getResultThumbIdResource(){
		// A result of -1 means the controller has no result image for this background, so the
		// background itself is shown.
		int iResultId = m_dragController.getDropResultTumbId(this.m_backGroundResource);
		if (iResultId == -1)
			return m_backGroundResource;
		else
			return iResultId;
	}
	
	public void setBackgroundResource(Integer iResourceId){
		ImageService.setBackground(this, iResourceId);
		m_backGroundResource = iResourceId;
	}
	
	@Override 
	public int getThumbIdResource(){
		return m_backGroundResource;
	}

	public Rect estimateDropLocation(IDragSource source, int x, int y,
			int xOffset, int yOffset, CDragView dragView, Object dragInfo,
			Rect recycle) {
		return null;
	}
}
