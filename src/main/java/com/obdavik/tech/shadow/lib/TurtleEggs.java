/*
 * Runs a timed tap-the-eggs mini-game in a full-page dialog, which starts when a full-page ad
 * closes. A mother-turtle image is shown, and eggs drop from under it at staggered times. Each egg
 * tapped before its fall ends turns into a walking turtle with a rising 1-up image; each untapped
 * egg breaks and disappears. The clicked and missed counts then choose a pass or fail sound and
 * analytics event, the dialog is dismissed, and the finish listener is called. When the
 * application controller has no egg click recorded, a single pointed-at help egg comes before the
 * real eggs. Callbacks that add or score eggs first check isActive, so those still pending after
 * dismissal do nothing.
 */
package com.obdavik.tech.shadow.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.MemoryManagement;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CViewAnimationService;

import java.util.Date;

/**
 * Receives the full-page ad callbacks and owns all game state; each run's counters and dialog are
 * set up in start().
 */
public class TurtleEggs implements FullPageAdListener
{
    /**
     * Screen size in pixels, read once in the constructor; all egg, mother and pointer sizes and
     * positions scale from it.
     */
    private int m_displayWidth;
    private int m_displayHeight;
	/**
	 * Source of the context, the finishing state and the question start time that isActive
	 * compares against.
	 */
	private ILesson			   m_lesson;
	private CApplicationController m_applicationController;
	private CExamAudioPlayer       m_examAudioPlayer;
    private Activity               m_context;
    /**
     * Number of eggs dropped this run, drawn at random in showTurtleAndStartEggs; it also sizes
     * the end-of-game delay.
     */
    private int                    m_eggsToShow;
    private AnalyticsLogger        m_flurryLogger;
    /**
     * Eggs the player tapped before their fall ended; compared with m_missedEggs in EndActivity to
     * decide pass or fail.
     */
    private int                    m_clickedEggs;
    private int                    m_missedEggs;
    private OnActivityFinishListener m_activityFinishListener;
    /**
     * Captured in the constructor; a run whose giftTime is not after it is treated as stale by
     * isActive and by the end timer.
     */
    private Date                   m_lastQuestionStartTime;
    /**
     * True from the dialog being shown until it is dismissed; pending callbacks read it to stop
     * the game after dismissal.
     */
    private boolean                m_active;
    private Dialog                 m_dialog;
    private RelativeLayout 		    m_activityMainLayout;
    
    /**
     * Gap in milliseconds between successive egg drops; egg x appears x * 1500 ms after the first.
     */
    private static long			   m_inBetweenEggsDelay 	   = 1500;
    /**
     * Base fall time in milliseconds, which each egg scales by a random tenth factor; also added
     * as slack before the game ends.
     */
    private static int 			   m_turtleUpToDownDelay       = 5000;
    /**
     * Duration in milliseconds of a hatched turtle walking across the full screen width.
     */
    private static int 			   m_turtleWalkDelay           = 5000;
    // Used to randomize the animation start position and to avoid collisions when adding the eggs on the activity. 
    private Integer []			   m_leftMarginFactor          = new Integer[] { 0, 10, 20, 30, 40, 50, 15, 25, 35, 45};
    // Indicates that the pointer is displayed. When the highlighted egg is clicked there is no more need to add eggs. 
    private boolean                m_adEggsWhenPointerIsDonePointer = true;

    /**
     * Only gathers dependencies and screen size; nothing is shown until the ad's onClose calls
     * start().
     */
    public TurtleEggs(ILesson lesson,							
			          OnActivityFinishListener activityFinishListener)
    {
        this.m_lesson = lesson ;
        this.m_activityFinishListener = activityFinishListener;
        this.m_context = lesson.getContext();
        this.m_flurryLogger =  new AnalyticsLogger(m_context);
        this.m_lastQuestionStartTime = m_lesson.getLastQuestionStartTime();
    	DisplayService display = new DisplayService(m_context);
    	this.m_displayWidth = display.getWidth();
    	this.m_displayHeight = display.getHeight();
    	m_applicationController = CApplicationController.instance(m_context);
    	m_examAudioPlayer = m_applicationController.m_examAudioPlayer;
    }
	@Override
	public void onOpen() 
	{
	}
	@Override
	public void onClose() 
	{
		// The game begins only after the full-page ad has been closed.
		start();
	}
	
	//**************************************************
	// Functions to pop the page and to end the activity
	//**************************************************
    
    private void start()
    {
        // STEP 1: Setup a dialog
    	this.m_dialog = new Dialog(m_context, R.style.NoTitleDialog);
        // Makes the dialog cover the whole screen so the layout below can be sized to the display.
        ViewService.SetFullPage(this.m_dialog);

        // STEP 2: Setup a relative layout
    	m_activityMainLayout= new RelativeLayout(m_context);
        // Forces left-to-right layout so the left margins used for eggs and the pointer are not
        // mirrored in right-to-left locales.
        m_activityMainLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(m_displayWidth, m_displayHeight);        
        
     // STEP 3: Setup the background and layer type
        m_activityMainLayout.setBackgroundResource(R.drawable.feedback_bg);
        // Hardware layer for the whole game layout while it animates; the dismiss listener turns
        // it off again.
        m_activityMainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        m_activityMainLayout.setDrawingCacheEnabled(true);
        // Touches outside do not close the dialog, so the game ends only through EndActivity's
        // delayed dismiss.
        m_dialog.setCanceledOnTouchOutside(false);
        // Transparent window background so only the layout's feedback_bg drawable is visible.
        m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        m_dialog.addContentView(m_activityMainLayout, params);

        // STEP 4: Start the activity
        m_dialog.show();
        // Must be set before eggs are scheduled, because every egg callback returns early while
        // this is false.
        m_active = true;
        
        // STEP 5: Prepare an activity finish listener marks the end of the activity. 
		this.m_clickedEggs = 0;
		this.m_missedEggs = 0;
        this.m_dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(android.content.DialogInterface dialog)
            {
            	// Clearing the flag makes the pending egg and scoring callbacks return without
            	// acting.
            	m_active = false;
            	// Remove view resources
                m_activityMainLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                
                // Hands control back to the lesson once the dialog is gone, whichever path
                // dismissed it.
                m_activityFinishListener.finishActivity();
            }
        });
                      
        showTurtleAndStartEggs();    	
    }
    
    /**
     * Plays the result and schedules the dismiss; it does nothing if the dialog is gone or not
     * showing, the game is inactive, or the lesson is finishing.
     */
    private void EndActivity()
    {
    	if ((m_dialog != null) && (m_active) && (!m_lesson.isFinishing()) && m_dialog.isShowing())
    	{
    		// Ties count as a pass: for example, 3 clicked and 3 missed passes, and so does 0 and
    		// 0.
    		if (m_clickedEggs >= m_missedEggs) 
    		{
    			m_flurryLogger.logEvent("activity", "dino_eggs", "passed");
                m_examAudioPlayer.playApplause();
    		}
    		else
    		{
    			m_flurryLogger.logEvent("activity", "dino_eggs", "failed");
    			m_examAudioPlayer.playRawAudioFile(R.raw.fail_1);
    		}
    		
    		// Leaves 3.5 s for the applause or fail sound before the dialog closes and the dismiss
    		// listener runs.
    		new Handler().postDelayed(new Runnable() {
    			public void run()
    			{
    				// Clearing the field after dismiss keeps a second delayed run from dismissing
    				// again.
    				if (m_dialog != null)
    				{
    					m_dialog.dismiss();
    					m_dialog = null;
    				}
    			}
    		}, 3500);
    	}
    }
    
    /**
     * Help is shown only until some egg has been tapped, because egg clicks call markEggClicked on
     * the application controller.
     */
    private boolean NeedToAddHelp()
    {
    	return !m_applicationController.wasEggClicked();
    }    
    
    ///////////////////////////////////////////
    ////  Function related to Eggs position and animation      
    ///////////////////////////////////////////

    protected void showTurtleAndStartEggs() 
    {    	
    	m_flurryLogger.logEvent("activity", "turtle_eggs", "started");
    	// Stamps this run; isActive and the end timer compare it with the question start time to
    	// ignore stale runs.
    	final Date giftTime= new Date();

    	// Top padding of 1% of screen height, e.g. 19 px on a 1920 px tall screen.
    	final int paddingHeight = m_displayHeight * 1/100;
        // First, we put the turtle mother animation on the activity, without the eggs      
        final int motherWidth = 584 * m_displayWidth / 768;
        // Place the egg mother picture on the layout
        ImageService.addImageWithWidthToLayout(R.drawable.egg_6, motherWidth, m_activityMainLayout, 0 , paddingHeight, 0, 0, RelativeLayout.CENTER_HORIZONTAL, null);
        // Egg width scales like the mother: 120 px on a 768 px wide screen, 240 px on 1536.
        final int eggWidth = 120 * m_displayWidth / 768;
        // Shuffle the factors array  
        RandomService.shuffle(m_leftMarginFactor);
        // Used to randomize the number of displayed eggs
        m_eggsToShow =  RandomService.rand(6,m_leftMarginFactor.length);
        long nEggsAnimationDelay = 0;
        
        if (NeedToAddHelp())
        {
        	// Both paths receive 100 ms as the first drop delay and return when their last egg
        	// starts falling.
        	nEggsAnimationDelay = AddEggWithHelpPointer(giftTime, m_activityMainLayout, motherWidth, 100, eggWidth);
        }
        else
        {
        	nEggsAnimationDelay = ShowEggs(giftTime, m_activityMainLayout, motherWidth, 100, eggWidth);
        }
        
        // Adds the 5000 ms base fall time so the last egg can land and be scored; with 6 eggs and
        // no help, this gives 100 + 6 * 1500 + 5000 = 14100 ms.
        nEggsAnimationDelay += m_turtleUpToDownDelay;
        // Close the page if the activity is not closed
        new Handler().postDelayed(new Runnable() 
        { 
            @Override 
            public void run() 
            { 
            	// As in isActive, a null start time counts as active.
            	if (((m_lastQuestionStartTime == null) || (giftTime.after(m_lastQuestionStartTime))))
            	{
            		EndActivity();
            	}
            } 
        }, nEggsAnimationDelay);
	}
    
	/**
	 * Schedules m_eggsToShow eggs at staggered times from the given delay. Each egg falls, accepts
	 * taps, and is scored when its fall ends. Returns the delay after the last egg's start, e.g.
	 * 100 + 6 * 1500 = 9100 ms.
	 */
	private long ShowEggs(final Date giftTime, final RelativeLayout layout, final int motherWidth, long nEggsAnimationDelay, final int eggWidth)
 	{
        int x = 0;
    
 		for (x=0; x < m_eggsToShow; x++)
 		{
 			// Final copy of the loop counter so the delayed runnable reads this egg's margin
 			// factor.
 			final int index = x;

 			new Handler().postDelayed(new Runnable() 
 			{
 				@Override
 				public void run() 
 				{
 					// Skips adding an egg if the dialog was dismissed or the run is stale.
 					if (isActive(giftTime) == false)
 					{
 						return;
 					}
 					int motherHeight = ImageService.getScalledHeight(m_context, R.drawable.egg_6, motherWidth);
 					// Eggs start at 70% of the mother image's scaled height, so they appear to
 					// come from under her.
 					int top = (7 * motherHeight) / 10;
 					// The margin is a percentage of screen width: factor 30 on a 768 px screen
 					// gives 230 px.
 					int left = (m_displayWidth * m_leftMarginFactor[index]) / 100;
 					final ImageView egg = ImageService.addImageWithWidthToLayout(R.drawable.egg, eggWidth, layout, left, top, 0, 0, -1, null);
 					// We are using egg tag to set different phases of the egg
 					// 0 - for an egg that was not clicked yet, 2 - marks that the egg was clicked or already handled. 
                    egg.setTag (Integer.valueOf(0));
 					
 					// Add random animation for the egg falling from Mama Turtle. 
 					long animationDelay = (m_turtleUpToDownDelay * RandomService.rand(6,10)) /10;
 					int scalledHeight = ImageService.getScalledHeight(m_context, R.drawable.egg, eggWidth);
 					ObjectAnimator fall_y = 
 							ObjectAnimator.ofFloat(egg, "translationY", 
 						            new float[] { 0, m_displayHeight - top - scalledHeight });
 					fall_y.setDuration(animationDelay);  
 					AnimatorSet animatorSet = new AnimatorSet();
 					animatorSet.play(fall_y);   
 					animatorSet.start();  
 					// The hardware layer is used only during the fall and removed when the fall
 					// animation ends.
 					egg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
 					egg.setDrawingCacheEnabled(true);
 					fall_y.addListener(new AnimatorListenerAdapter() {
 						public void onAnimationEnd(Animator animation) {
 							egg.setLayerType(View.LAYER_TYPE_NONE, null);

 						}
 					});
 					egg.setOnClickListener(new View.OnClickListener() 
 					{
 						public void onClick(View v) 
 						{
                            // Recorded on every tap, even of an already handled egg, so later runs
                            // skip the help pointer.
                            m_applicationController.markEggClicked();
 							// Display the egg clicked relevant image
                            if (((Integer)egg.getTag()) == 0)
 							{
 						        m_examAudioPlayer.playRawAudioFile(R.raw.emn_8_sound);
 								egg.setBackgroundResource (R.drawable.egg_3);
 								egg.setTag (Integer.valueOf(2));
 								m_flurryLogger.logEvent("turtle_eggs", "egg", "clicked");						
 							}
 							else
 							{
 								// egg was used, nothing to do
 							}
 						}
 					});
 					// Check whether the egg was clicked only after the "fall" animation
 					new Handler().postDelayed(new Runnable() 
 					{ 
 						@Override 
 						public void run() 
 						{ 
 							if (isActive(giftTime) == false)
 							{
 								return;
 							}
                            // State 2 here can only come from a tap during the fall, because the
                            // missed branch sets 2 only after this check.
                            if (((Integer)egg.getTag()) == 2)
 							{
 								m_clickedEggs++;
 								
 								// Screen coordinates of the egg become the 1-up image's position,
 								// sized to the egg's width.
 								int p[]={0,0};
 								egg.getLocationOnScreen(p);
 								Add1UpFeedback(p, egg.getWidth(), layout);

 								m_examAudioPlayer.playRawAudioFile(R.raw.emn_13_sound);
 								egg.setBackgroundResource (R.drawable.egg_4);								
 								ObjectAnimator mama_turtle = ObjectAnimator.ofFloat(egg, "translationX", 
 									   new float[] { 0, m_displayWidth }); 
 								mama_turtle.setDuration(m_turtleWalkDelay);  
 								egg.setBackgroundResource(R.drawable.move_turtle);			 							   
 								// The move_turtle background is a frame animation, so the egg
 								// shows walking frames while it slides right by one full screen
 								// width.
 								AnimationDrawable frameAnimation = (AnimationDrawable) egg.getBackground();
 								frameAnimation.start();							
 								AnimatorSet animatorTurtleSet = new AnimatorSet(); 
 								animatorTurtleSet.play(mama_turtle);  
 								animatorTurtleSet.start();  
 							}									
 							else
 							{
 								m_missedEggs++;
 								m_flurryLogger.logEvent("turtle_eggs", "egg", "missed");						

 								egg.setBackgroundResource(R.drawable.egg_7);
 								m_examAudioPlayer.playRawAudioFile(R.raw.turtle_egg_missed);
 								// Marks the missed egg as handled so a tap during the next second
 								// does not turn it into a clicked egg.
 								egg.setTag (Integer.valueOf(2));
 								new Handler().postDelayed(new Runnable() 
 								{ 
 									@Override 
 									public void run() 
 									{ 
 										// Hides the broken egg 1 s after it is marked missed; this
 										// runnable does not check isActive.
 										egg.setVisibility(View.GONE);		    						     		         	   
 									}
 								}, 1000);
 							}
 						} 
 					},
 					animationDelay);  

 				}
 			}, nEggsAnimationDelay);  
 			// Staggers the next egg by 1500 ms.
 			nEggsAnimationDelay += m_inBetweenEggsDelay;
 		}	
	    return nEggsAnimationDelay;
 	}
    
    /**
     * Shows one help egg at the rightmost margin with a pointer moving toward it. The real eggs
     * start either when that egg is tapped or 4 s after the given delay, whichever comes first,
     * and only once. Returns the end-of-drop time for the timeout case, e.g. 100 + 4000 + 6 * 1500
     * = 13100 ms.
     */
    private long AddEggWithHelpPointer(final Date giftTime, final RelativeLayout layout, final int motherWidth, long nEggsAnimationDelay, final int eggWidth)
    {
    	// Moves the largest margin factor to index 0, so the help egg sits furthest right and the
    	// same spot is reused by the first real egg.
    	MakeTheMostRightEggFirst();
		
		final int interval = 4000;
		long animationDelay = nEggsAnimationDelay + interval;
		
		final int top = (7 * ImageService.getScalledHeight(m_context, R.drawable.egg_6, motherWidth)) / 10;			
		// The pointer is aligned with the vertical middle of the help egg.
		final int pointer_top =  (top + (ImageService.getScalledHeight(m_context, R.drawable.egg, eggWidth) * 1/2));		
		final int left =  (m_displayWidth * m_leftMarginFactor[0]) / 100;
		final ImageView egg = ImageService.addImageWithWidthToLayout(R.drawable.egg, eggWidth, layout, left , top, 0, 0, -1, null);
		// Stays true until the help egg is tapped; the timeout reads it to avoid starting the eggs
		// a second time.
		m_adEggsWhenPointerIsDonePointer = true;
		final int pointerWidth = 200 * m_displayWidth / 768;
		final ImageView pointer = ImageService.addImageWithWidthToLayout(R.drawable.pointer, pointerWidth, layout, 0 , pointer_top, 0, 0, -1, null);
		// Slides the pointer from the left edge until its right edge reaches the egg's left side,
		// e.g. 384 - 200 = 184 px on a 768 px screen with factor 50.
		CViewAnimationService.move(pointer, 0, left - pointerWidth, 0, 0, 1000, 3, null);
		// Using pointer click , adds the eggs and make to call ShowEggs() only once.	
		new Handler().postDelayed(new Runnable() 
		{ 
			@Override 
			public void run() 
			{ 
				pointer.clearAnimation();
				layout.removeView(pointer);
				layout.removeView(egg);
				egg.setVisibility(View.INVISIBLE);
				pointer.setVisibility(View.INVISIBLE);	
				// Views are always removed on timeout; eggs start here only if the help egg was
				// not tapped and the run is still active.
				if (m_adEggsWhenPointerIsDonePointer && isActive(giftTime))
				{
    				ShowEggs(giftTime, layout, motherWidth, 0, eggWidth);	
				}
			}
		}, animationDelay);		 
		
		// Tapping the help egg starts the real eggs at once with no initial delay, instead of
		// waiting for the 4 s timeout.
		egg.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				pointer.clearAnimation();
				layout.removeView(pointer);
				layout.removeView(egg);
				egg.setVisibility(View.INVISIBLE);		        	  
				pointer.setVisibility(View.INVISIBLE);
				if (isActive(giftTime))
				{
				    ShowEggs(giftTime, layout, motherWidth, 0, eggWidth);
				}
				// Cleared after the tap so the pending timeout removes the views but does not
				// start the eggs again.
				m_adEggsWhenPointerIsDonePointer = false;
			}
		});
		return animationDelay + (m_eggsToShow * m_inBetweenEggsDelay) ;
    }

    /**
     * Finds the index of the largest factor (the first one found on ties, because the comparison
     * is strict) and swaps it into index 0. With the given factors, 50 ends up first.
     */
    private void MakeTheMostRightEggFirst()
    {
		// Make the most right egg the first element of the m_leftMarginFactor array. This will be used later to add the eggs. 
		int max_index = 0;
		int i;
		for (i=1; i < (m_leftMarginFactor.length); i++)
		{

			if (m_leftMarginFactor[i] > m_leftMarginFactor[max_index])
			{
				max_index = i;
			}
		}
		Integer temp = m_leftMarginFactor[0];
    	m_leftMarginFactor[0] = new Integer(m_leftMarginFactor[max_index]);
		m_leftMarginFactor[max_index] = new Integer(temp);
    }
    
    /**
     * Shows a 1-up image at the given position, sized to feedback_size, that rises and fades for 2
     * s and is then removed from the layout.
     */
    public void Add1UpFeedback(int[] location, int feedback_size, RelativeLayout parent_layout)
    {
        int parentLeft = location[0];
        int parentTop = location[1];
        final ImageView oneUp = 
        		ImageService.addImageWithWidthToLayout(R.drawable.egg_5, feedback_size, 
        				                               parent_layout, parentLeft, parentTop, 
        				                               0, 0, -1, null); 
        final ImageView feedbackView = oneUp;
    	final RelativeLayout layout = parent_layout;
      
        // Negative delta moves the image up by its own width over 2000 ms.
        int deltaY = -feedback_size;
        int deltaX = 0;
        final Animation movAnimation = CViewAnimationService.move(feedbackView, 0, deltaX, 0, deltaY, 
        														 2000, 0, null);       
        // Fades from full opacity to 0.3 over the same 2000 ms as the move.
        final ObjectAnimator fadeAnimation = CViewAnimationService.fade(feedbackView, 1, (float)0.3, 2000, 0, 0); 
        // Remove the view from the layout 
    	new Handler().postDelayed(new Runnable() 
    	{           
    		// Runs when both animations finish; it cancels them, then releases drawables before
    		// removing the view.
    		@Override 
    		public void run() 
    		{  
    			movAnimation.cancel();
    			fadeAnimation.cancel();
    			oneUp.setAnimation(null);
    			oneUp.setVisibility(View.INVISIBLE);
				MemoryManagement.unbindDrawables(oneUp);
    			layout.removeView(oneUp); 
    		}
    	}, 2000); 
    }
       
    /**
     * True only while the dialog is active and, when a question start time exists, this run began
     * after it; a null start time counts as active.
     */
    private boolean isActive(Date giftTime)
    {
    	return ((m_active) && ((m_lastQuestionStartTime == null) || (giftTime.after(m_lastQuestionStartTime))));
    }
}
