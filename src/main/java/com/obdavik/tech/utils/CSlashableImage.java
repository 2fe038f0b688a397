/*
 * A full-size image that reacts to a touch drag, or slash, longer than a minimum distance on
 * either axis. It then moves behind its siblings, swaps its background for a frame animation,
 * plays a cut sound and removes itself from the layout 1.5 seconds later. onTouch records the
 * start at the down event, or at the first move if none was recorded, and runs the slash check on
 * release. The audio player and an animation resource must be supplied through their setters
 * before a slash happens. The gesture-detector callbacks are present but report nothing handled.
 */
package com.obdavik.tech.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.MemoryManagement;
import com.obdavik.tech.shadow.lib.R;

public class CSlashableImage extends ImageView implements GestureDetector.OnGestureListener, View.OnTouchListener{

	/**
	 * Minimum travel in raw screen pixels along either axis, compared with a strict greater-than;
	 * the width/height constructor raises it to 100.
	 */
	private int     SWIPE_MIN_DISTANCE = 70;
	private int     scrollTo = 0;
	private float   startScrollX = 0;     // X coordinate where the slash started
	private float   endScrollX;          // X coordinate where the slash ended
	private float   startScrollY = 0;
	private float   endScrollY;
	private boolean start = true;
	private int     itemWidth = 0;             
	private boolean flingDisable = true;
	private CExamAudioPlayer audioPlayer = null;
	/**
	 * Must name an AnimationDrawable before a slash, because endSlash casts the new background to
	 * one.
	 */
	Integer animationResource = 0;
	private static final int SWIPE_THRESHOLD_VELOCITY = 70;
	
	private GestureDetector gestureDetector;

	public CSlashableImage(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		gestureDetector = new GestureDetector(context, this);
		super.setOnTouchListener(this);
    }
	
	public CSlashableImage(Context context, int width, int height) {
		this(context);
		SWIPE_MIN_DISTANCE = 100;
		Log.i("", "CSlashableImage was created; width = " + width + ", height =" + height);		
	}
	
	public void setAudioPlayer(CExamAudioPlayer audioPlayer){
		this.audioPlayer = audioPlayer;
	}
	
	public void setAnimationResource(Integer resourceAnimation){
		this.animationResource = resourceAnimation;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
	   // Note we always pass the event to the detector.
	   if (gestureDetector.onTouchEvent(event)) {
	    	return true;
	   }
	   Boolean consumed = gestureDetector.onTouchEvent(event);
	   // Raw screen coordinates are used, so the distance does not change as the view is reordered
	   // or animated.
	   int hPos = (int)event.getRawX();
	   int vPos = (int)event.getRawY();
        switch (event.getAction()) {
           case MotionEvent.ACTION_DOWN:
               startScrollX = hPos;
               startScrollY = vPos;
               break;
           case MotionEvent.ACTION_MOVE:
               // Take the first move as the start if no start position was recorded
               if (startScrollX == 0){
                   startScrollX = hPos;
                   startScrollY = vPos;
               }
               break;
           case MotionEvent.ACTION_UP:
               endScrollX = hPos;
               endScrollY = vPos;
            
               endSlash();
               consumed = true;
           }
        return consumed;
	}	
	
	// Plays the cut animation and sound and removes the view if the drag was long enough
	private void endSlash(){
		boolean slashX = false, slashY = false;
		   // For example, with the default of 70, a press at x=200 released at x=290 travels 90
		   // and counts as a slash. With 100 it does not, unless y moved more than 100.
		   if (Math.abs(endScrollX - startScrollX) > SWIPE_MIN_DISTANCE){
               Log.i("", "slashX was detected");
               slashX = true;
           }
		   if (Math.abs(endScrollY - startScrollY) > SWIPE_MIN_DISTANCE){
               Log.i("", "slashY was detected");
               slashY = true;
           }
		   
           if (slashX || slashY){
        	   CSlashableImage slashableImage = this;
        	   // From here on the view is drawn beneath its siblings while its animation plays.
        	   moveToBack(this);
        	   
        	   setBackgroundResource(animationResource);
        	   
        	   AnimationDrawable frameAnimation = (AnimationDrawable) getBackground();
        	   frameAnimation.start();        	   
        	   
        	   // audioPlayer must have been set with setAudioPlayer before any slash.
        	   audioPlayer.playRawAudioFile(R.raw.fruit_cut);        	   
        	   // The handler posts to the calling thread's looper, which is the UI thread for
        	   // touch events; the view is removed after 1.5 seconds.
        	   new Handler().postDelayed(new Runnable() {   			
   				@Override
   				public void run() {
   					MemoryManagement.removeView(slashableImage);   					
   				}
        	   }, 1500);
           }		   
	}
	
	private void moveToBack(View current_view)
	{
	    if(current_view != null)
	    {
	        ViewGroup vg = (ViewGroup)(current_view.getParent());
	        if(vg == null)
	            return;
	        if(vg != null)
	        {
	            // For example, with children [A,B,this,D], index 2 means two moves: [B,this,D,A]
	            // and then [this,D,A,B], which leaves this view at index 0, drawn first.
	            int iChildCount = vg.indexOfChild(current_view);
	            // Each child brought to the front leaves index 0 to the next one before this view.
	            for(int i = 0; i < iChildCount; i++)
	            {
	                if(vg.getChildAt(0) != null)
	                    vg.bringChildToFront((vg.getChildAt(0)));
	            }
	        }
   
	    }   
	}
		
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// flingDisable starts true and nothing here changes it, so this returns false.
		if (flingDisable)
			return false;
		
		if (e1 != null && e2 != null){
			boolean bSuccess = false;
			if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				bSuccess = true;
			
			if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
				bSuccess = true;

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
     
}
