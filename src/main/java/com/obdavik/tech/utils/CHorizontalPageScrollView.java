package com.obdavik.tech.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Pages are itemWidth pixels wide, and activeItem is a 0-based index from 0 to maxItem-1.
 */
public class CHorizontalPageScrollView extends HorizontalScrollView implements GestureDetector.OnGestureListener, View.OnTouchListener{

	private int     scrollTo = 0;                  // Resource scroll "position" X coordinate
	private int     maxItem = 0;         
	private int   	activeItem = 0;                  // active page in scrollview
	private float   currentScrollX;               // X coordinate where the drag ended
	private float   prevScrollX = 0;          // X coordinate where the drag started
	private boolean start = true;
	private int     itemWidth = 0;             
	private boolean flingDisable = true;
	private static final int SWIPE_MIN_DISTANCE = 300;
	private static final int SWIPE_THRESHOLD_VELOCITY = 300;
	
	private IPageScrollListener m_pageScrollListener;
	private GestureDetector gestureDetector;

	public CHorizontalPageScrollView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * Only this constructor creates the gesture detector and installs the touch listener. A view
	 * built with the one-argument form does no paging.
	 */
	public CHorizontalPageScrollView(Context context, IPageScrollListener pageScrollListener, int maxItem, int nChildDimension) {
		this(context);
		this.maxItem = maxItem;
		this.itemWidth = nChildDimension;
		gestureDetector = new GestureDetector(context, this);
		m_pageScrollListener = pageScrollListener;
		super.setOnTouchListener(this);
	}
	
	public boolean onTouch(View view, MotionEvent event) {
	   // Note we always pass the event to the detector.
	   if (gestureDetector.onTouchEvent(event)) {
	        return true;
	    }
	    Boolean consumed = gestureDetector.onTouchEvent(event);
	    // Raw screen X is used so the measured drag does not shift while the view itself scrolls.
	    int hPos = (int)event.getRawX();    
        switch (event.getAction()) {
           case MotionEvent.ACTION_MOVE:
               // Remember where the drag started
               if (start){
                   prevScrollX = hPos;
                   start = false;
               }
               break;
           case MotionEvent.ACTION_UP:
               // A tap without a move starts and ends here, so it keeps the page
               if (start)
                   prevScrollX = hPos;
               // Reset the start flag for starting the scrolling detection
               start = true;
               // assignment latest touch position to current scroll position
               currentScrollX = hPos;
               // Dragged to the left: go to the next page
               if ((prevScrollX-currentScrollX) > 0.0f){
            	   if (this.activeItem >= this.maxItem-1)
            		   return false;
            	   this.activeItem++;
               }
               else if ((prevScrollX-currentScrollX)< 0.0f) {
            	   if (this.activeItem <= 0)
            		   return false;
            	   this.activeItem--;
               } 
               // scrollToPage takes a 1-based page number, hence the +1. For example, activeItem 2
               // becomes page 3 and scrolls to x = 2 * itemWidth.
               scrollToPage(this.activeItem + 1);
               return true;
        }
        return consumed;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// flingDisable is never cleared in this class, so flings never change pages.
		if (flingDisable)
			return false;
		
		if (e1 != null && e2 != null){
			boolean bSuccess = true;
			// A fling must travel more than 300 px and move faster than 300 px/s.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				if (this.activeItem < this.maxItem-1)
					this.activeItem++;				
			} 
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
			{
				if (this.activeItem>0)
					this.activeItem--;				
			}
			else
				bSuccess = false;

			smoothScrollTo(0, scrollTo = this.activeItem*itemWidth);
			return bSuccess;
		}
		else
			return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

    // Page numbers start at 1
    public void scrollToPage(int activeItem){
    	 if (activeItem > this.maxItem)
    		 return;
    	
    	
    	 // The listener is told before scrolling starts. It is only set by the four-argument
    	 // constructor.
    	 m_pageScrollListener.startScrollToPage(activeItem);
         this.activeItem = (activeItem-1);
         // scrollTo is kept so onLayout can restore the position. With page 3 and itemWidth 400,
         // that is x 800.
         smoothScrollTo(scrollTo = this.activeItem* itemWidth, 0); 
     }
     
     @Override
     protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
       super.onLayout(changed, left, top, right, bottom);
       smoothScrollTo(scrollTo, 0);    // keep the active page in view after layout
     }
}
