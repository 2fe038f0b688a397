/*
 * Starts ready-made animations on views: a fixed alpha, a repeating fade, a timed cycle of three
 * image resources, a centred scale and a translation. Every helper except setAlpha is static. fade
 * and move return the running animation so callers can stop it or listen to it.
 */
package com.obdavik.tech.utils;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class CViewAnimationService {
	
	/**
	 * A zero-length, fill-after view animation changes only how the view is drawn; the view's
	 * alpha property stays as it was.
	 */
	public void setAlpha(View view, float iMedialFactor){
		AlphaAnimation anim = new AlphaAnimation (iMedialFactor, iMedialFactor) ;
		anim.setDuration(0) ;
		anim.setFillAfter(true) ;
		view.startAnimation(anim) ;
	}	
	
	public static ObjectAnimator fade(View view, float from, float to, long duration, int repeatCount, int iStartDelay){
		// Unlike setAlpha, this animates the real alpha property. REVERSE makes each repeat run
		// back toward the start value, and the returned animator lets the caller cancel an endless
		// fade.
		ObjectAnimator ret = ObjectAnimator.ofFloat(view, "alpha", from, to);
		ret.setStartDelay(iStartDelay);
		ret.setRepeatCount(repeatCount);  //when -1 --> infinite
		ret.setRepeatMode(ObjectAnimator.REVERSE);
		ret.setDuration(duration);
		ret.start();
		return ret;
	}	
	
	public static void replaceImageSource(final ImageView imageView,
											final Integer thumbId,
											 				final Integer thumbId1,
											 				final Integer thumbId2, 											 				
											 				final int duration,
											 				final int repetition){		
		// Each round shows the three images for duration ms each, then recurses with the order
		// reversed and the count one lower. So 2 rounds of A, B, C show A B C C B A. A count of
		// zero stops at once, and a negative count keeps cycling.
		if (repetition==0)
			return;
		
		 imageView.setImageResource(thumbId);
		 // new Handler() binds to the calling thread's looper, so this must start on a looper
		 // thread such as the main thread.
		 new Handler().postDelayed(new Runnable() {
			 @Override
			 public void run() {
				 imageView.setImageResource(thumbId1);
				 new Handler().postDelayed(new Runnable() {
					 @Override
					 public void run() {
						 imageView.setImageResource(thumbId2);
						 new Handler().postDelayed(new Runnable() {
							 @Override
							 public void run() {
								 replaceImageSource(imageView, thumbId2, thumbId1, thumbId, duration, repetition-1);
							 }
						 }, duration);
					 }
				 }, duration);
			 }
		 }, duration);
	}	
	
	public static void scaleAnimation(View view, float from, float to, float fromY, float toY, long duration, int repeatCount){		
		Animation anim = new ScaleAnimation (
		        from, to, //Start and end values for the X axis scaling
		        fromY, toY, //Start and end values for the Y axis scaling
		        Animation.RELATIVE_TO_SELF, 0.5f, //Pivot point of X scaling
		        Animation.RELATIVE_TO_SELF, 0.5f); //Pivot point of Y scaling
		anim.setDuration(duration);
		anim.setRepeatCount(repeatCount);
		anim.setRepeatMode(Animation.REVERSE);
		view.startAnimation(anim);
	}	
	
	public static TranslateAnimation move(View view, int fromXDelta, int toXDelta,
			int fromYDelta, int toYDelta, long duration, int repeatCount, Animation.AnimationListener animListener){
		TranslateAnimation anim = new TranslateAnimation (fromXDelta, toXDelta, fromYDelta, toYDelta); 
		anim.setDuration(duration);
		// Fill-after keeps the view at its final translated spot once the animation ends.
		anim.setFillAfter(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());	
		anim.setRepeatCount(repeatCount);
		anim.setRepeatMode(Animation.REVERSE);
		if (animListener != null)
			anim.setAnimationListener(animListener);
		view.startAnimation(anim);
		return anim;	
	}
	
}
