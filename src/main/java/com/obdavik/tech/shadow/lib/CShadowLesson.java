/*
 * Runs a shadow-matching lesson screen: for the chosen section and language it builds a table of
 * questions, each pairing a picture with four shadow cards, shows one question at a time, and lets
 * the child drag the picture or tap a shadow card to place it. onCreate wires the drag controller
 * and drag layer, fills the picture-to-shadow maps and the sound map through fillQuestions, and
 * then shows the levels page. loadQuestion and loadQuestionContent build each question's views,
 * sometimes after a full-page ad. When a question is finished, finishQuestion plays a star
 * animation and, after a delay, opens a gift screen or the next question.
 * m_currentQuestionStartTime is the state the delayed callbacks share: they act only while it is
 * non-null and has not been replaced since they were scheduled, and exiting, stopping and loading
 * each new question clear or replace it.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.GeneralServices;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.gifts.StickersPage;
import com.obdavik.tech.gifts.StickersPageData;
import com.obdavik.tech.gifts.SurprisePage;
import com.obdavik.tech.gifts.SurprisePageData;
import com.obdavik.tech.monetization.AdsMediator;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CDragController;
import com.obdavik.tech.utils.CDragLayer;
import com.obdavik.tech.utils.CDragableImageView;
import com.obdavik.tech.utils.Flip3dAnimation;
import com.obdavik.tech.utils.IDragSource;

import java.util.Date;
import java.util.HashMap;

/**
 * This activity is its own touch, long-click, list-item-click and activity-finish listener, so one
 * object gets all of those callbacks. The question table from fillQuestions belongs to each
 * instance, but the section it reads, CMultiLevelsLessonData.s_currentSectionType, is static and
 * shared. Every language query goes through m_data, so m_data must be set before any helper
 * here runs.
 */
public class CShadowLesson extends Activity implements ILesson, View.OnTouchListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnActivityFinishListener
{
	private BitmapFactory.Options m_BMOptions = new BitmapFactory.Options();
	
	/**
	 * Maps each picture resource id to the shadow resource id it must be dropped on. addDragDrop
	 * fills it while fillQuestions runs, and onCreate hands it to m_dragController. getDropImage
	 * reads it and falls back to the key itself when no entry exists.
	 */
	private HashMap<Integer, Integer> m_imageIdToDropId;
	/**
	 * Reverse of m_imageIdToDropId, from shadow id to picture id. If two pictures use the same
	 * shadow as their first shadow, only the picture registered last is kept, because HashMap.put
	 * replaces the earlier value.
	 */
	private HashMap<Integer, Integer> m_imageIdToDragId;
	/**
	 * Index from 0 to 5 into s_prisesOnPrefix and s_prisesOffPrefix. Only setCurrentSectionType
	 * writes it, and its default branch keeps the value inside the six-entry arrays; it stays 0
	 * until that method runs.
	 */
	private static int s_lessonIndex;
	/**
	 * Drag layer found in the layout in onCreate. For each question, loadQuestionContent hands it
	 * the new drag frame, the new grid and the 1-based level and question numbers.
	 */
	private CDragLayer m_dragLayer;
	/**
	 * Created in onCreate with m_dragLayer as its drag listener. Every drag started here, whether
	 * from a touch on the picture or from a tap on a grid card, goes through it.
	 */
	private CDragController m_dragController;
	/**
	 * True between ACTION_DOWN and ACTION_UP on the shadow grid. While it is set, onTouch will not
	 * start a drag of the picture, so a finger held on the grid blocks a second gesture on the
	 * picture.
	 */
	private boolean m_touchDownIsActive;
	/**
	 * Gate shared by onTouch and onItemClick. startSelection sets it and fails while it is already
	 * set, and endSelection clears it 100 ms later, so events that arrive inside that window are
	 * ignored.
	 */
	private boolean m_clickIsStillHandled;
	/**
	 * Card frame that holds the current question's draggable picture. onItemClick treats its last
	 * child as the picture and returns early once the frame has no children.
	 */
	private FrameLayout m_currentQuestionDragLayout;
	/**
	 * Sound button of the current question. Its tag is 1 when a tap may start the question sound
	 * and 0 while a sound is playing, and its background switches between sound_on and sound_off
	 * to match.
	 */
	private ImageView m_currentQuestionPlaySoundButton;
	boolean m_playStartLevelSound = true;
	/**
	 * Two-column grid of shadow cards, with m_currentQuestion as its adapter. finishQuestion takes
	 * the correct card's child view from it to place the star animation.
	 */
	GridView m_currentQuestionShadowGrid;
	/**
	 * Adapter for the shadow grid, created anew for each question. onResume asks it to redraw, and
	 * finishQuestion asks it for the position of the correct answer.
	 */
	private CShadowQuestion m_currentQuestion;
	/**
	 * Token for delayed callbacks. loadQuestionContent and onStart store a new Date, and
	 * handleExitQuestion and onStop clear it. The callbacks in playCurrentQuestionSound and
	 * finishQuestion skip their work once it has been cleared or replaced.
	 */
	private Date m_currentQuestionStartTime;
	/**
	 * Analytics logger created in onCreate. It records question exits, taps on the gift icon and
	 * the moment all open questions are finished.
	 */
	private AnalyticsLogger m_flurryLogger;
	/**
	 * Shared mediator obtained from AdsMediator.getInstance in onCreate. It serves the full-page
	 * ads before and after questions, the banner, and the ads shown with gift screens.
	 */
	private AdsMediator m_adsMediator;
	/**
	 * Set in onCreate from isAdsVersion. When it is false, onCreate disables the mediator, no
	 * banner is created, and isAdToBeShown returns false.
	 */
	private boolean m_adsEnabled = false;


	/**
	 * Outer margin from the display service; loadQuestionContent uses it for the sound button's
	 * top and right offsets.
	 */
	private int getSideMargin()
	{
		return m_data.m_displayService.getRegularSideMargin();
	}

	/**
	 * Half the regular side margin, so a margin of 40 px gives 20 px. It serves as the grid gap
	 * and as a term in the picture size formula.
	 */
	private int getSpacing()
	{
		return m_data.m_displayService.getRegularSideMargin() / 2;
	}

	/**
	 * Listener for the full-page ad shown when the child leaves a question; closing the ad returns
	 * to the levels page of the current level.
	 */
	class QuestionCloseAdListener implements FullPageAdListener
	{
		private boolean m_adToBeShow;
	
		public QuestionCloseAdListener(boolean adToBeShow) 
		{
			m_adToBeShow = adToBeShow;
			
		};
			
		public void onOpen()
		{
			
		}
		
		/**
		 * Runs after the exit ad closes. handleExitQuestion clears the question start time first,
		 * so any sound or reward still pending for that question is dropped.
		 */
		public void onClose()
		{
			handleExitQuestion(m_data.m_currentLevel);
		}
	}

	/**
	 * Listener for the full-page ad that can come before a question; the question's views are
	 * built only when the ad closes.
	 */
	class QuestionLoadAdListerner implements FullPageAdListener
	{
		public void onOpen()
		{
			new Handler().postAtTime(new Runnable()
			{
				@Override
				public void run()
				{
				}
			}, 100L);
		}

		/**
		 * Builds the question with playSound false and then starts the sound itself, so the sound
		 * begins only after the ad is gone. loadQuestion set m_currentLevel and
		 * m_currentQuestionNumber before it requested the ad, which is why this method reads them
		 * instead of taking parameters.
		 */
		public void onClose()
		{
			loadQuestionContent(m_data.m_currentLevel, m_data.m_currentQuestionNumber, false);
			m_data.m_applicationController.registerAdShow();
			playCurrentQuestionSound();
		}
	}
	
    /**
     * Estimates how long a sound sequence lasts: startingGap, plus one gap between each pair of
     * files, plus each file's length from the audio player. For two files of 1200 and 800 with a
     * gap of 300 and a start of 0, the result is 0 + 1 * 300 + 2000 = 2300. Callers pass the
     * result to postDelayed as milliseconds. addSound only stores arrays of one or two ids, so the
     * gap term is either 0 or one gap.
     */
    private long getPlayTime(Integer[] sounds, long soundBetweenSoundGap, long startingGap)
    {
    	long ret = startingGap;
		
		ret += (sounds.length - 1) * soundBetweenSoundGap;
		
    	for (Integer soundId : sounds)
    		ret += m_data.m_examAudioPlayer.getRawFileLength(soundId);
    	
    	return ret;
    }
    
	/**
	 * Side length of the square picture and of each shadow card: the smaller of half the usable
	 * width and a third of the usable height. With width 768, height 1280, topHeight 247 and a
	 * spacing of 20, backWidth is 65. The width term is (768 - 20 - 130) / 2 = 309 and the height
	 * term is (1033 - 40 - 30) / 3 = 321, so the result is 309.
	 */
	private int getImageDiminsion(int topHeight)
	{
		int screenWidth = m_data.m_displayService.getWidth();
		int screenHeight = m_data.m_displayService.getHeight() - topHeight;

		int private_diminsion = 65;
		// Scales 65 in proportion to the screen width, so a 1080 px screen gives 1080 * 65 / 768 =
		// 91 px; integer division truncates the fraction.
		int backWidth = screenWidth * private_diminsion / 768;
		int columns = 2;
		// Width left after one grid gap and two backWidth strips; the return statement divides it
		// between the two columns.
		int side_margin = screenWidth - getSpacing() * 1 - backWidth * 2;
		int rows = 3;
		int bottom_strip_height = getSpacing() * 3 / 2;
		// Height left after one spacing of padding at the top, one at the bottom, and the bottom
		// strip; the return statement divides it among three rows.
		int heightWithoutBottom = screenHeight - getSpacing() * 2 - bottom_strip_height;
		return Math.min(side_margin / columns, heightWithoutBottom / rows);
	}
	
    /**
     * Shows the next level's levels page when the requested question is locked for purchase or
     * lies past the end of its level; this is how finishing a level's last question moves on.
     * Otherwise it stores the level and question in m_data, because the ad listener and the
     * delayed callbacks read them from there. It then either shows a full-page ad first or builds
     * the question at once.
     */
    @Override
    public void loadQuestion(int level, int questionNumber, boolean playSound, boolean fAdShow)
    {
    	// The purchase check comes first, so a locked question is never built even when its number
    	// is in range.
    	if (m_data.m_applicationController.isQuestionForPurchase(getType(),level, questionNumber) ||
    		m_data.isQuestionNumberExceedingLevelQuestionsNumber(level, questionNumber))
        	loadLevelsPage(level + 1, false);
    	else
    	{
    		// Every question that gets past the check above asks the mediator for a fresh
    		// full-page ad and is counted toward the ad schedule, whether or not an ad appears
    		// this time.
    		m_adsMediator.requestNewFullPageAd(false);
    		m_data.m_applicationController.registerQuestionLoadForAdShow();
    		
    		// Both fields are written before the ad branch, because QuestionLoadAdListerner reads
    		// them only when the ad closes.
    		m_data.m_currentQuestionNumber = questionNumber;
	    	m_data.m_currentLevel = level;
        	// Both calls to loadQuestion in this class, in finishActivity and in finishQuestion's
        	// delayed branch, pass fAdShow false. An ad can therefore come before a question only
        	// when the caller allows one and the mediator has one ready.
        	if (fAdShow && isAdToBeShown())
        	{
        		m_adsMediator.loadFullPageAd(new QuestionLoadAdListerner());
        	}
        	else
        	{
        		loadQuestionContent(level, questionNumber, playSound);
        	}
    	}

    }

    
	/**
	 * True only in an ads build where the mediator already holds a full-page ad. Inside
	 * loadQuestion this check runs after the fAdShow test, so when fAdShow is false the mediator
	 * is not asked.
	 */
	private boolean isAdToBeShown() 
	{
		return m_adsEnabled && m_adsMediator.hasFullPageAdToShow();
	}   
    
	/**
	 * Replaces the screen with one question. It clears the main layout, records a new start time,
	 * and stacks the header, picture row, shadow grid and ad strip with BELOW rules. It then adds
	 * the exit, activities and sound buttons, the draggable picture and the shadow grid, and
	 * finally plays the sound and creates the banner when asked. Only the first CShadowImage of
	 * the question's row is read, so addQuestion must have filled index 0 for every level and
	 * question that can be loaded.
	 */
	private void loadQuestionContent(final int lvlNum, final int questionNum, boolean playSound)
	{
		final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.shadow_layout); 
		// Removes the views of the previous question or of the levels page before anything new is
		// added, so layers do not pile up.
		m_data.clearWindow(mainLayout);
		// A new Date object here makes callbacks scheduled for the previous question see a
		// different reference, and they skip their work.
		m_currentQuestionStartTime = new Date();
		// getSectionBackgroundThumbId returns the same background for every section.
		mainLayout.setBackgroundResource(getSectionBackgroundThumbId());
		final RelativeLayout secondaryLayout = new RelativeLayout(this);
		int width = m_data.m_displayService.getWidth();
		int height = m_data.m_displayService.getHeight();
		secondaryLayout.setBackgroundResource(R.drawable.questions_board_2);
		// secondaryLayout covers the whole screen and holds every question row and button added
		// below.
		mainLayout.addView(secondaryLayout, new RelativeLayout.LayoutParams(width, height));
	
		int labelHeight = getHeaderHeight(); // header height is a fixed fraction of the screen height
		// The banner height is reserved below the grid whatever the ads flag, and it is subtracted
		// from the height available for the picture and the grid.
		int adHeight = m_adsMediator.getBannerHeight();
		// The header and ad heights are passed together, so the picture size is computed only from
		// the height left below them.
		int imageDimension = getImageDiminsion(labelHeight + adHeight);
		// The grid gets whatever height remains, for example 1280 - 100 - 147 - 309 = 724 px with
		// the numbers traced in getImageDiminsion.
		int gridHeight = height - adHeight - labelHeight - imageDimension;
		int grideGap = getSpacing();         
		int sideMargin = getSideMargin();
		final RelativeLayout questionLabelLayout = new RelativeLayout(this);
		// The ids 31, 32 and 33 only need to differ from each other inside secondaryLayout, so
		// that the BELOW rules can find the header, the picture row and the grid.
		questionLabelLayout.setId(31);
		RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, labelHeight);
		labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      
        final RelativeLayout imageLayout = new RelativeLayout(this);
  	   	imageLayout.setId(32);
  	   	RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
		   RelativeLayout.LayoutParams.MATCH_PARENT,
		   imageDimension);
		imageLayoutParams.addRule(RelativeLayout.BELOW, questionLabelLayout.getId());		
		
  	   	final RelativeLayout gridLayout = new RelativeLayout(this);
  	   	gridLayout.setId(33);
  	   	RelativeLayout.LayoutParams gridLayoutParams = new RelativeLayout.LayoutParams(
		   RelativeLayout.LayoutParams.MATCH_PARENT,
		   gridHeight);
  	   	gridLayoutParams.addRule(RelativeLayout.BELOW, imageLayout.getId());		
		
  	   	RelativeLayout adLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				adHeight);
		  // The ad strip goes last, under the grid, and is as tall as the banner. The four rows
		  // therefore add up to label + picture + (height - ad - label - picture) + ad, which is
		  // the full screen height.
		  adLayoutParams.addRule(RelativeLayout.BELOW, gridLayout.getId());		

		  // Rows are added in stacking order; each BELOW rule refers to an id that was set before
		  // its layout params were built.
		  secondaryLayout.addView(questionLabelLayout, labelLayoutParams);
		secondaryLayout.addView(imageLayout, imageLayoutParams);
		secondaryLayout.addView(gridLayout, gridLayoutParams);
		secondaryLayout.addView(adLayout, adLayoutParams);

		// The exit button logs the exit, plays a click, and tries to show a full-page ad whose
		// close handler returns to the levels page. The else branch runs the same handler
		// directly, without an ad.
		m_data.addExitQuestionButton(secondaryLayout).setOnClickListener(new View.OnClickListener() 
				{ 
					public void onClick(View v)
					{
						m_flurryLogger.logEvent("question_exit");
						m_data.m_examAudioPlayer.playSimpleClickSound();

						boolean fAdToBeShow = m_adsMediator.hasFullPageAdToShow();
						QuestionCloseAdListener listener = new QuestionCloseAdListener(fAdToBeShow);
						if (RandomService.rand(1, 100) <= 100)
						{
							m_adsMediator.loadFullPageAd(listener);
						}
						else
						{
							listener.onOpen();
							listener.onClose();
						}
					}
				});  
		// Puts the activities icon in the second of four header slots; AddActivitiesIcon computes
		// its position.
		AddActivitiesIcon(secondaryLayout);
		
        // create the question for the current shadow image
   		final CShadowImage shadowImage = m_shadowImages[lvlNum - 1][questionNum- 1][0];
 		// Level and question numbers are 1-based, so question 1 of level 1 reads
 		// m_shadowImages[0][0][0]. The four shadows are passed in the order addQuestion stored
 		// them, with the matching shadow first.
 		Integer[] shadowImagesToShow = { shadowImage.m_shadows[0], shadowImage.m_shadows[1], shadowImage.m_shadows[2], shadowImage.m_shadows[3] };
		// The adapter gets the picture, its four shadows, and imageDimension as both the width and
		// the height of a card.
		m_currentQuestion = new CShadowQuestion(this, shadowImage.m_image, shadowImagesToShow, imageDimension, imageDimension);

		// The sound button's width is the width of the sound_on image measured against the
		// settings_bg_2 background at screen width. It is then cut to 90% with integer arithmetic,
		// so 100 becomes 900 / 10 = 90.
		int soundWidth = ImageService.getImageWidthOnBackground(this, R.drawable.sound_on, R.drawable.settings_bg_2, width);
		soundWidth *= 9;
		soundWidth /= 10;
		m_currentQuestionPlaySoundButton =
				ImageService.addImageWithWidthToLayout(
					R.drawable.sound_on, 
					soundWidth,
					secondaryLayout,
					0, 
					sideMargin / 2,
					sideMargin,
					0,
					RelativeLayout.ALIGN_PARENT_RIGHT,
					null);
		// Tag 1 means a tap may start the sound. When the question starts with its sound playing,
		// the button shows sound_off and keeps tag 0 until playCurrentQuestionSound restores it
		// after the sound's length.
		m_currentQuestionPlaySoundButton.setTag(1);
		if (playSound)
		{
			m_currentQuestionPlaySoundButton.setBackgroundResource(R.drawable.sound_off);
			m_currentQuestionPlaySoundButton.setTag(0);
		}
		
		m_currentQuestionPlaySoundButton.setOnClickListener(new View.OnClickListener()
        {
        	@Override
        	public void onClick(View view)
        	{
        		// Pictures with no entry in m_questionSounds make taps do nothing. This covers
        		// every picture of a section that has no filler in fillQuestionSounds.
        		if (m_questionSounds.containsKey(shadowImage.m_image))
        		{
	            	int tag = (Integer)view.getTag();
	            	// Tag 0 means a sound is already playing, so repeated taps do not start
	            	// overlapping playback.
	            	if (tag == 1)
	            	{
	            		// Captured so that the restore below runs only if the same question number
	            		// is still current when playback ends.
	            		final int currenQuestionNumber = m_data.m_currentQuestionNumber;
	            		
	            		// Sound ids play in array order with 300 between files, the same gap that
	            		// getPlayTime adds.
	            		m_data.m_examAudioPlayer.playRawAudioFiles(m_questionSounds.get(shadowImage.m_image), 300L);
	            		
	            		view.setBackgroundResource(R.drawable.sound_off);
	        			view.setTag(0);
	            		// Delay before the button is restored: the file lengths plus 300 between
	            		// files, for example 2300 for the two-file case traced in getPlayTime.
	            		final long playLen = getPlayTime(m_questionSounds.get(shadowImage.m_image), 300L, 0);
	        			final View v = view;
	            		
	            		new Handler().postDelayed(new Runnable()
	                    	{
	                    		@Override
	        					public void run()
	        					{
	        						if (currenQuestionNumber == m_data.m_currentQuestionNumber)
	        						{
	        							v.setBackgroundResource(R.drawable.sound_on);
	        	        				v.setTag(1);
	        						}
	        					}
	                    	},
	            				playLen + 0);
	
	            	}
        		}
        	}
        });
        
        // The picture card is centered in the picture row and sized like a grid cell.
        m_currentQuestionDragLayout = addDragImage(shadowImage.m_image, imageLayout, imageDimension, imageDimension);
		// The drag layer is given the new drag frame and the 1-based level and question numbers
		// before any touch can reach the new views.
		m_dragLayer.setDragLayout(m_currentQuestionDragLayout);
		m_dragLayer.setCurrentQuestion(lvlNum, questionNum);
        
        m_currentQuestionShadowGrid = new GridView(this);
        m_currentQuestionShadowGrid.setClipToPadding(false);
        // Two columns of four cards make a 2 by 2 grid. The vertical padding and both spacings
        // equal the gap, so cards keep one gap between each other and from the grid's top and
        // bottom.
        m_currentQuestionShadowGrid.setNumColumns(2);
        m_currentQuestionShadowGrid.setPadding(0, grideGap, 0, grideGap);
        m_currentQuestionShadowGrid.setVerticalSpacing(grideGap);
        m_currentQuestionShadowGrid.setHorizontalSpacing(grideGap);
        m_currentQuestionShadowGrid.setBackgroundColor(Color.TRANSPARENT);
        m_currentQuestionShadowGrid.setGravity(Gravity.CENTER);
        // Only records whether a finger is down on the grid. It returns false so the grid still
        // handles the event and reports item clicks.
        m_currentQuestionShadowGrid.setOnTouchListener(new View.OnTouchListener() 
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                switch (event.getActionMasked()) 
                {
                    case MotionEvent.ACTION_DOWN:
                    	m_touchDownIsActive = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    	m_touchDownIsActive = false;
                        break;
                }
                return false;
            }
        });
        
        m_touchDownIsActive = false;  // just in case it was left over from a previous view
        
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margin that centers two cells and one gap: (768 - 2 * 309 - 20) / 2 = 65. The width
        // set below is then 768 - 130 = 638 = 2 * 309 + 20, exactly two columns and the gap.
        int gridOffset = (width - imageDimension * 2 - grideGap) / 2;
        gridParams.setMargins(gridOffset, 0, gridOffset, 0);
        gridParams.width = width - gridOffset * 2;
        
        m_currentQuestionShadowGrid.setAdapter(m_currentQuestion);
        // A transparent selector stops the grid from drawing its own highlight over the tapped
        // card.
        m_currentQuestionShadowGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The drag layer gets the new grid, along with the drag frame set above.
        m_dragLayer.setDropGridView(m_currentQuestionShadowGrid);
        gridLayout.addView(m_currentQuestionShadowGrid, gridParams);
        // Taps on cards go to onItemClick, which treats a tap as dropping the picture on that
        // card.
        m_currentQuestionShadowGrid.setOnItemClickListener(this);
        
        // The sound is played only after all views exist, because the sound callbacks update
        // m_currentQuestionPlaySoundButton.
        if (playSound)
        	playCurrentQuestionSound();
        
        // The banner is attached to mainLayout, not to the ad strip row, and only in ads builds.
        if(m_adsEnabled)
        {
        	m_adsMediator.createBanner(mainLayout, true);
        }
	}

	/**
	 * 11.5% of the screen height with integer arithmetic, for example 1280 * 115 / 1000 = 147.
	 */
	private int getHeaderHeight() {
		return m_data.m_displayService.getHeight() * 115 / 1000;
	}

  	/**
  	 * Places the activities icon in the second of four equal header slots: one margin, one icon
  	 * width and one gap from the left edge. With a margin of 40, an icon of 65 and a gap of 142,
  	 * it sits at x = 247, y = 20. A tap plays the exit click and opens ActivitiesPage with a
  	 * finish listener that does not load a question.
  	 */
  	private int AddActivitiesIcon(RelativeLayout rl)
	{
		int x = m_data.m_displayService.getRegularSideMargin() + 
			GetIconWidth() +
			GetInbetweenIconsSpace();
		int y = m_data.m_displayService.getRegularSideMargin() / 2;
		
	    ImageView imageView = ImageService.addImageWithWidthToLayout(R.drawable.act_btn, GetIconWidth(), rl, x, y, 0,0, -1, null);
	    
	    imageView.setOnClickListener(new View.OnClickListener()
	    { 
	        public void onClick(View v)
	        {
				m_data.m_examAudioPlayer.playClickExit();
				// ActivitiesPage gets this activity as its context, together with the
				// browsing-path finish listener.
				new ActivitiesPage(CShadowLesson.this, new StickerViewFinishListener()).Show();
	        }
	    });
	
	    return x;
	}

  	/**
  	 * Finish listener for pages opened from the header. Unlike this activity's own finishActivity,
  	 * it loads no question, so closing such a page leaves the current screen in place.
  	 */
  	private class StickerViewFinishListener implements OnActivityFinishListener
	{
		public void finishActivity()
		{
			if (m_adsEnabled)
			{
			}
		}
	}
  	
	/**
	 * Gap between four header icons, each backWidth wide, laid out between two side margins:
	 * (width - 2 * margin - 4 * backWidth) / 3. For a width of 768, a margin of 40 and a backWidth
	 * of 65, this is (768 - 80 - 260) / 3 = 142.
	 */
	private int GetInbetweenIconsSpace()
	{
		int titleWidht = m_data.m_displayService.getRegularSideMargin() * 2
				 + m_data.getBackWidth() * 4;
		int remainingSpace = m_data.m_displayService.getWidth() - titleWidht;
		return remainingSpace / 3;
	}  	
	
	/**
	 * Places the stickers icon in the third header slot at margin + 2 * (icon + gap), for example
	 * 40 + 2 * (65 + 142) = 454. A tap opens the stickers page on the browsing path.
	 */
	private int AddStickersIcon(RelativeLayout rl)
	{
		int x = m_data.m_displayService.getRegularSideMargin() + 
			(GetIconWidth() + GetInbetweenIconsSpace() ) * 2;;
		int y = m_data.m_displayService.getRegularSideMargin() / 2;
		
	    ImageView imageView = ImageService.addImageWithWidthToLayout(R.drawable.str_btn, GetIconWidth(), rl, x, y, 0,0, -1, null);
	    
	    imageView.setOnClickListener(new View.OnClickListener()
	    { 
	        public void onClick(View v)
	        {
				LoadStickersPage(true);
	        }
	    });
	
	    return x;
	}

	/**
	 * All header icons are backWidth wide, so the slot arithmetic in GetInbetweenIconsSpace lines
	 * up with them.
	 */
	private int GetIconWidth()
	{
		return m_data.getBackWidth();
	}
	
	/**
	 * Opens the stickers page. anonymus true is the browsing path from the header icon and logs
	 * view; false is the reward path from finishQuestion and logs received. The flag also chooses
	 * the finish listener through getActivityFinishListener, so only the reward path goes on to
	 * the next question when the page closes.
	 */
	private void LoadStickersPage(boolean anonymus)
	{ 
		if (anonymus)
    		m_flurryLogger.logEvent("gifts_icon","view", "T");
    	else
    		m_flurryLogger.logEvent("gifts_icon","received", "T");
    	
		m_data.m_examAudioPlayer.playClickExit();
		StickersPageData stickersPageData = new StickersPageData(
				R.drawable.board_bg, 
				R.drawable.back, 
				getGiftPrefix(),
				getGiftsNumber(),
				true,
				anonymus);
		// StickersPage gets this activity, the listener chosen by the flag, and the language
		// service.
		StickersPage stickersPage = new StickersPage(getContext(), stickersPageData, getActivityFinishListener(anonymus),
				m_data.m_applicationController.m_languageService);
		stickersPage.Show();

	}

/**
 * Adds the prizes icon at the top right, one and a half backWidth wide. A tap opens SurprisePage
 * with this section's prize image prefixes and passes null as the finish listener, where
 * LoadSurprisePage passes this activity; the two calls also differ in their last flag.
 */
@Override
public void addPrisesButton(RelativeLayout r){
	int y = m_data.m_displayService.getRegularSideMargin() / 2;
	int width = m_data.getBackWidth() * 3 / 2;
	// This places the icon one half-margin from the right edge, for example 768 - 97 - 20 = 651.
	int x = m_data.m_displayService.getWidth() - width - y;
    // The width is 1.5 times backWidth, for example 65 * 3 / 2 = 97, which matches the example in
    // the comment above.
    ImageView imageView = ImageService.addImageWithWidthToLayout(R.drawable.awd_icn_2, width, r, x, y, y,0, -1, null);
    imageView.setOnClickListener(new View.OnClickListener() { 
		@Override
    	public void onClick(View v) { 
			m_data.m_examAudioPlayer.playClickExit();
			// Both prefixes come from the static arrays at s_lessonIndex, which
			// setCurrentSectionType keeps between 0 and 5.
			SurprisePageData data = new SurprisePageData(R.drawable.sections_bg, R.drawable.feedback_pop_up, 
					R.drawable.feedback_example, 0, 0, 0,
					CShadowLesson.s_prisesOnPrefix[CShadowLesson.s_lessonIndex], CShadowLesson.s_prisesOffPrefix[CShadowLesson.s_lessonIndex], 16,
					true, true);

			// The page receives the section name as the enum's toString value.
			new SurprisePage(CMultiLevelsLessonData.s_currentSectionType.toString(), CShadowLesson.this,
					m_data.m_applicationController.m_languageService, R.id.shadow_layout, R.layout.shadow, data, null).Show();
		}
	});
  
  
}

/**
 * Reward pages get this activity, whose finishActivity loads the next question. Browsing pages get
 * a StickerViewFinishListener, which loads nothing.
 */
protected OnActivityFinishListener getActivityFinishListener(
		boolean anonymus) {
	return anonymus? new StickerViewFinishListener(): this;
}    
    /**
     * Plays the current question's sound 200 ms after being called, then restores the sound button
     * once the sound's computed length has passed. The start time is captured now and compared
     * when the delay ends, so changing question, exiting or stopping within those 200 ms cancels
     * playback.
     */
    private void playCurrentQuestionSound()
    {
    	// Reads the question through m_data, so loadQuestion must have set m_currentLevel and
    	// m_currentQuestionNumber first.
    	final CShadowImage shadowImage = m_shadowImages[m_data.m_currentLevel - 1][m_data.m_currentQuestionNumber - 1][0];        		
		
		if (m_questionSounds.containsKey(shadowImage.m_image))
		{
			Handler exHandler = new Handler();	
			
			final int currenQuestionNumber = m_data.m_currentQuestionNumber;
			// Captures the object reference, not a copy of its time, so the check below is an
			// identity test.
			final Date questionStartTime = getLastQuestionStartTime();

			
			exHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					Date lastQuestionStartTime = getLastQuestionStartTime();
					// Playback is skipped when no question start time has been recorded yet, or when
					// another question has started since the sound was scheduled.
					boolean isQuestionStillCurrent = lastQuestionStartTime != null && lastQuestionStartTime == questionStartTime;
					if (isQuestionStillCurrent)
					{
						// Uses the same 300 gap between files as the button tap path.
						m_data.m_examAudioPlayer.playRawAudioFiles(m_questionSounds.get(shadowImage.m_image), 300L);
					}
					
					// The restore is scheduled whether or not the sound played. In both cases the
					// button returns to tag 1 after the same interval, provided the question
					// number has not changed.
					long currentPlayingLength = getPlayTime(m_questionSounds.get(shadowImage.m_image), 300L, 0);
					Handler exHandler = new Handler();
					// Runs after getPlayTime's estimate, for example 2300 for the two-file
					// example.
					exHandler.postDelayed(new Runnable()
                    	{
                    		@Override
        					public void run()
        					{
                    			// The null check covers a call made before any question view has
                    			// been built.
                    			if (m_currentQuestionPlaySoundButton != null &&
                    				currenQuestionNumber == m_data.m_currentQuestionNumber)
        						{
        		        			m_currentQuestionPlaySoundButton.setBackgroundResource(R.drawable.sound_on);
        		        			m_currentQuestionPlaySoundButton.setTag(1);
        						}
        					}
                    	},
        				currentPlayingLength);
										
				}
			},
			200);
		}
    }	


    /**
     * Sound ids to play for each picture resource id, one or two per picture. fillQuestionSounds
     * rebuilds it, and it stays empty for sections that have no filler.
     */
    private HashMap<Integer, Integer[]> m_questionSounds;

    /**
     * Builds the card that holds the draggable picture and adds it to the picture row. The picture
     * is a CDragableImageView whose id is the image resource id, the same key used in
     * m_imageIdToDropId, and it uses this activity for touch and long-click events. With a 309 px
     * card, the padding is 309 * 7 / 100 = 21, which leaves 267 px; a 400 by 300 picture then gets
     * 267 by 200.
     */
    private FrameLayout addDragImage(Integer $Src,
                                     RelativeLayout $layout, int $drawable_width, int $drawable_height) {
        final int $padding = $drawable_width * 7 / 100;
        m_BMOptions.inScaled = false;
        FrameLayout myImageContainer = new FrameLayout(
                CShadowLesson.this);
        // card_6 is also the normal grid card background listed in s_cards.
        ImageService.setBackground(myImageContainer, R.drawable.card_6);
        RelativeLayout.LayoutParams $card_param;
        $card_param = new RelativeLayout.LayoutParams(
                $drawable_width,
                $drawable_height);
        // Center the card horizontally on the screen
        int $side_margin = (m_data.m_displayService.getWidth() - $drawable_width) / 2;
        $card_param.setMargins($side_margin, 0, $side_margin, 0);

        CDragableImageView $clone = new CDragableImageView(
                CShadowLesson.this);
        $clone.setBackgroundResource($Src);
        $clone.m_enableDrag = true;

        // The resource id doubles as the view id; onItemClick compares the picture's getDropId
        // with the tapped card's id.
        $clone.setId($Src);
        CMultiLevelsLessonData.m_animationService.setAlpha($clone, 1f);

        // The picture uses the activity's drag controller, the same one that grid taps drive.
        $clone.setDragController(m_dragController);

        $clone.setOnTouchListener(this);
        $clone.setOnLongClickListener(this);
        Drawable $drawable = getResources().getDrawable($Src);
        // Fit the picture inside the padded card while keeping its aspect ratio
        float $drawable_scaled_width = $drawable_width - 2 * $padding, $drawable_scaled_height = $drawable_height
                - 2 * $padding;
        // The longer side fills the padded square and the shorter side is scaled by the intrinsic
        // aspect ratio. A square picture takes the else branch and keeps both sides unchanged.
        if ($drawable.getIntrinsicWidth() > $drawable.getIntrinsicHeight())
            $drawable_scaled_height = $drawable_scaled_height
                    * $drawable.getIntrinsicHeight()
                    / $drawable.getIntrinsicWidth();
        else
            $drawable_scaled_width = $drawable_scaled_width
                    * $drawable.getIntrinsicWidth()
                    / $drawable.getIntrinsicHeight();

        // The casts truncate, so 200.25 becomes 200.
        FrameLayout.LayoutParams $clone_params = new FrameLayout.LayoutParams(
                (int) $drawable_scaled_width, (int) $drawable_scaled_height);
        $clone.setScaleType(ImageView.ScaleType.CENTER_CROP);
        $clone_params.gravity = Gravity.CENTER;

        myImageContainer.addView($clone,
                $clone_params);

        // $card_param centers the card horizontally with equal margins, for example (768 - 309) /
        // 2 = 229.
        $layout.addView(myImageContainer, $card_param);

        return myImageContainer;
    }

    /**
     * Stores a single sound for a picture. A zero audio id counts as absent and stores nothing, so
     * a key whose audio lookup yields 0 leaves the picture silent. A later call for the same
     * picture replaces the earlier entry.
     */
    private void addSound(Integer $rs_id, Integer $audio_id) {
        if ($audio_id == 0) {
            return;
        }
        m_questionSounds.put($rs_id, new Integer[]{$audio_id});
    }

    // Registers both sounds when present, otherwise whichever one is available
    private void addSound(Integer $rs_id, Integer $audio_id, Integer $second_audio_id) {
        // With both ids present, as for din_1, the word and the effect play in that order with a
        // 300 gap. If one id is zero, the other is stored alone; if both are zero, nothing is
        // stored.
        if ($audio_id != 0 && $second_audio_id != 0) {
            m_questionSounds.put($rs_id,
                    new Integer[]{$audio_id, $second_audio_id});
        } else if ($audio_id != 0) {
            addSound($rs_id, $audio_id);
        } else if ($second_audio_id != 0) {
            addSound($rs_id, $second_audio_id);
        }
    }

    /**
     * Looks up the language-specific audio resource for a key through m_data's language service.
     */
    private Integer getAudio(String $id) {
        return m_data.m_languageService.audio(
                $id);
    }

    /**
     * Creates a fresh map and runs every section filler. Each filler returns at once unless its
     * section is the current one, so the map holds only the current section's sounds. It runs from
     * fillQuestions, after m_data is ready, because most entries depend on the current language.
     */
    private void fillQuestionSounds() {
        m_questionSounds = new HashMap<Integer, Integer[]>();
        fillABCNumberSounds();

        fillAnimalSounds();

        fillFruitSounds();


        fillTransportationSounds();

        fillDinoSounds();

    }


    /**
     * Most dinosaur pictures get a spoken name followed by an effect. din_11, din_17, din_29,
     * din_51, din_55 and din_69 get only an effect.
     */
    private void fillDinoSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.DINO)
            return;

        // Each line gives the picture, the spoken name key, and the effect sound.
        addSound(R.drawable.din_1, getAudio("tyrannosaurus_rex"), R.raw.brontosaur_whirr);
        addSound(R.drawable.din_3, getAudio("pterodactyl"), R.raw.dino_groan_mono1);
        addSound(R.drawable.din_5, getAudio("stegosaurus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_7, getAudio("apatosaurus"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_9, getAudio("triceratops"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_11, R.raw.dinosaur_creature);
        addSound(R.drawable.din_13, getAudio("tyrannosaurus_rex"), R.raw.dinosaur_growl);
        addSound(R.drawable.din_15, getAudio("archaeopteryx"), R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_17, R.raw.brontosaur_whirr);
        addSound(R.drawable.din_19, getAudio("apatosaurus"), R.raw.dinosaur_monster);
        addSound(R.drawable.din_21, getAudio("suchomimus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_23, getAudio("tyrannosaurus_rex"), R.raw.brontosaur_whirr);
        addSound(R.drawable.din_25, getAudio("tyrannosaurus_rex"), R.raw.dinosaur_unhappy);
        addSound(R.drawable.din_27, getAudio("triceratops"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_29, R.raw.brontosaur_whirr);
        addSound(R.drawable.din_31, getAudio("ankylosaurus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_33, getAudio("stegosaurus"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_35, getAudio("stegosaurus"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_37, getAudio("apatosaurus"), R.raw.dinosaur_monster);
        addSound(R.drawable.din_39, getAudio("pterodactyl"), R.raw.fly_dino_1);
        addSound(R.drawable.din_41, getAudio("stegosaurus"), R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_43, getAudio("tyrannosaurus_rex"), R.raw.dinosaur_growl);
        addSound(R.drawable.din_45, getAudio("apatosaurus"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_47, getAudio("stegosaurus"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_49, getAudio("triceratops"), R.raw.dinosaur_growl);
        addSound(R.drawable.din_51, R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_53, getAudio("pterodactyl"), R.raw.fly_dino_2);
        addSound(R.drawable.din_55, R.raw.dinosaur_herbivore);
        addSound(R.drawable.din_57, getAudio("tyrannosaurus_rex"), R.raw.dino_groan_mono2);
        addSound(R.drawable.din_59, getAudio("apatosaurus"), R.raw.dino_scresh_mono);
        addSound(R.drawable.din_61, getAudio("stegosaurus"), R.raw.dinosaur_unhappy);
        addSound(R.drawable.din_63, getAudio("pterodactyl"), R.raw.fly_dino_3);
        addSound(R.drawable.din_65, getAudio("triceratops"), R.raw.brontosaur_whirr);
        addSound(R.drawable.din_67, getAudio("tyrannosaurus_rex"), R.raw.pthero_reptile_moans);
        addSound(R.drawable.din_69, R.raw.dinosaur_creature);
        addSound(R.drawable.din_71, getAudio("spinosaurus"), R.raw.dinosaur_growl);


    }

    /**
     * Transport pictures get only effect sounds and no spoken word, so their sound is the same in
     * every language. Pictures not listed here, such as trs_7, stay silent.
     */
    private void fillTransportationSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.TRANSPORT)
            return;
        addSound(R.drawable.trs_3, R.raw.aircraft1);

        addSound(R.drawable.trs_5, R.raw.car_honk);

        addSound(R.drawable.trs_9, R.raw.air_horn);

        addSound(R.drawable.trs_11, R.raw.truck_sound);

        addSound(R.drawable.trs_13, R.raw.tractor1);


        addSound(R.drawable.trs_17, R.raw.helicopter);


        addSound(R.drawable.trs_23, R.raw.cable_car_1);

        // Two pictures can share one sound; cable_car_1 serves both trs_23 and trs_33.
        addSound(R.drawable.trs_33, R.raw.cable_car_1);

        addSound(R.drawable.trs_31, R.raw.bus_sound_3);

        addSound(R.drawable.trs_51, R.raw.bus_sound_3);

        addSound(R.drawable.trs_25, R.raw.helicopter);

        addSound(R.drawable.trs_45, R.raw.helicopter);

        addSound(R.drawable.trs_55, R.raw.car_honk);

        addSound(R.drawable.trs_39, R.raw.truck_sound);

        addSound(R.drawable.trs_29, R.raw.aircraft1);

        addSound(R.drawable.trs_43, R.raw.aircraft1);

        addSound(R.drawable.trs_57, R.raw.aircraft1);

        addSound(R.drawable.trs_61, R.raw.aircraft1);


        addSound(R.drawable.trs_67, R.raw.car_honk_02);

        addSound(R.drawable.trs_69, R.raw.car_honk_03);


        addSound(R.drawable.trs_71, R.raw.bus_sound_3);
    }

    /**
     * Fruit and vegetable pictures get only a spoken word. For frg_5, frg_11, frg_17, frg_23 and
     * frg_39, the has* helpers choose between two keys by language; for example, with hasPlum
     * false, frg_11 uses the peach key.
     */
    private void fillFruitSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.FRUITS_VEG)
            return;


        addSound(R.drawable.frg_1, getAudio("banana"));


        addSound(R.drawable.frg_3, getAudio("watermelon"));

        addSound(R.drawable.frg_5, hasRaspberry() ? getAudio("rasberry") : getAudio("blackberry"));


        addSound(R.drawable.frg_7, getAudio("pineapple"));


        addSound(R.drawable.frg_9, getAudio("onion"));


        addSound(R.drawable.frg_11, hasPlum() ? getAudio("plum") : getAudio("peach"));


        addSound(R.drawable.frg_13, getAudio("corn"));


        addSound(R.drawable.frg_15, getAudio("strawberry"));


        addSound(R.drawable.frg_17, hasYellowPepper() ? getAudio("yellow_pepper") : getAudio("pepper"));


        addSound(R.drawable.frg_19, getAudio("apple"));


        addSound(R.drawable.frg_21, getAudio("fr_orange"));


        addSound(R.drawable.frg_23, hasChili() ? getAudio("chili") : getAudio("pepper"));


        addSound(R.drawable.frg_25, getAudio("eggplant"));

        addSound(R.drawable.frg_27, getAudio("lemon"));

        addSound(R.drawable.frg_29, getAudio("lettuce"));

        addSound(R.drawable.frg_31, getAudio("grape"));

        addSound(R.drawable.frg_33, getAudio("apple"));

        addSound(R.drawable.frg_35, getAudio("peas"));

        addSound(R.drawable.frg_37, getAudio("carrots"));

        addSound(R.drawable.frg_39, hasPumpkin() ? getAudio("pumpkin") : getAudio("gourd"));

        addSound(R.drawable.frg_41, getAudio("cucumber"));

        addSound(R.drawable.frg_43, getAudio("tomato"));

        addSound(R.drawable.frg_45, getAudio("radish"));

        addSound(R.drawable.frg_47, getAudio("blackberry"));

        addSound(R.drawable.frg_49, getAudio("garlic"));

        addSound(R.drawable.frg_51, getAudio("potato"));

        addSound(R.drawable.frg_53, getAudio("broccoli"));

        addSound(R.drawable.frg_55, getAudio("pear"));

        addSound(R.drawable.frg_57, getAudio("cherry"));

        addSound(R.drawable.frg_59, getAudio("radish"));

        addSound(R.drawable.frg_61, getAudio("kiwi"));

        addSound(R.drawable.frg_63, getAudio("melon"));

        addSound(R.drawable.frg_65, getAudio("mango"));

        addSound(R.drawable.frg_67, getAudio("pomegranate"));

        addSound(R.drawable.frg_69, getAudio("pear"));

        addSound(R.drawable.frg_71, getAudio("peach"));
    }

    /**
     * Animal pictures get the spoken name and, where one is listed, an effect sound.
     */
    private void fillAnimalSounds() {
        if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.ANIMALS_WORLD)
            return;

        // For example, the lion picture plays its name and then lion_sound 300 later.
        addSound(R.drawable.anml_1, getAudio("lion"), R.raw.lion_sound);

        addSound(R.drawable.anml_3, getAudio("alligator"), R.raw.alligator_sound);

        addSound(R.drawable.anml_5, getAudio("rhinoceros"), R.raw.rhinoceros_sound);

        addSound(R.drawable.anml_11, getAudio("hippopotamus"), R.raw.hippopotamus_sound);

        addSound(R.drawable.anml_13, getAudio("zebra"), R.raw.zebra_sound);

        addSound(R.drawable.anml_15, getAudio("monkey"), R.raw.monkey_sound);

        addSound(R.drawable.anml_17, getAudio("camel"), R.raw.camel_sound);

        // Giraffe, snake, worm, sea_horse, fish, snail, ox, turtle and duck get a name only.
        addSound(R.drawable.anml_19, getAudio("giraffe"));

        addSound(R.drawable.anml_21, getAudio("elephant"), R.raw.elephant_sound);

        addSound(R.drawable.anml_23, getAudio("tiger"), R.raw.tiger_bengal_roar_03);

        addSound(R.drawable.anml_27, getAudio("snake"));

        addSound(R.drawable.anml_33, getAudio("pig"), R.raw.pig_vocalizing_many_05);

        addSound(R.drawable.anml_75, getAudio("sheep"), R.raw.goat_sound);

        addSound(R.drawable.anml_37, getAudio("chicken"), R.raw.chicken_cackle03);

        addSound(R.drawable.anml_39, getAudio("cow"), R.raw.single_cow);

        addSound(R.drawable.anml_25, getAudio("flamingo"), R.raw.flamingo_sound);

        addSound(R.drawable.anml_53, getAudio("chick"), R.raw.chick_sound);

        addSound(R.drawable.anml_29, getAudio("bee"), R.raw.bee_sound);

        addSound(R.drawable.anml_41, getAudio("frog"), R.raw.frog_sound);

        addSound(R.drawable.anml_9, getAudio("parrot"), R.raw.parrot_sound);

        addSound(R.drawable.anml_31, getAudio("penguin"), R.raw.penguin_sound);

        addSound(R.drawable.anml_57, getAudio("eagle"), R.raw.eagle_sound);

        addSound(R.drawable.anml_47, getAudio("worm"));

        addSound(R.drawable.anml_69, getAudio("sea_horse"));

        addSound(R.drawable.anml_45, getAudio("fish"));

        addSound(R.drawable.anml_55, getAudio("snail"));

        addSound(R.drawable.anml_35, getAudio("horse"), R.raw.horse_whinny_exterior_02);

        addSound(R.drawable.anml_43, getAudio("fox"), R.raw.fox_sound_v1);

        addSound(R.drawable.anml_7, getAudio("ox"));

        addSound(R.drawable.anml_49, getAudio("turtle"));

        addSound(R.drawable.anml_51, getAudio("bear"), R.raw.bear_sound);


        addSound(R.drawable.anml_77, getAudio("dog"), R.raw.dog_sound);

        addSound(R.drawable.anml_79, getAudio("rabbit"), R.raw.rabbit_sound);

        addSound(R.drawable.anml_63, getAudio("bird"), R.raw.bird_sound);

        addSound(R.drawable.anml_81, getAudio("cat"), R.raw.cat_sound);

        addSound(R.drawable.anml_83, getAudio("duck"));


        // anml_71 can be set twice. Russian, Dutch, Portuguese, Polish and Turkish pass both
        // checks, and because the walrus entry is put second, it replaces the seal entry for those
        // languages. English gets only walrus, and the other languages in isFullAudioSupport get
        // only seal.
        if (isFullAudioSupport()) {
            addSound(R.drawable.anml_71, getAudio("seal"), R.raw.walrus_sound);
        }

        if (isEnglish() || isRussian() || isDutch() || isPortuguese() || isPolish() || isTurkish()) {

            addSound(R.drawable.anml_71, getAudio("walrus"), R.raw.walrus_sound);
        }

    }



  
  // Registers the letter and number sounds of the ABC/math section for the current language.
  private void fillABCNumberSounds()
  {
    // Returns unless the current section is ABC_MATH. The keys passed to getLanguageThumbId and
    // getAudio are resolved per language by m_data's language service.
    if (CMultiLevelsLessonData.s_currentSectionType != CApplicationController.SectionType.ABC_MATH) {
      return;
    }
    // Exactly one of the four letter branches runs. Turkish adds the _1 keys and leaves out
    // abnm_33, abnm_45 and abnm_47; Polish leaves out abnm_33, abnm_43 and abnm_47.
    if (isJapanese())
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("ka"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("ki"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("ku"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("ke"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("ko"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("sa"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("shi"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("su"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("se"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("so"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("ta"));
      addSound(getLanguageThumbId("abnm_33"), getAudio("chi"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("tsu"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("te"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("to"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("na"));
      addSound(getLanguageThumbId("abnm_43"), getAudio("ni"));
      addSound(getLanguageThumbId("abnm_45"), getAudio("nu"));
      addSound(getLanguageThumbId("abnm_47"), getAudio("ne"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("no"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("ha"));
    }
    else if (isTurkish())
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("b"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("c"));
      addSound(getLanguageThumbId("abnm_5_1"), getAudio("c1"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("d"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("f"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("g"));
      addSound(getLanguageThumbId("abnm_13_1"), getAudio("g1"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("h"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_17_1"), getAudio("i1"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("j"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("k"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("l"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("m"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("n"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_29_1"), getAudio("o1"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("p"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("r"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("s"));
      addSound(getLanguageThumbId("abnm_37_1"), getAudio("s1"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("t"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_41_1"), getAudio("u1"));
      addSound(getLanguageThumbId("abnm_43"), getAudio("v"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("y"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("z"));
    }
    else if (isPolish())
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("b"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("c"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("d"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("f"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("g"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("h"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("j"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("k"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("l"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("m"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("n"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("p"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("r"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("s"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("t"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_45"), getAudio("w"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("y"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("z"));
    }
    else
    {
      addSound(getLanguageThumbId("abnm_1"), getAudio("a"));
      addSound(getLanguageThumbId("abnm_3"), getAudio("b"));
      addSound(getLanguageThumbId("abnm_5"), getAudio("c"));
      addSound(getLanguageThumbId("abnm_7"), getAudio("d"));
      addSound(getLanguageThumbId("abnm_9"), getAudio("e"));
      addSound(getLanguageThumbId("abnm_11"), getAudio("f"));
      addSound(getLanguageThumbId("abnm_13"), getAudio("g"));
      addSound(getLanguageThumbId("abnm_15"), getAudio("h"));
      addSound(getLanguageThumbId("abnm_17"), getAudio("i"));
      addSound(getLanguageThumbId("abnm_19"), getAudio("j"));
      addSound(getLanguageThumbId("abnm_21"), getAudio("k"));
      addSound(getLanguageThumbId("abnm_23"), getAudio("l"));
      addSound(getLanguageThumbId("abnm_25"), getAudio("m"));
      addSound(getLanguageThumbId("abnm_27"), getAudio("n"));
      addSound(getLanguageThumbId("abnm_29"), getAudio("o"));
      addSound(getLanguageThumbId("abnm_31"), getAudio("p"));
      addSound(getLanguageThumbId("abnm_33"), getAudio("q"));
      addSound(getLanguageThumbId("abnm_35"), getAudio("r"));
      addSound(getLanguageThumbId("abnm_37"), getAudio("s"));
      addSound(getLanguageThumbId("abnm_39"), getAudio("t"));
      addSound(getLanguageThumbId("abnm_41"), getAudio("u"));
      addSound(getLanguageThumbId("abnm_43"), getAudio("v"));
      addSound(getLanguageThumbId("abnm_45"), getAudio("w"));
      addSound(getLanguageThumbId("abnm_47"), getAudio("x"));
      addSound(getLanguageThumbId("abnm_49"), getAudio("y"));
      addSound(getLanguageThumbId("abnm_51"), getAudio("z"));
    }
    // Arabic and Russian register extra letters on language-resolved images whose keys start at
    // abnm_53.
    if (isArabic())
    {
      addSound(getLanguageThumbId("abnm_53"), getAudio("z_1"));
      addSound(getLanguageThumbId("abnm_55"), getAudio("z_2"));
    }
    if (isRussian())
    {
      addSound(getLanguageThumbId("abnm_53"), getAudio("z1"));
      addSound(getLanguageThumbId("abnm_55"), getAudio("z2"));
      addSound(getLanguageThumbId("abnm_57"), getAudio("z3"));
      addSound(getLanguageThumbId("abnm_59"), getAudio("z4"));
      addSound(getLanguageThumbId("abnm_61"), getAudio("z5"));
      addSound(getLanguageThumbId("abnm_63"), getAudio("z6"));
      addSound(getLanguageThumbId("abnm_65"), getAudio("z7"));
    }
    // Languages other than Arabic use the shared R.drawable number images abnm_53 to abnm_71 for
    // one to nine and zero. Arabic resolves its number images per language, up to twenty, through
    // getLanguageThumbId.
    if (!isArabic())
    {
      addSound(Integer.valueOf(R.drawable.abnm_53), getAudio("one"));
      addSound(Integer.valueOf(R.drawable.abnm_55), getAudio("two"));
      addSound(Integer.valueOf(R.drawable.abnm_57), getAudio("three"));
      addSound(Integer.valueOf(R.drawable.abnm_59), getAudio("four"));
      addSound(Integer.valueOf(R.drawable.abnm_61), getAudio("five"));
      addSound(Integer.valueOf(R.drawable.abnm_63), getAudio("six"));
      addSound(Integer.valueOf(R.drawable.abnm_65), getAudio("seven"));
      addSound(Integer.valueOf(R.drawable.abnm_67), getAudio("eight"));
      addSound(Integer.valueOf(R.drawable.abnm_69), getAudio("nine"));
      addSound(Integer.valueOf(R.drawable.abnm_71), getAudio("zero"));
    }
    else
    {
      addSound(getLanguageThumbId("abnm_95"), getAudio("one"));
      addSound(getLanguageThumbId("abnm_97"), getAudio("two"));
      addSound(getLanguageThumbId("abnm_57"), getAudio("three"));
      addSound(getLanguageThumbId("abnm_59"), getAudio("four"));
      addSound(getLanguageThumbId("abnm_61"), getAudio("five"));
      addSound(getLanguageThumbId("abnm_63"), getAudio("six"));
      addSound(getLanguageThumbId("abnm_65"), getAudio("seven"));
      addSound(getLanguageThumbId("abnm_67"), getAudio("eight"));
      addSound(getLanguageThumbId("abnm_69"), getAudio("nine"));
      addSound(getLanguageThumbId("abnm_71"), getAudio("zero"));
      addSound(getLanguageThumbId("abnm_73"), getAudio("ten"));
      addSound(getLanguageThumbId("abnm_75"), getAudio("eleven"));
      addSound(getLanguageThumbId("abnm_77"), getAudio("twelve"));
      addSound(getLanguageThumbId("abnm_79"), getAudio("thirteen"));
      addSound(getLanguageThumbId("abnm_81"), getAudio("fourteen"));
      addSound(getLanguageThumbId("abnm_83"), getAudio("fifteen"));
      addSound(getLanguageThumbId("abnm_85"), getAudio("sixteen"));
      addSound(getLanguageThumbId("abnm_87"), getAudio("seventeen"));
      addSound(getLanguageThumbId("abnm_89"), getAudio("eighteen"));
      addSound(getLanguageThumbId("abnm_91"), getAudio("nineteen"));
      addSound(getLanguageThumbId("abnm_93"), getAudio("twenty"));
    }
    // Numbers above nine on the shared images depend on language: ten for every language except
    // Spanish, eleven to sixteen for Russian, Portuguese, Polish and Turkish, and seventeen to
    // nineteen for Turkish only.
    if (!isSpanish()) {
      addSound(Integer.valueOf(R.drawable.abnm_73), getAudio("ten"));
    }
    if ((isRussian()) || (isPortuguese()) || (isPolish()) || (isTurkish()))
    {
      addSound(Integer.valueOf(R.drawable.abnm_75), getAudio("eleven"));
      addSound(Integer.valueOf(R.drawable.abnm_77), getAudio("twelve"));
      addSound(Integer.valueOf(R.drawable.abnm_79), getAudio("thirteen"));
      addSound(Integer.valueOf(R.drawable.abnm_81), getAudio("fourteen"));
      addSound(Integer.valueOf(R.drawable.abnm_83), getAudio("fifteen"));
      addSound(Integer.valueOf(R.drawable.abnm_85), getAudio("sixteen"));
    }
    if (isTurkish())
    {
      addSound(Integer.valueOf(R.drawable.abnm_87), getAudio("seventeen"));
      addSound(Integer.valueOf(R.drawable.abnm_89), getAudio("eighteen"));
      addSound(Integer.valueOf(R.drawable.abnm_91), getAudio("nineteen"));
    }
    // Polish also gets nine extra letter images with the _pl suffix.
    if (isPolish())
    {
      addSound(Integer.valueOf(R.drawable.abnm_97_pl), getAudio("a_"));
      addSound(Integer.valueOf(R.drawable.abnm_99_pl), getAudio("c_"));
      addSound(Integer.valueOf(R.drawable.abnm_101_pl), getAudio("e_"));
      addSound(Integer.valueOf(R.drawable.abnm_103_pl), getAudio("l_"));
      addSound(Integer.valueOf(R.drawable.abnm_105_pl), getAudio("n_"));
      addSound(Integer.valueOf(R.drawable.abnm_107_pl), getAudio("o_"));
      addSound(Integer.valueOf(R.drawable.abnm_109_pl), getAudio("s_"));
      addSound(Integer.valueOf(R.drawable.abnm_111_pl), getAudio("z_"));
      addSound(Integer.valueOf(R.drawable.abnm_113_pl), getAudio("z__"));
    }
  }
  
  /**
   * Tells fillFruitSounds whether frg_17 uses the yellow_pepper key instead of pepper.
   */
  private boolean hasYellowPepper()
  {
    boolean bool = false;
    if ((isEnglish()) || (isGerman()) || (isRussian()) || (isFrench()) || (isPortuguese()) || (isDutch()) || (isPolish()) || (isSpanish()) || (isTurkish()) || (isArabic())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * Tells fillFruitSounds whether frg_23 uses the chili key instead of pepper.
   */
  private boolean hasChili()
  {
    boolean bool = false;
    if ((isEnglish()) || (isGerman()) || (isFrench()) || (isRussian()) || (isPortuguese()) || (isDutch()) || (isPolish()) || (isSpanish()) || (isArabic()) || (isTurkish())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * Tells fillFruitSounds whether frg_5 uses the rasberry key instead of blackberry.
   */
  private boolean hasRaspberry()
  {
    boolean bool = false;
    if ((isEnglish()) || (isRussian()) || (isDutch()) || (isFrench()) || (isPortuguese()) || (isPolish()) || (isTurkish()) || (isFrench())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * Tells fillFruitSounds whether frg_39 uses the pumpkin key instead of gourd.
   */
  private boolean hasPumpkin()
  {
    boolean bool = false;
    if ((isEnglish()) || (isRussian()) || (isDutch()) || (isPortuguese()) || (isPolish()) || (isTurkish())) {
      bool = true;
    }
    return bool;
  }
  
  /**
   * Tells fillFruitSounds whether frg_11 uses the plum key instead of peach.
   */
  private boolean hasPlum()
  {
    boolean bool = false;
    if ((isEnglish()) || (isRussian()) || (isDutch()) || (isPortuguese()) || (isPolish()) || (isTurkish())) {
      bool = true;
    }
    return bool;
  }
  
  private boolean isGerman()
  {
    return this.m_data.m_languageService.isGerman();
  }
  
  private boolean isSpanish()
  {
    return this.m_data.m_languageService.isSpanish();
  }
  
  private boolean isArabic()
  {
    return this.m_data.m_languageService.isArabic();
  }
  
  private boolean isEnglish()
  {
    return this.m_data.m_languageService.isEnglish();
  }
  
  private boolean isPortuguese()
  {
    return this.m_data.m_languageService.isPortuguese();
  }
  
  /**
   * Languages for which fillAnimalSounds registers the seal sound on anml_71; English is not among
   * them.
   */
  private boolean isFullAudioSupport()
  {
    if ((isJapanese()) || (isFrench()) || (isItalian()) || (isGerman()) || (isArabic()) || (isSpanish()) || (isRussian()) || (isDutch()) || (isPortuguese()) || (isPolish()) || (isTurkish())) {
      return true;
    }
    return false;
  }
  
  private boolean isRussian()
  {
    return this.m_data.m_languageService.isRussian();
  }
  
  private boolean isPolish()
  {
    return this.m_data.m_languageService.isPolish();
  }
  
  private boolean isItalian()
  {
    return this.m_data.m_languageService.isItalian();
  }
  
  private boolean isFrench()
  {
    return this.m_data.m_languageService.isFrench();
  }
  
  private boolean isTurkish()
  {
    return this.m_data.m_languageService.isTurkish();
  }
  
  private boolean isDutch()
  {
    return this.m_data.m_languageService.isDutch();
  }

    /**
     * One picture and its four candidate shadows, with the matching shadow first. Constructing one
     * registers the picture and its first shadow in both drag-drop maps, so these objects can only
     * be created after onCreate has allocated those maps.
     */
    private class CShadowImage {
        public Integer m_image;
        /**
         * Always length 4; loadQuestionContent copies it into the array it gives the adapter.
         */
        public Integer m_shadows[];

        /**
         * The parameters are boxed Integers but addDragDrop takes int, so a null picture or a null
         * first shadow throws NullPointerException when unboxed.
         */
        public CShadowImage(Integer _image, Integer _shadow1, Integer _shadow2, Integer _shadow3, Integer _shadow4) {
            // Registration happens in the constructor, so every row that addQuestion builds also
            // updates the drop maps.
            addDragDrop(_image, _shadow1);
            m_image = _image;
            m_shadows = new Integer[4];
            m_shadows[0] = _shadow1;
            m_shadows[1] = _shadow2;
            m_shadows[2] = _shadow3;
            m_shadows[3] = _shadow4;
        }
    }


    /**
     * Depth of the table's third dimension. addQuestion replaces each [level][question] row with
     * its own array of length 4, so the rows allocated with this depth are discarded.
     */
    private static int m_shadowNumber = 4;
    /**
     * Question table; every reader uses only index 0 of each row.
     */
    private CShadowImage m_shadowImages[][][];

    /**
     * Lesson data and services used by almost every method; created in onCreate.
     */
    private CMultiLevelsLessonData m_data;

    /**
     * Maps each question picture to the icon shown for it in the levels list. Every table entry
     * here passes the same resource as both icon and picture.
     */
    private HashMap<Integer, Integer> m_imageIdToThumbnailId;

    /**
     * Builds the question table for the current section and language. Only the block that matches
     * s_currentSectionType runs, and within ABC_MATH the language decides which letters and
     * numbers appear and in which slots. Each block writes question index 11, so
     * m_levelQuestionsNum must be at least 12. ABC_MATH in Polish, Turkish, Arabic and Russian
     * writes level index 3, which is why onCreate raises m_levelsNum to 4 for those languages
     * before calling this. Slots that are not written stay null.
     */
    private void fillQuestions() {
        // Indexed as [level][question within the level][shadow]
        m_shadowImages = new CShadowImage[m_data.m_levelsNum][m_data.m_levelQuestionsNum][m_shadowNumber];

        // Rebuilt together with the table; addQuestion fills it.
        m_imageIdToThumbnailId = new HashMap<Integer, Integer>();
        // Sounds are filled first. They use the same section and language tests but do not depend
        // on the table.
        fillQuestionSounds();

        // Polish places the extra letter keys abnm_97 to abnm_113 between the base letters, then
        // uses the shared R.drawable number images from [2][8] onward.
        if ((CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH) && isPolish()) {
            // @formatter:off
            {
                // For [0][0], picture abnm_1 must go onto shadow abnm_2, and abnm_4, abnm_6 and
                // abnm_8 are the other three cards. The first argument, the same key, becomes the
                // levels-list icon.
                m_shadowImages[0][0] =
                        addQuestion(getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][1] =
                        addQuestion(getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_98"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_100"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][2] =
                        addQuestion(getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_16"));

                m_shadowImages[0][3] =
                        addQuestion(getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][4] =
                        addQuestion(getLanguageThumbId("abnm_99"), getLanguageThumbId("abnm_99"), getLanguageThumbId("abnm_100"), getLanguageThumbId("abnm_102"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][5] =
                        addQuestion(getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[0][6] =
                        addQuestion(getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"));

                m_shadowImages[0][7] =
                        addQuestion(getLanguageThumbId("abnm_101"), getLanguageThumbId("abnm_101"), getLanguageThumbId("abnm_102"), getLanguageThumbId("abnm_104"), getLanguageThumbId("abnm_108"), getLanguageThumbId("abnm_10"));

                m_shadowImages[0][8] =
                        addQuestion(getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_38"));

                m_shadowImages[0][9] =
                        addQuestion(getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"));

                m_shadowImages[0][10] =
                        addQuestion(getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][11] =
                        addQuestion(getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_22"));

                m_shadowImages[1][0] =
                        addQuestion(getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_24"));

                m_shadowImages[1][1] =
                        addQuestion(getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][2] =
                        addQuestion(getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][3] =
                        addQuestion(getLanguageThumbId("abnm_103"), getLanguageThumbId("abnm_103"), getLanguageThumbId("abnm_104"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][4] =
                        addQuestion(getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_34"));

                m_shadowImages[1][5] =
                        addQuestion(getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][6] =
                        addQuestion(getLanguageThumbId("abnm_105"), getLanguageThumbId("abnm_105"), getLanguageThumbId("abnm_106"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][7] =
                        addQuestion(getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][8] =
                        addQuestion(getLanguageThumbId("abnm_107"), getLanguageThumbId("abnm_107"), getLanguageThumbId("abnm_108"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][9] =
                        addQuestion(getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][10] =
                        addQuestion(getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_50"));

                m_shadowImages[1][11] =
                        addQuestion(getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));

                m_shadowImages[2][0] =
                        addQuestion(getLanguageThumbId("abnm_109"), getLanguageThumbId("abnm_109"), getLanguageThumbId("abnm_110"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));

                m_shadowImages[2][1] =
                        addQuestion(getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));

                m_shadowImages[2][2] =
                        addQuestion(getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_48"));

                m_shadowImages[2][3] =
                        addQuestion(getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_112"));

                m_shadowImages[2][4] =
                        addQuestion(getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_114"));

                m_shadowImages[2][5] =
                        addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"));

                m_shadowImages[2][6] =
                        addQuestion(getLanguageThumbId("abnm_111"), getLanguageThumbId("abnm_111"), getLanguageThumbId("abnm_112"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_100"));

                m_shadowImages[2][7] =
                        addQuestion(getLanguageThumbId("abnm_113"), getLanguageThumbId("abnm_113"), getLanguageThumbId("abnm_114"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_102"));

                // From here on, the pictures are the shared number images rather than
                // language-resolved ones.
                m_shadowImages[2][8] =
                        addQuestion(R.drawable.abnm_53, R.drawable.abnm_53, R.drawable.abnm_54, R.drawable.abnm_56, R.drawable.abnm_66, R.drawable.abnm_72);

                m_shadowImages[2][9] =
                        addQuestion(R.drawable.abnm_55, R.drawable.abnm_55, R.drawable.abnm_56, R.drawable.abnm_58, R.drawable.abnm_62, R.drawable.abnm_70);

                m_shadowImages[2][10] =
                        addQuestion(R.drawable.abnm_57, R.drawable.abnm_57, R.drawable.abnm_58, R.drawable.abnm_60, R.drawable.abnm_66, R.drawable.abnm_68);

                m_shadowImages[2][11] =
                        addQuestion(R.drawable.abnm_59, R.drawable.abnm_59, R.drawable.abnm_60, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_68);

                m_shadowImages[3][0] =
                        addQuestion(R.drawable.abnm_61, R.drawable.abnm_61, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[3][1] =
                        addQuestion(R.drawable.abnm_63, R.drawable.abnm_63, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_70, R.drawable.abnm_68);

                m_shadowImages[3][2] =
                        addQuestion(R.drawable.abnm_65, R.drawable.abnm_65, R.drawable.abnm_66, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_72);

                m_shadowImages[3][3] =
                        addQuestion(R.drawable.abnm_67, R.drawable.abnm_67, R.drawable.abnm_68, R.drawable.abnm_64, R.drawable.abnm_70, R.drawable.abnm_72);

                m_shadowImages[3][4] =
                        addQuestion(R.drawable.abnm_69, R.drawable.abnm_69, R.drawable.abnm_70, R.drawable.abnm_74, R.drawable.abnm_60, R.drawable.abnm_62);

                m_shadowImages[3][5] =
                        addQuestion(R.drawable.abnm_73, R.drawable.abnm_73, R.drawable.abnm_74, R.drawable.abnm_78, R.drawable.abnm_72, R.drawable.abnm_82);

                m_shadowImages[3][6] =
                        addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                m_shadowImages[3][7] =
                        addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[3][8] =
                        addQuestion(R.drawable.abnm_79, R.drawable.abnm_79, R.drawable.abnm_80, R.drawable.abnm_82, R.drawable.abnm_78, R.drawable.abnm_76);

                m_shadowImages[3][9] =
                        addQuestion(R.drawable.abnm_81, R.drawable.abnm_81, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_76, R.drawable.abnm_74);

                m_shadowImages[3][10] =
                        addQuestion(R.drawable.abnm_83, R.drawable.abnm_83, R.drawable.abnm_84, R.drawable.abnm_76, R.drawable.abnm_80, R.drawable.abnm_82);

                m_shadowImages[3][11] =
                        addQuestion(R.drawable.abnm_85, R.drawable.abnm_85, R.drawable.abnm_86, R.drawable.abnm_84, R.drawable.abnm_80, R.drawable.abnm_82);
            }
            // @formatter:on
        } else if ((CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH) && isTurkish()) {
            // @formatter:off
            {
                // Turkish places each _1 letter right after its base letter, for example abnm_5_1
                // at [0][3] after abnm_5, and each such letter's shadow is the matching _2 key.
                m_shadowImages[0][0] =
                        addQuestion(getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][1] =
                        addQuestion(getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_16"));

                m_shadowImages[0][2] =
                        addQuestion(getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][3] =
                        addQuestion(getLanguageThumbId("abnm_5_1"), getLanguageThumbId("abnm_5_1"), getLanguageThumbId("abnm_5_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][4] =
                        addQuestion(getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[0][5] =
                        addQuestion(getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"));

                m_shadowImages[0][6] =
                        addQuestion(getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_38"));

                m_shadowImages[0][7] =
                        addQuestion(getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"));

                m_shadowImages[0][8] =
                        addQuestion(getLanguageThumbId("abnm_13_1"), getLanguageThumbId("abnm_13_1"), getLanguageThumbId("abnm_13_2"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_5_2"));

                m_shadowImages[0][9] =
                        addQuestion(getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][10] =
                        addQuestion(getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][11] =
                        addQuestion(getLanguageThumbId("abnm_17_1"), getLanguageThumbId("abnm_17_1"), getLanguageThumbId("abnm_17_2"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][0] =
                        addQuestion(getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_24"));

                m_shadowImages[1][1] =
                        addQuestion(getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][2] =
                        addQuestion(getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][3] =
                        addQuestion(getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_34"));

                m_shadowImages[1][4] =
                        addQuestion(getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][5] =
                        addQuestion(getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][6] =
                        addQuestion(getLanguageThumbId("abnm_29_1"), getLanguageThumbId("abnm_29_1"), getLanguageThumbId("abnm_29_2"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_41_2"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][7] =
                        addQuestion(getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][8] =
                        addQuestion(getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_50"));

                m_shadowImages[1][9] =
                        addQuestion(getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));
                m_shadowImages[1][10] =
                        addQuestion(getLanguageThumbId("abnm_37_1"), getLanguageThumbId("abnm_37_1"), getLanguageThumbId("abnm_37_2"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_5_2"), getLanguageThumbId("abnm_16"));

                m_shadowImages[1][11] =
                        addQuestion(getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));
                m_shadowImages[2][0] =
                        addQuestion(getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_48"));

                m_shadowImages[2][1] =
                        addQuestion(getLanguageThumbId("abnm_41_1"), getLanguageThumbId("abnm_41_1"), getLanguageThumbId("abnm_41_2"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_29_2"), getLanguageThumbId("abnm_40"));

                m_shadowImages[2][2] =
                        addQuestion(getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));

                m_shadowImages[2][3] =
                        addQuestion(getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_14"));

                m_shadowImages[2][4] =
                        addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"));

                // Turkish numbers start at [2][5] with abnm_71 and run through abnm_89 at [3][11].
                m_shadowImages[2][5] =
                        addQuestion(R.drawable.abnm_71, R.drawable.abnm_71, R.drawable.abnm_72, R.drawable.abnm_76, R.drawable.abnm_68, R.drawable.abnm_74);

                m_shadowImages[2][6] =
                        addQuestion(R.drawable.abnm_53, R.drawable.abnm_53, R.drawable.abnm_54, R.drawable.abnm_56, R.drawable.abnm_66, R.drawable.abnm_72);

                m_shadowImages[2][7] =
                        addQuestion(R.drawable.abnm_55, R.drawable.abnm_55, R.drawable.abnm_56, R.drawable.abnm_58, R.drawable.abnm_62, R.drawable.abnm_70);

                m_shadowImages[2][8] =
                        addQuestion(R.drawable.abnm_57, R.drawable.abnm_57, R.drawable.abnm_58, R.drawable.abnm_60, R.drawable.abnm_66, R.drawable.abnm_68);

                m_shadowImages[2][9] =
                        addQuestion(R.drawable.abnm_59, R.drawable.abnm_59, R.drawable.abnm_60, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_68);

                m_shadowImages[2][10] =
                        addQuestion(R.drawable.abnm_61, R.drawable.abnm_61, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[2][11] =
                        addQuestion(R.drawable.abnm_63, R.drawable.abnm_63, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_70, R.drawable.abnm_68);
                m_shadowImages[3][0] =
                        addQuestion(R.drawable.abnm_65, R.drawable.abnm_65, R.drawable.abnm_66, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_72);

                m_shadowImages[3][1] =
                        addQuestion(R.drawable.abnm_67, R.drawable.abnm_67, R.drawable.abnm_68, R.drawable.abnm_64, R.drawable.abnm_70, R.drawable.abnm_72);

                m_shadowImages[3][2] =
                        addQuestion(R.drawable.abnm_69, R.drawable.abnm_69, R.drawable.abnm_70, R.drawable.abnm_74, R.drawable.abnm_60, R.drawable.abnm_62);

                m_shadowImages[3][3] =
                        addQuestion(R.drawable.abnm_73, R.drawable.abnm_73, R.drawable.abnm_74, R.drawable.abnm_78, R.drawable.abnm_72, R.drawable.abnm_82);

                m_shadowImages[3][4] =
                        addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                m_shadowImages[3][5] =
                        addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);

                m_shadowImages[3][6] =
                        addQuestion(R.drawable.abnm_79, R.drawable.abnm_79, R.drawable.abnm_80, R.drawable.abnm_82, R.drawable.abnm_78, R.drawable.abnm_76);

                m_shadowImages[3][7] =
                        addQuestion(R.drawable.abnm_81, R.drawable.abnm_81, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_76, R.drawable.abnm_74);

                m_shadowImages[3][8] =
                        addQuestion(R.drawable.abnm_83, R.drawable.abnm_83, R.drawable.abnm_84, R.drawable.abnm_76, R.drawable.abnm_80, R.drawable.abnm_82);

                m_shadowImages[3][9] =
                        addQuestion(R.drawable.abnm_85, R.drawable.abnm_85, R.drawable.abnm_86, R.drawable.abnm_84, R.drawable.abnm_80, R.drawable.abnm_82);

                m_shadowImages[3][10] =
                        addQuestion(R.drawable.abnm_87, R.drawable.abnm_87, R.drawable.abnm_88, R.drawable.abnm_84, R.drawable.abnm_66, R.drawable.abnm_64);

                m_shadowImages[3][11] =
                        addQuestion(R.drawable.abnm_89, R.drawable.abnm_89, R.drawable.abnm_90, R.drawable.abnm_84, R.drawable.abnm_92, R.drawable.abnm_68);
            }
            // @formatter:on
        } else if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH) {
            // @formatter:off
            {
                // Default ABC layout, shared by the remaining languages, for the first 22
                // questions. From [1][10] on, Portuguese, Arabic, Russian and all other languages
                // diverge.
                m_shadowImages[0][0] =
                        addQuestion(getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_1"), getLanguageThumbId("abnm_2"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_8"));

                m_shadowImages[0][1] =
                        addQuestion(getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_3"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_16"));

                m_shadowImages[0][2] =
                        addQuestion(getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_5"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_4"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][3] =
                        addQuestion(getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_7"), getLanguageThumbId("abnm_8"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[0][4] =
                        addQuestion(getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_9"), getLanguageThumbId("abnm_10"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"));

                m_shadowImages[0][5] =
                        addQuestion(getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_11"), getLanguageThumbId("abnm_12"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_38"));

                m_shadowImages[0][6] =
                        addQuestion(getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_13"), getLanguageThumbId("abnm_14"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"));

                m_shadowImages[0][7] =
                        addQuestion(getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_15"), getLanguageThumbId("abnm_16"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][8] =
                        addQuestion(getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_17"), getLanguageThumbId("abnm_18"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_22"));

                m_shadowImages[0][9] =
                        addQuestion(getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_19"), getLanguageThumbId("abnm_20"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_24"));

                m_shadowImages[0][10] =
                        addQuestion(getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_21"), getLanguageThumbId("abnm_22"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_28"));

                m_shadowImages[0][11] =
                        addQuestion(getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_23"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][0] =
                        addQuestion(getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_25"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_6"), getLanguageThumbId("abnm_34"));

                m_shadowImages[1][1] =
                        addQuestion(getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_27"), getLanguageThumbId("abnm_28"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                m_shadowImages[1][2] =
                        addQuestion(getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_29"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_18"));

                m_shadowImages[1][3] =
                        addQuestion(getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_31"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][4] =
                        addQuestion(getLanguageThumbId("abnm_33"), getLanguageThumbId("abnm_33"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_28"));

                m_shadowImages[1][5] =
                        addQuestion(getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_35"), getLanguageThumbId("abnm_36"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_50"));

                m_shadowImages[1][6] =
                        addQuestion(getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_37"), getLanguageThumbId("abnm_38"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_16"));

                m_shadowImages[1][7] =
                        addQuestion(getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_39"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_24"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_48"));

                m_shadowImages[1][8] =
                        addQuestion(getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_41"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_48"));

                m_shadowImages[1][9] =
                        addQuestion(getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_43"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_32"), getLanguageThumbId("abnm_52"));

                // Portuguese skips abnm_45 and abnm_49 and fills level 3 with language-resolved
                // numbers, ending with two shared images at [2][10] and [2][11].
                if(isPortuguese()) {
                    m_shadowImages[1][10] =
                            addQuestion(getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_48"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_28"));

                    m_shadowImages[1][11] =
                            addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_8"));
                    m_shadowImages[2][0] =
                            addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_58"));

                    m_shadowImages[2][1] =
                            addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_72"));

                    m_shadowImages[2][2] =
                            addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                    m_shadowImages[2][3] =
                            addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                    m_shadowImages[2][4] =
                            addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                    m_shadowImages[2][5] =
                            addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                    m_shadowImages[2][6] =
                            addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                    m_shadowImages[2][7] =
                            addQuestion(getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_68"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                    m_shadowImages[2][8] =
                            addQuestion(getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_62"));

                    m_shadowImages[2][9] =
                            addQuestion(getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                    m_shadowImages[2][10] =
                            addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                    m_shadowImages[2][11] =
                            addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);
                }
                else {
                    m_shadowImages[1][10] =
                            addQuestion(getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_45"), getLanguageThumbId("abnm_46"), getLanguageThumbId("abnm_48"), getLanguageThumbId("abnm_30"), getLanguageThumbId("abnm_38"));

                    m_shadowImages[1][11] =
                            addQuestion(getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_47"), getLanguageThumbId("abnm_48"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_28"));

                    m_shadowImages[2][0] =
                            addQuestion(getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_49"), getLanguageThumbId("abnm_50"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_26"), getLanguageThumbId("abnm_14"));

                    m_shadowImages[2][1] =
                            addQuestion(getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_51"), getLanguageThumbId("abnm_52"), getLanguageThumbId("abnm_34"), getLanguageThumbId("abnm_42"), getLanguageThumbId("abnm_8"));


                    // Arabic fills [2][2] through [3][11]. It uses abnm_95 and abnm_97 for its
                    // first two numbers and language images up to abnm_93.
                    if(isArabic()) {
                        m_shadowImages[2][2] =
                                addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_48"));

                        m_shadowImages[2][3] =
                                addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_32"));

                        m_shadowImages[2][4] =
                                addQuestion(getLanguageThumbId("abnm_95"), getLanguageThumbId("abnm_95"), getLanguageThumbId("abnm_96"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_58"));

                        m_shadowImages[2][5] =
                                addQuestion(getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_97"), getLanguageThumbId("abnm_98"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][6] =
                                addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[2][7] =
                                addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][8] =
                                addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[2][9] =
                                addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][10] =
                                addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][11] =
                                addQuestion(getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_68"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][0] =
                                addQuestion(getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[3][1] =
                                addQuestion(getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[3][2] =
                                addQuestion(getLanguageThumbId("abnm_75"), getLanguageThumbId("abnm_75"), getLanguageThumbId("abnm_76"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[3][3] =
                                addQuestion(getLanguageThumbId("abnm_77"), getLanguageThumbId("abnm_77"), getLanguageThumbId("abnm_78"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][4] =
                                addQuestion(getLanguageThumbId("abnm_79"), getLanguageThumbId("abnm_79"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][5] =
                                addQuestion(getLanguageThumbId("abnm_81"), getLanguageThumbId("abnm_81"), getLanguageThumbId("abnm_82"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[3][6] =
                                addQuestion(getLanguageThumbId("abnm_83"), getLanguageThumbId("abnm_83"), getLanguageThumbId("abnm_84"), getLanguageThumbId("abnm_78"), getLanguageThumbId("abnm_72"), getLanguageThumbId("abnm_82"));

                        m_shadowImages[3][7] =
                                addQuestion(getLanguageThumbId("abnm_85"), getLanguageThumbId("abnm_85"), getLanguageThumbId("abnm_86"), getLanguageThumbId("abnm_82"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[3][8] =
                                addQuestion(getLanguageThumbId("abnm_87"), getLanguageThumbId("abnm_87"), getLanguageThumbId("abnm_88"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[3][9] =
                                addQuestion(getLanguageThumbId("abnm_89"), getLanguageThumbId("abnm_89"), getLanguageThumbId("abnm_90"), getLanguageThumbId("abnm_82"), getLanguageThumbId("abnm_78"), getLanguageThumbId("abnm_76"));

                        m_shadowImages[3][10] =
                                addQuestion(getLanguageThumbId("abnm_91"), getLanguageThumbId("abnm_91"), getLanguageThumbId("abnm_92"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_76"), getLanguageThumbId("abnm_74"));

                        m_shadowImages[3][11] =
                                addQuestion(getLanguageThumbId("abnm_93"), getLanguageThumbId("abnm_93"), getLanguageThumbId("abnm_94"), getLanguageThumbId("abnm_76"), getLanguageThumbId("abnm_80"), getLanguageThumbId("abnm_82"));

                    }
                    else if(isRussian()){
                        // Russian puts its seven extra letters, abnm_53 to abnm_65 by language
                        // key, at [2][2] to [2][8], then uses the shared number images from [2][9]
                        // onward.
                        m_shadowImages[2][2] =
                                addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_44"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_48"));

                        m_shadowImages[2][3] =
                                addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_40"), getLanguageThumbId("abnm_32"));

                        m_shadowImages[2][4] =
                                addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_48"));

                        m_shadowImages[2][5] =
                                addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"));

                        m_shadowImages[2][6] =
                                addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"));

                        m_shadowImages[2][7] =
                                addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_32"));

                        m_shadowImages[2][8] =
                                addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_64"));

                        m_shadowImages[2][9] =
                                addQuestion(R.drawable.abnm_53, R.drawable.abnm_53, R.drawable.abnm_54, R.drawable.abnm_64, R.drawable.abnm_56, R.drawable.abnm_58);

                        m_shadowImages[2][10] =
                                addQuestion(R.drawable.abnm_55, R.drawable.abnm_55, R.drawable.abnm_56, R.drawable.abnm_54, R.drawable.abnm_60, R.drawable.abnm_72);

                        m_shadowImages[2][11] =
                                addQuestion(R.drawable.abnm_57, R.drawable.abnm_57, R.drawable.abnm_58, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_62);

                        m_shadowImages[3][0] =
                                addQuestion(R.drawable.abnm_59, R.drawable.abnm_59, R.drawable.abnm_60, R.drawable.abnm_62, R.drawable.abnm_66, R.drawable.abnm_68);

                        m_shadowImages[3][1] =
                                addQuestion(R.drawable.abnm_61, R.drawable.abnm_61, R.drawable.abnm_62, R.drawable.abnm_64, R.drawable.abnm_60, R.drawable.abnm_70);

                        m_shadowImages[3][2] =
                                addQuestion(R.drawable.abnm_63, R.drawable.abnm_63, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_70, R.drawable.abnm_68);

                        m_shadowImages[3][3] =
                                addQuestion(R.drawable.abnm_65, R.drawable.abnm_65, R.drawable.abnm_66, R.drawable.abnm_64, R.drawable.abnm_62, R.drawable.abnm_72);

                        m_shadowImages[3][4] =
                                addQuestion(R.drawable.abnm_67, R.drawable.abnm_67, R.drawable.abnm_68, R.drawable.abnm_64, R.drawable.abnm_70, R.drawable.abnm_72);

                        m_shadowImages[3][5] =
                                addQuestion(R.drawable.abnm_69, R.drawable.abnm_69, R.drawable.abnm_70, R.drawable.abnm_74, R.drawable.abnm_60, R.drawable.abnm_62);

                        m_shadowImages[3][6] =
                                addQuestion(R.drawable.abnm_73, R.drawable.abnm_73, R.drawable.abnm_74, R.drawable.abnm_78, R.drawable.abnm_72, R.drawable.abnm_82);

                        m_shadowImages[3][7] =
                                addQuestion(R.drawable.abnm_75, R.drawable.abnm_75, R.drawable.abnm_76, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_72);

                        m_shadowImages[3][8] =
                                addQuestion(R.drawable.abnm_77, R.drawable.abnm_77, R.drawable.abnm_78, R.drawable.abnm_80, R.drawable.abnm_60, R.drawable.abnm_70);

                        m_shadowImages[3][9] =
                                addQuestion(R.drawable.abnm_79, R.drawable.abnm_79, R.drawable.abnm_80, R.drawable.abnm_82, R.drawable.abnm_78, R.drawable.abnm_76);

                        m_shadowImages[3][10] =
                                addQuestion(R.drawable.abnm_81, R.drawable.abnm_81, R.drawable.abnm_82, R.drawable.abnm_80, R.drawable.abnm_76, R.drawable.abnm_74);

                        m_shadowImages[3][11] =
                                addQuestion(R.drawable.abnm_83, R.drawable.abnm_83, R.drawable.abnm_84, R.drawable.abnm_76, R.drawable.abnm_80, R.drawable.abnm_82);
                    }
                    else {
                        // All other languages fill level 3 with language-resolved number images
                        // and leave level index 3 unset.
                        m_shadowImages[2][2] =
                                addQuestion(getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_53"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_58"));

                        m_shadowImages[2][3] =
                                addQuestion(getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_55"), getLanguageThumbId("abnm_56"), getLanguageThumbId("abnm_54"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][4] =
                                addQuestion(getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_57"), getLanguageThumbId("abnm_58"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[2][5] =
                                addQuestion(getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_59"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][6] =
                                addQuestion(getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_61"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_60"), getLanguageThumbId("abnm_70"));

                        m_shadowImages[2][7] =
                                addQuestion(getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_63"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));

                        m_shadowImages[2][8] =
                                addQuestion(getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_65"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_62"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][9] =
                                addQuestion(getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_67"), getLanguageThumbId("abnm_68"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_72"));

                        m_shadowImages[2][10] =
                                addQuestion(getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_69"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_66"), getLanguageThumbId("abnm_62"));

                        m_shadowImages[2][11] =
                                addQuestion(getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_73"), getLanguageThumbId("abnm_74"), getLanguageThumbId("abnm_64"), getLanguageThumbId("abnm_70"), getLanguageThumbId("abnm_68"));
                    }
                }
            }
            // @formatter:on
        }

        // Transport questions fill three levels of twelve. Each question's slot comes from its
        // indexes, not from the order of these lines.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.TRANSPORT) {
            // @formatter:off
            {
                m_shadowImages[0][0] = addQuestion(R.drawable.trs_7, R.drawable.trs_7, R.drawable.trs_8,
                        R.drawable.trs_34, R.drawable.trs_36, R.drawable.trs_18);

                m_shadowImages[0][1] = addQuestion(R.drawable.trs_3, R.drawable.trs_3, R.drawable.trs_4,
                        R.drawable.trs_10, R.drawable.trs_12, R.drawable.trs_16);

                m_shadowImages[0][2] = addQuestion(R.drawable.trs_5, R.drawable.trs_5, R.drawable.trs_6,
                        R.drawable.trs_4, R.drawable.trs_8, R.drawable.trs_22);

                m_shadowImages[0][3] = addQuestion(R.drawable.trs_9, R.drawable.trs_9, R.drawable.trs_10,
                        R.drawable.trs_54, R.drawable.trs_46, R.drawable.trs_48);

                m_shadowImages[0][4] = addQuestion(R.drawable.trs_11, R.drawable.trs_11,
                        R.drawable.trs_12, R.drawable.trs_14, R.drawable.trs_16, R.drawable.trs_38);

                m_shadowImages[0][5] = addQuestion(R.drawable.trs_1, R.drawable.trs_1, R.drawable.trs_2,
                        R.drawable.trs_4, R.drawable.trs_6, R.drawable.trs_8);

                m_shadowImages[0][6] = addQuestion(R.drawable.trs_13, R.drawable.trs_13,
                        R.drawable.trs_14, R.drawable.trs_16, R.drawable.trs_18, R.drawable.trs_20);

                m_shadowImages[0][7] = addQuestion(R.drawable.trs_31, R.drawable.trs_31,
                        R.drawable.trs_32, R.drawable.trs_44, R.drawable.trs_36, R.drawable.trs_28);

                m_shadowImages[0][8] = addQuestion(R.drawable.trs_17, R.drawable.trs_17,
                        R.drawable.trs_18, R.drawable.trs_20, R.drawable.trs_24, R.drawable.trs_22);

                m_shadowImages[0][9] = addQuestion(R.drawable.trs_67, R.drawable.trs_67,
                        R.drawable.trs_68, R.drawable.trs_64, R.drawable.trs_70, R.drawable.trs_72);

                m_shadowImages[0][10] = addQuestion(R.drawable.trs_39, R.drawable.trs_39,
                        R.drawable.trs_40, R.drawable.trs_24, R.drawable.trs_42, R.drawable.trs_48);

                m_shadowImages[0][11] = addQuestion(R.drawable.trs_23, R.drawable.trs_23,
                        R.drawable.trs_24, R.drawable.trs_26, R.drawable.trs_30, R.drawable.trs_28);

                m_shadowImages[1][0] = addQuestion(R.drawable.trs_25, R.drawable.trs_25,
                        R.drawable.trs_26, R.drawable.trs_32, R.drawable.trs_6, R.drawable.trs_34);

                m_shadowImages[1][1] = addQuestion(R.drawable.trs_27, R.drawable.trs_27,
                        R.drawable.trs_28, R.drawable.trs_36, R.drawable.trs_30, R.drawable.trs_38);

                m_shadowImages[1][2] = addQuestion(R.drawable.trs_29, R.drawable.trs_29,
                        R.drawable.trs_30, R.drawable.trs_46, R.drawable.trs_36, R.drawable.trs_18);

                m_shadowImages[1][3] = addQuestion(R.drawable.trs_15, R.drawable.trs_15,
                        R.drawable.trs_16, R.drawable.trs_18, R.drawable.trs_20, R.drawable.trs_22);

                m_shadowImages[1][4] = addQuestion(R.drawable.trs_33, R.drawable.trs_33,
                        R.drawable.trs_34, R.drawable.trs_44, R.drawable.trs_36, R.drawable.trs_28);

                m_shadowImages[1][5] = addQuestion(R.drawable.trs_35, R.drawable.trs_35,
                        R.drawable.trs_36, R.drawable.trs_24, R.drawable.trs_40, R.drawable.trs_50);

                m_shadowImages[1][6] = addQuestion(R.drawable.trs_37, R.drawable.trs_37,
                        R.drawable.trs_38, R.drawable.trs_50, R.drawable.trs_26, R.drawable.trs_16);

                m_shadowImages[1][7] = addQuestion(R.drawable.trs_21, R.drawable.trs_21,
                        R.drawable.trs_22, R.drawable.trs_24, R.drawable.trs_26, R.drawable.trs_28);

                m_shadowImages[1][8] = addQuestion(R.drawable.trs_41, R.drawable.trs_41,
                        R.drawable.trs_42, R.drawable.trs_46, R.drawable.trs_44, R.drawable.trs_48);

                m_shadowImages[1][9] = addQuestion(R.drawable.trs_43, R.drawable.trs_43,
                        R.drawable.trs_44, R.drawable.trs_46, R.drawable.trs_32, R.drawable.trs_52);

                m_shadowImages[1][10] = addQuestion(R.drawable.trs_45, R.drawable.trs_45,
                        R.drawable.trs_46, R.drawable.trs_48, R.drawable.trs_30, R.drawable.trs_38);

                m_shadowImages[1][11] = addQuestion(R.drawable.trs_47, R.drawable.trs_47,
                        R.drawable.trs_48, R.drawable.trs_50, R.drawable.trs_52, R.drawable.trs_28);

                m_shadowImages[2][0] = addQuestion(R.drawable.trs_49, R.drawable.trs_49,
                        R.drawable.trs_50, R.drawable.trs_52, R.drawable.trs_26, R.drawable.trs_14);

                m_shadowImages[2][1] = addQuestion(R.drawable.trs_51, R.drawable.trs_51,
                        R.drawable.trs_52, R.drawable.trs_34, R.drawable.trs_42, R.drawable.trs_8);

                m_shadowImages[2][2] = addQuestion(R.drawable.trs_53, R.drawable.trs_53,
                        R.drawable.trs_54, R.drawable.trs_64, R.drawable.trs_56, R.drawable.trs_58);

                m_shadowImages[2][3] = addQuestion(R.drawable.trs_55, R.drawable.trs_55,
                        R.drawable.trs_56, R.drawable.trs_54, R.drawable.trs_60, R.drawable.trs_72);

                m_shadowImages[2][4] = addQuestion(R.drawable.trs_57, R.drawable.trs_57,
                        R.drawable.trs_58, R.drawable.trs_64, R.drawable.trs_60, R.drawable.trs_62);

                m_shadowImages[2][5] = addQuestion(R.drawable.trs_59, R.drawable.trs_59,
                        R.drawable.trs_60, R.drawable.trs_62, R.drawable.trs_66, R.drawable.trs_68);

                m_shadowImages[2][6] = addQuestion(R.drawable.trs_61, R.drawable.trs_61,
                        R.drawable.trs_62, R.drawable.trs_64, R.drawable.trs_60, R.drawable.trs_70);

                m_shadowImages[2][7] = addQuestion(R.drawable.trs_63, R.drawable.trs_63,
                        R.drawable.trs_64, R.drawable.trs_62, R.drawable.trs_70, R.drawable.trs_68);

                m_shadowImages[2][8] = addQuestion(R.drawable.trs_65, R.drawable.trs_65,
                        R.drawable.trs_66, R.drawable.trs_64, R.drawable.trs_62, R.drawable.trs_72);

                m_shadowImages[2][9] = addQuestion(R.drawable.trs_19, R.drawable.trs_19,
                        R.drawable.trs_20, R.drawable.trs_22, R.drawable.trs_26, R.drawable.trs_24);

                m_shadowImages[2][10] = addQuestion(R.drawable.trs_69, R.drawable.trs_69,
                        R.drawable.trs_70, R.drawable.trs_64, R.drawable.trs_66, R.drawable.trs_62);

                m_shadowImages[2][11] = addQuestion(R.drawable.trs_71, R.drawable.trs_71,
                        R.drawable.trs_72, R.drawable.trs_64, R.drawable.trs_70, R.drawable.trs_68);
            }
            // @formatter:on
        }
        // Level 1 question 2 depends on language: Arabic and Turkish get anml_75, and all other
        // languages get anml_33.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ANIMALS_WORLD) {
            // @formatter:off
            {
                m_shadowImages[0][0] = addQuestion(R.drawable.anml_1, R.drawable.anml_1, R.drawable.anml_2,
                        R.drawable.anml_4, R.drawable.anml_6, R.drawable.anml_8);

                // Both choices register their pictures in the drop maps only for the branch the
                // ternary takes.
                m_shadowImages[0][1] = isArabic() || isTurkish()? addQuestion(R.drawable.anml_75, R.drawable.anml_75, R.drawable.anml_76, R.drawable.anml_18, R.drawable.anml_20, R.drawable.anml_22)
                                                        : addQuestion(R.drawable.anml_33, R.drawable.anml_33, R.drawable.anml_34, R.drawable.anml_44, R.drawable.anml_36, R.drawable.anml_28);

                m_shadowImages[0][2] = addQuestion(R.drawable.anml_5, R.drawable.anml_5, R.drawable.anml_6, R.drawable.anml_4, R.drawable.anml_8, R.drawable.anml_22);

                m_shadowImages[0][3] = addQuestion(R.drawable.anml_37, R.drawable.anml_37, R.drawable.anml_38, R.drawable.anml_50, R.drawable.anml_26, R.drawable.anml_16);

                m_shadowImages[0][4] = addQuestion(R.drawable.anml_49, R.drawable.anml_49, R.drawable.anml_50, R.drawable.anml_52, R.drawable.anml_26, R.drawable.anml_14);

                m_shadowImages[0][5] = addQuestion(R.drawable.anml_35, R.drawable.anml_35, R.drawable.anml_36, R.drawable.anml_24, R.drawable.anml_40, R.drawable.anml_50);

                m_shadowImages[0][6] = addQuestion(R.drawable.anml_13, R.drawable.anml_13, R.drawable.anml_14, R.drawable.anml_16, R.drawable.anml_18, R.drawable.anml_20);

                m_shadowImages[0][7] = addQuestion(R.drawable.anml_81, R.drawable.anml_81, R.drawable.anml_82, R.drawable.anml_64, R.drawable.anml_62, R.drawable.anml_72);

                m_shadowImages[0][8] = addQuestion(R.drawable.anml_77, R.drawable.anml_77, R.drawable.anml_78, R.drawable.anml_62, R.drawable.anml_66, R.drawable.anml_68);

                m_shadowImages[0][9] = addQuestion(R.drawable.anml_43, R.drawable.anml_43, R.drawable.anml_44, R.drawable.anml_46, R.drawable.anml_32, R.drawable.anml_52);

                m_shadowImages[0][10] = addQuestion(R.drawable.anml_63, R.drawable.anml_63, R.drawable.anml_64, R.drawable.anml_62, R.drawable.anml_70, R.drawable.anml_68);

                m_shadowImages[0][11] = addQuestion(R.drawable.anml_23, R.drawable.anml_23, R.drawable.anml_24, R.drawable.anml_26, R.drawable.anml_30, R.drawable.anml_28);

                m_shadowImages[1][0] = addQuestion(R.drawable.anml_25, R.drawable.anml_25, R.drawable.anml_26, R.drawable.anml_32, R.drawable.anml_6, R.drawable.anml_34);

                m_shadowImages[1][1] = addQuestion(R.drawable.anml_39, R.drawable.anml_39, R.drawable.anml_40, R.drawable.anml_24, R.drawable.anml_42, R.drawable.anml_48);

                m_shadowImages[1][2] = addQuestion(R.drawable.anml_29, R.drawable.anml_29, R.drawable.anml_30, R.drawable.anml_46, R.drawable.anml_36, R.drawable.anml_18);

                m_shadowImages[1][3] = addQuestion(R.drawable.anml_57, R.drawable.anml_57, R.drawable.anml_58, R.drawable.anml_64, R.drawable.anml_60, R.drawable.anml_62);

                m_shadowImages[1][4] = addQuestion(R.drawable.anml_15, R.drawable.anml_15, R.drawable.anml_16, R.drawable.anml_18, R.drawable.anml_20, R.drawable.anml_22);

                m_shadowImages[1][5] = addQuestion(R.drawable.anml_71, R.drawable.anml_71, R.drawable.anml_72, R.drawable.anml_64, R.drawable.anml_70, R.drawable.anml_68);

                m_shadowImages[1][6] = addQuestion(R.drawable.anml_9, R.drawable.anml_9, R.drawable.anml_10, R.drawable.anml_54, R.drawable.anml_46, R.drawable.anml_48);

                m_shadowImages[1][7] = addQuestion(R.drawable.anml_21, R.drawable.anml_21, R.drawable.anml_22, R.drawable.anml_24, R.drawable.anml_26, R.drawable.anml_28);

                m_shadowImages[1][8] = addQuestion(R.drawable.anml_41, R.drawable.anml_41, R.drawable.anml_42, R.drawable.anml_46, R.drawable.anml_44, R.drawable.anml_48);

                m_shadowImages[1][9] = addQuestion(R.drawable.anml_19, R.drawable.anml_19, R.drawable.anml_20, R.drawable.anml_22, R.drawable.anml_26, R.drawable.anml_24);

                m_shadowImages[1][10] = addQuestion(R.drawable.anml_45, R.drawable.anml_45, R.drawable.anml_46, R.drawable.anml_48, R.drawable.anml_30, R.drawable.anml_38);

                m_shadowImages[1][11] = addQuestion(R.drawable.anml_47, R.drawable.anml_47, R.drawable.anml_48, R.drawable.anml_50, R.drawable.anml_52, R.drawable.anml_28);

                m_shadowImages[2][0] = addQuestion(R.drawable.anml_31, R.drawable.anml_31, R.drawable.anml_32, R.drawable.anml_44, R.drawable.anml_36, R.drawable.anml_28);

                m_shadowImages[2][1] = addQuestion(R.drawable.anml_51, R.drawable.anml_51, R.drawable.anml_52, R.drawable.anml_34, R.drawable.anml_42, R.drawable.anml_8);

                m_shadowImages[2][2] = addQuestion(R.drawable.anml_7, R.drawable.anml_7, R.drawable.anml_8, R.drawable.anml_34, R.drawable.anml_36, R.drawable.anml_18);

                m_shadowImages[2][3] = addQuestion(R.drawable.anml_55, R.drawable.anml_55, R.drawable.anml_56, R.drawable.anml_54, R.drawable.anml_60, R.drawable.anml_72);

                m_shadowImages[2][4] = addQuestion(R.drawable.anml_3, R.drawable.anml_3, R.drawable.anml_4, R.drawable.anml_10, R.drawable.anml_12, R.drawable.anml_16);

                m_shadowImages[2][5] = addQuestion(R.drawable.anml_17, R.drawable.anml_17, R.drawable.anml_18, R.drawable.anml_20, R.drawable.anml_24, R.drawable.anml_22);

                m_shadowImages[2][6] = addQuestion(R.drawable.anml_27, R.drawable.anml_27, R.drawable.anml_28, R.drawable.anml_36, R.drawable.anml_30, R.drawable.anml_38);

                m_shadowImages[2][7] = addQuestion(R.drawable.anml_79, R.drawable.anml_79, R.drawable.anml_80, R.drawable.anml_64, R.drawable.anml_60, R.drawable.anml_70);

                m_shadowImages[2][8] = addQuestion(R.drawable.anml_53, R.drawable.anml_53, R.drawable.anml_54, R.drawable.anml_64, R.drawable.anml_56, R.drawable.anml_58);

                m_shadowImages[2][9] = addQuestion(R.drawable.anml_83, R.drawable.anml_83, R.drawable.anml_84, R.drawable.anml_64, R.drawable.anml_70, R.drawable.anml_72);

                m_shadowImages[2][10] = addQuestion(R.drawable.anml_69, R.drawable.anml_69, R.drawable.anml_70, R.drawable.anml_64, R.drawable.anml_66, R.drawable.anml_62);

                m_shadowImages[2][11] = addQuestion(R.drawable.anml_11, R.drawable.anml_11, R.drawable.anml_12, R.drawable.anml_14, R.drawable.anml_16, R.drawable.anml_38);
            }
            // @formatter:on
        }
        // Fruit questions are written out of index order; for example, frg_3 goes to [1][4] and
        // frg_51 to [0][1]. Only the indexes decide where each question appears.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.FRUITS_VEG) {
            // @formatter:off
            {
				m_shadowImages[0][0] = addQuestion(R.drawable.frg_1, R.drawable.frg_1, R.drawable.frg_2,
						R.drawable.frg_4, R.drawable.frg_6, R.drawable.frg_8);

				m_shadowImages[1][4] = addQuestion(R.drawable.frg_3, R.drawable.frg_3, R.drawable.frg_4,
						R.drawable.frg_10, R.drawable.frg_12, R.drawable.frg_16);

				m_shadowImages[0][7] = addQuestion(R.drawable.frg_43, R.drawable.frg_43, R.drawable.frg_44,
						R.drawable.frg_46, R.drawable.frg_32, R.drawable.frg_52);

				m_shadowImages[0][3] = addQuestion(R.drawable.frg_7, R.drawable.frg_7, R.drawable.frg_8,
						R.drawable.frg_34, R.drawable.frg_36, R.drawable.frg_18);

				m_shadowImages[0][4] = addQuestion(R.drawable.frg_21, R.drawable.frg_21,
						R.drawable.frg_22, R.drawable.frg_24, R.drawable.frg_26, R.drawable.frg_28);

				m_shadowImages[2][8] = addQuestion(R.drawable.frg_11, R.drawable.frg_11,
						R.drawable.frg_12, R.drawable.frg_14, R.drawable.frg_16, R.drawable.frg_38);

				m_shadowImages[2][11] = addQuestion(R.drawable.frg_13, R.drawable.frg_13,
						R.drawable.frg_14, R.drawable.frg_16, R.drawable.frg_18, R.drawable.frg_20);

				m_shadowImages[1][2] = addQuestion(R.drawable.frg_15, R.drawable.frg_15, R.drawable.frg_16,
						R.drawable.frg_18, R.drawable.frg_20, R.drawable.frg_22);

				m_shadowImages[0][8] = addQuestion(R.drawable.frg_41, R.drawable.frg_41, R.drawable.frg_42,
						R.drawable.frg_46, R.drawable.frg_44, R.drawable.frg_48);

				m_shadowImages[0][9] = addQuestion(R.drawable.frg_19, R.drawable.frg_19, R.drawable.frg_20,
						R.drawable.frg_22, R.drawable.frg_26, R.drawable.frg_24);

				m_shadowImages[0][10] = addQuestion(R.drawable.frg_9, R.drawable.frg_9, R.drawable.frg_10,
						R.drawable.frg_54, R.drawable.frg_46, R.drawable.frg_48);

				m_shadowImages[0][11] = addQuestion(R.drawable.frg_23, R.drawable.frg_23, R.drawable.frg_24,
						R.drawable.frg_26, R.drawable.frg_30, R.drawable.frg_28);

				m_shadowImages[1][0] = addQuestion(R.drawable.frg_25, R.drawable.frg_25, R.drawable.frg_26,
						R.drawable.frg_32, R.drawable.frg_6, R.drawable.frg_34);

				m_shadowImages[1][1] = addQuestion(R.drawable.frg_27, R.drawable.frg_27, R.drawable.frg_28,
						R.drawable.frg_36, R.drawable.frg_30, R.drawable.frg_38);

				m_shadowImages[2][9] = addQuestion(R.drawable.frg_29, R.drawable.frg_29, R.drawable.frg_30,
						R.drawable.frg_46, R.drawable.frg_36, R.drawable.frg_18);

				m_shadowImages[1][3] = addQuestion(R.drawable.frg_31, R.drawable.frg_31, R.drawable.frg_32,
						R.drawable.frg_44, R.drawable.frg_36, R.drawable.frg_28);

				m_shadowImages[2][1] = addQuestion(R.drawable.frg_33, R.drawable.frg_33, R.drawable.frg_34,
						R.drawable.frg_44, R.drawable.frg_36, R.drawable.frg_28);

				m_shadowImages[1][5] = addQuestion(R.drawable.frg_35, R.drawable.frg_35, R.drawable.frg_36,
						R.drawable.frg_24, R.drawable.frg_40, R.drawable.frg_50);

				m_shadowImages[1][6] = addQuestion(R.drawable.frg_37, R.drawable.frg_37, R.drawable.frg_38,
						R.drawable.frg_50, R.drawable.frg_26, R.drawable.frg_16);

				m_shadowImages[1][7] = addQuestion(R.drawable.frg_39, R.drawable.frg_39, R.drawable.frg_40,
						R.drawable.frg_24, R.drawable.frg_42, R.drawable.frg_48);

				m_shadowImages[1][8] = addQuestion(R.drawable.frg_17, R.drawable.frg_17, R.drawable.frg_18,
						R.drawable.frg_20, R.drawable.frg_24, R.drawable.frg_22);

				m_shadowImages[1][9] = addQuestion(R.drawable.frg_5, R.drawable.frg_5, R.drawable.frg_6,
						R.drawable.frg_4, R.drawable.frg_8, R.drawable.frg_22);

				m_shadowImages[1][10] = addQuestion(R.drawable.frg_45, R.drawable.frg_45, R.drawable.frg_46,
						R.drawable.frg_48, R.drawable.frg_30, R.drawable.frg_38);

				m_shadowImages[1][11] = addQuestion(R.drawable.frg_47, R.drawable.frg_47, R.drawable.frg_48,
						R.drawable.frg_50, R.drawable.frg_52, R.drawable.frg_28);

				m_shadowImages[2][0] = addQuestion(R.drawable.frg_49, R.drawable.frg_49, R.drawable.frg_50,
						R.drawable.frg_52, R.drawable.frg_26, R.drawable.frg_14);

				m_shadowImages[0][1] = addQuestion(R.drawable.frg_51, R.drawable.frg_51, R.drawable.frg_52,
						R.drawable.frg_34, R.drawable.frg_42, R.drawable.frg_8);

				m_shadowImages[2][2] = addQuestion(R.drawable.frg_53, R.drawable.frg_53, R.drawable.frg_54,
						R.drawable.frg_64, R.drawable.frg_56, R.drawable.frg_58);

				m_shadowImages[2][3] = addQuestion(R.drawable.frg_55, R.drawable.frg_55, R.drawable.frg_56,
						R.drawable.frg_54, R.drawable.frg_60, R.drawable.frg_72);

				m_shadowImages[2][4] = addQuestion(R.drawable.frg_57, R.drawable.frg_57, R.drawable.frg_58,
						R.drawable.frg_64, R.drawable.frg_60, R.drawable.frg_62);

				m_shadowImages[2][5] = addQuestion(R.drawable.frg_59, R.drawable.frg_59, R.drawable.frg_60,
						R.drawable.frg_62, R.drawable.frg_66, R.drawable.frg_68);

				m_shadowImages[2][6] = addQuestion(R.drawable.frg_61, R.drawable.frg_61, R.drawable.frg_62,
						R.drawable.frg_64, R.drawable.frg_60, R.drawable.frg_70);

				m_shadowImages[2][7] = addQuestion(R.drawable.frg_63, R.drawable.frg_63, R.drawable.frg_64,
						R.drawable.frg_62, R.drawable.frg_70, R.drawable.frg_68);

				m_shadowImages[2][10] = addQuestion(R.drawable.frg_65, R.drawable.frg_65, R.drawable.frg_66,
						R.drawable.frg_64, R.drawable.frg_62, R.drawable.frg_72);

				m_shadowImages[0][2] = addQuestion(R.drawable.frg_67, R.drawable.frg_67, R.drawable.frg_68,
						R.drawable.frg_64, R.drawable.frg_70, R.drawable.frg_72);

				m_shadowImages[0][5] = addQuestion(R.drawable.frg_69, R.drawable.frg_69, R.drawable.frg_70,
						R.drawable.frg_64, R.drawable.frg_66, R.drawable.frg_62);

				m_shadowImages[0][6] = addQuestion(R.drawable.frg_71, R.drawable.frg_71, R.drawable.frg_72,
						R.drawable.frg_64, R.drawable.frg_70, R.drawable.frg_68);
			}
            // @formatter:on
        }
        // Dinosaur questions also begin out of order: din_7 is [0][11] and din_23 is [0][0].
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.DINO) {
            // @formatter:off
            {
                m_shadowImages[0][11] = addQuestion(R.drawable.din_7, R.drawable.din_7, R.drawable.din_8, R.drawable.din_34, R.drawable.din_36, R.drawable.din_18);
                m_shadowImages[0][1] = addQuestion(R.drawable.din_3, R.drawable.din_3, R.drawable.din_4, R.drawable.din_10, R.drawable.din_12, R.drawable.din_16);
                m_shadowImages[0][2] = addQuestion(R.drawable.din_5, R.drawable.din_5, R.drawable.din_6, R.drawable.din_4, R.drawable.din_8, R.drawable.din_22);
                m_shadowImages[0][3] = addQuestion(R.drawable.din_27, R.drawable.din_27, R.drawable.din_28, R.drawable.din_36, R.drawable.din_30, R.drawable.din_38);
                m_shadowImages[0][4] = addQuestion(R.drawable.din_11, R.drawable.din_11, R.drawable.din_12, R.drawable.din_14, R.drawable.din_16, R.drawable.din_38);
                m_shadowImages[0][5] = addQuestion(R.drawable.din_1, R.drawable.din_1, R.drawable.din_2, R.drawable.din_4, R.drawable.din_6, R.drawable.din_8);
                m_shadowImages[0][6] = addQuestion(R.drawable.din_33, R.drawable.din_33, R.drawable.din_34, R.drawable.din_44, R.drawable.din_36, R.drawable.din_28);
                m_shadowImages[0][7] = addQuestion(R.drawable.din_31, R.drawable.din_31, R.drawable.din_32, R.drawable.din_44, R.drawable.din_36, R.drawable.din_28);
                m_shadowImages[0][8] = addQuestion(R.drawable.din_17, R.drawable.din_17, R.drawable.din_18, R.drawable.din_20, R.drawable.din_24, R.drawable.din_22);
                m_shadowImages[0][9] = addQuestion(R.drawable.din_15, R.drawable.din_15, R.drawable.din_16, R.drawable.din_18, R.drawable.din_20, R.drawable.din_22);
                m_shadowImages[0][10] = addQuestion(R.drawable.din_39, R.drawable.din_39, R.drawable.din_40, R.drawable.din_24, R.drawable.din_42, R.drawable.din_48);
                m_shadowImages[0][0] = addQuestion(R.drawable.din_23, R.drawable.din_23, R.drawable.din_24, R.drawable.din_26, R.drawable.din_30, R.drawable.din_28);
                m_shadowImages[1][0] = addQuestion(R.drawable.din_35, R.drawable.din_35, R.drawable.din_36, R.drawable.din_24, R.drawable.din_40, R.drawable.din_50);
                m_shadowImages[1][1] = addQuestion(R.drawable.din_9, R.drawable.din_9, R.drawable.din_10, R.drawable.din_54, R.drawable.din_46, R.drawable.din_48);
                m_shadowImages[1][2] = addQuestion(R.drawable.din_29, R.drawable.din_29, R.drawable.din_30, R.drawable.din_46, R.drawable.din_36, R.drawable.din_18);
                m_shadowImages[1][3] = addQuestion(R.drawable.din_67, R.drawable.din_67, R.drawable.din_68, R.drawable.din_64, R.drawable.din_70, R.drawable.din_72);
                m_shadowImages[1][4] = addQuestion(R.drawable.din_13, R.drawable.din_13, R.drawable.din_14, R.drawable.din_16, R.drawable.din_18, R.drawable.din_20);
                m_shadowImages[1][5] = addQuestion(R.drawable.din_25, R.drawable.din_25, R.drawable.din_26, R.drawable.din_32, R.drawable.din_6, R.drawable.din_34);
                m_shadowImages[1][6] = addQuestion(R.drawable.din_37, R.drawable.din_37, R.drawable.din_38, R.drawable.din_50, R.drawable.din_26, R.drawable.din_16);
                m_shadowImages[1][7] = addQuestion(R.drawable.din_21, R.drawable.din_21, R.drawable.din_22, R.drawable.din_24, R.drawable.din_26, R.drawable.din_28);
                m_shadowImages[1][8] = addQuestion(R.drawable.din_41, R.drawable.din_41, R.drawable.din_42, R.drawable.din_46, R.drawable.din_44, R.drawable.din_48);
                m_shadowImages[1][9] = addQuestion(R.drawable.din_43, R.drawable.din_43, R.drawable.din_44, R.drawable.din_46, R.drawable.din_32, R.drawable.din_52);
                m_shadowImages[1][10] = addQuestion(R.drawable.din_45, R.drawable.din_45, R.drawable.din_46, R.drawable.din_48, R.drawable.din_30, R.drawable.din_38);
                m_shadowImages[1][11] = addQuestion(R.drawable.din_47, R.drawable.din_47, R.drawable.din_48, R.drawable.din_50, R.drawable.din_52, R.drawable.din_28);
                m_shadowImages[2][0] = addQuestion(R.drawable.din_49, R.drawable.din_49, R.drawable.din_50, R.drawable.din_52, R.drawable.din_26, R.drawable.din_14);
                m_shadowImages[2][1] = addQuestion(R.drawable.din_51, R.drawable.din_51, R.drawable.din_52, R.drawable.din_34, R.drawable.din_42, R.drawable.din_8);
                m_shadowImages[2][2] = addQuestion(R.drawable.din_53, R.drawable.din_53, R.drawable.din_54, R.drawable.din_64, R.drawable.din_56, R.drawable.din_58);
                m_shadowImages[2][3] = addQuestion(R.drawable.din_55, R.drawable.din_55, R.drawable.din_56, R.drawable.din_54, R.drawable.din_60, R.drawable.din_72);
                m_shadowImages[2][4] = addQuestion(R.drawable.din_57, R.drawable.din_57, R.drawable.din_58, R.drawable.din_64, R.drawable.din_60, R.drawable.din_62);
                m_shadowImages[2][5] = addQuestion(R.drawable.din_59, R.drawable.din_59, R.drawable.din_60, R.drawable.din_62, R.drawable.din_66, R.drawable.din_68);
                m_shadowImages[2][6] = addQuestion(R.drawable.din_61, R.drawable.din_61, R.drawable.din_62, R.drawable.din_64, R.drawable.din_60, R.drawable.din_70);
                m_shadowImages[2][7] = addQuestion(R.drawable.din_63, R.drawable.din_63, R.drawable.din_64, R.drawable.din_62, R.drawable.din_70, R.drawable.din_68);
                m_shadowImages[2][8] = addQuestion(R.drawable.din_65, R.drawable.din_65, R.drawable.din_66, R.drawable.din_64, R.drawable.din_62, R.drawable.din_72);
                m_shadowImages[2][9] = addQuestion(R.drawable.din_19, R.drawable.din_19, R.drawable.din_20, R.drawable.din_22, R.drawable.din_26, R.drawable.din_24);
                m_shadowImages[2][10] = addQuestion(R.drawable.din_69, R.drawable.din_69, R.drawable.din_70, R.drawable.din_64, R.drawable.din_66, R.drawable.din_62);
                m_shadowImages[2][11] = addQuestion(R.drawable.din_71, R.drawable.din_71, R.drawable.din_72, R.drawable.din_64, R.drawable.din_70, R.drawable.din_68);
            }
            // @formatter:on
        }
        // This section has questions but no sound filler in fillQuestionSounds, so its sound
        // button never plays anything.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.KIDS_IN_MOTION) {
            // @formatter:off
            {
                m_shadowImages[0][0] = addQuestion(R.drawable.kdm_1, R.drawable.kdm_1, R.drawable.kdm_2, R.drawable.kdm_4, R.drawable.kdm_6, R.drawable.kdm_8);
                m_shadowImages[0][1] = addQuestion(R.drawable.kdm_3, R.drawable.kdm_3, R.drawable.kdm_4, R.drawable.kdm_10, R.drawable.kdm_12, R.drawable.kdm_16);
                m_shadowImages[0][2] = addQuestion(R.drawable.kdm_5, R.drawable.kdm_5, R.drawable.kdm_6, R.drawable.kdm_4, R.drawable.kdm_8, R.drawable.kdm_22);
                m_shadowImages[0][3] = addQuestion(R.drawable.kdm_7, R.drawable.kdm_7, R.drawable.kdm_8, R.drawable.kdm_34, R.drawable.kdm_36, R.drawable.kdm_18);
                m_shadowImages[0][4] = addQuestion(R.drawable.kdm_9, R.drawable.kdm_9, R.drawable.kdm_10, R.drawable.kdm_54, R.drawable.kdm_46, R.drawable.kdm_48);
                m_shadowImages[0][5] = addQuestion(R.drawable.kdm_11, R.drawable.kdm_11, R.drawable.kdm_12, R.drawable.kdm_14, R.drawable.kdm_16, R.drawable.kdm_38);
                m_shadowImages[0][6] = addQuestion(R.drawable.kdm_13, R.drawable.kdm_13, R.drawable.kdm_14, R.drawable.kdm_16, R.drawable.kdm_18, R.drawable.kdm_20);
                m_shadowImages[0][7] = addQuestion(R.drawable.kdm_15, R.drawable.kdm_15, R.drawable.kdm_16, R.drawable.kdm_18, R.drawable.kdm_20, R.drawable.kdm_22);
                m_shadowImages[0][8] = addQuestion(R.drawable.kdm_17, R.drawable.kdm_17, R.drawable.kdm_18, R.drawable.kdm_20, R.drawable.kdm_24, R.drawable.kdm_22);
                m_shadowImages[0][9] = addQuestion(R.drawable.kdm_19, R.drawable.kdm_19, R.drawable.kdm_20, R.drawable.kdm_22, R.drawable.kdm_26, R.drawable.kdm_24);
                m_shadowImages[0][10] = addQuestion(R.drawable.kdm_21, R.drawable.kdm_21, R.drawable.kdm_22, R.drawable.kdm_24, R.drawable.kdm_26, R.drawable.kdm_28);
                m_shadowImages[0][11] = addQuestion(R.drawable.kdm_23, R.drawable.kdm_23, R.drawable.kdm_24, R.drawable.kdm_26, R.drawable.kdm_30, R.drawable.kdm_28);
                m_shadowImages[1][0] = addQuestion(R.drawable.kdm_25, R.drawable.kdm_25, R.drawable.kdm_26, R.drawable.kdm_32, R.drawable.kdm_6, R.drawable.kdm_34);
                m_shadowImages[1][1] = addQuestion(R.drawable.kdm_27, R.drawable.kdm_27, R.drawable.kdm_28, R.drawable.kdm_36, R.drawable.kdm_30, R.drawable.kdm_38);
                m_shadowImages[1][2] = addQuestion(R.drawable.kdm_29, R.drawable.kdm_29, R.drawable.kdm_30, R.drawable.kdm_46, R.drawable.kdm_36, R.drawable.kdm_18);
                m_shadowImages[1][3] = addQuestion(R.drawable.kdm_31, R.drawable.kdm_31, R.drawable.kdm_32, R.drawable.kdm_44, R.drawable.kdm_36, R.drawable.kdm_28);
                m_shadowImages[1][4] = addQuestion(R.drawable.kdm_33, R.drawable.kdm_33, R.drawable.kdm_34, R.drawable.kdm_44, R.drawable.kdm_36, R.drawable.kdm_28);
                m_shadowImages[1][5] = addQuestion(R.drawable.kdm_35, R.drawable.kdm_35, R.drawable.kdm_36, R.drawable.kdm_24, R.drawable.kdm_40, R.drawable.kdm_50);
                m_shadowImages[1][6] = addQuestion(R.drawable.kdm_37, R.drawable.kdm_37, R.drawable.kdm_38, R.drawable.kdm_50, R.drawable.kdm_26, R.drawable.kdm_16);
                m_shadowImages[1][7] = addQuestion(R.drawable.kdm_39, R.drawable.kdm_39, R.drawable.kdm_40, R.drawable.kdm_24, R.drawable.kdm_42, R.drawable.kdm_48);
                m_shadowImages[1][8] = addQuestion(R.drawable.kdm_41, R.drawable.kdm_41, R.drawable.kdm_42, R.drawable.kdm_46, R.drawable.kdm_44, R.drawable.kdm_48);
                m_shadowImages[1][9] = addQuestion(R.drawable.kdm_43, R.drawable.kdm_43, R.drawable.kdm_44, R.drawable.kdm_46, R.drawable.kdm_32, R.drawable.kdm_52);
                m_shadowImages[1][10] = addQuestion(R.drawable.kdm_45, R.drawable.kdm_45, R.drawable.kdm_46, R.drawable.kdm_48, R.drawable.kdm_30, R.drawable.kdm_38);
                m_shadowImages[1][11] = addQuestion(R.drawable.kdm_47, R.drawable.kdm_47, R.drawable.kdm_48, R.drawable.kdm_50, R.drawable.kdm_52, R.drawable.kdm_28);
                m_shadowImages[2][0] = addQuestion(R.drawable.kdm_49, R.drawable.kdm_49, R.drawable.kdm_50, R.drawable.kdm_52, R.drawable.kdm_26, R.drawable.kdm_14);
                m_shadowImages[2][1] = addQuestion(R.drawable.kdm_51, R.drawable.kdm_51, R.drawable.kdm_52, R.drawable.kdm_34, R.drawable.kdm_42, R.drawable.kdm_8);
                m_shadowImages[2][2] = addQuestion(R.drawable.kdm_53, R.drawable.kdm_53, R.drawable.kdm_54, R.drawable.kdm_64, R.drawable.kdm_56, R.drawable.kdm_58);
                m_shadowImages[2][3] = addQuestion(R.drawable.kdm_55, R.drawable.kdm_55, R.drawable.kdm_56, R.drawable.kdm_54, R.drawable.kdm_60, R.drawable.kdm_72);
                m_shadowImages[2][4] = addQuestion(R.drawable.kdm_57, R.drawable.kdm_57, R.drawable.kdm_58, R.drawable.kdm_64, R.drawable.kdm_60, R.drawable.kdm_62);
                m_shadowImages[2][5] = addQuestion(R.drawable.kdm_59, R.drawable.kdm_59, R.drawable.kdm_60, R.drawable.kdm_62, R.drawable.kdm_66, R.drawable.kdm_68);
                m_shadowImages[2][6] = addQuestion(R.drawable.kdm_61, R.drawable.kdm_61, R.drawable.kdm_62, R.drawable.kdm_64, R.drawable.kdm_60, R.drawable.kdm_70);
                m_shadowImages[2][7] = addQuestion(R.drawable.kdm_63, R.drawable.kdm_63, R.drawable.kdm_64, R.drawable.kdm_62, R.drawable.kdm_70, R.drawable.kdm_68);
                m_shadowImages[2][8] = addQuestion(R.drawable.kdm_65, R.drawable.kdm_65, R.drawable.kdm_66, R.drawable.kdm_64, R.drawable.kdm_62, R.drawable.kdm_72);
                m_shadowImages[2][9] = addQuestion(R.drawable.kdm_67, R.drawable.kdm_67, R.drawable.kdm_68, R.drawable.kdm_64, R.drawable.kdm_70, R.drawable.kdm_72);
                m_shadowImages[2][10] = addQuestion(R.drawable.kdm_69, R.drawable.kdm_69, R.drawable.kdm_70, R.drawable.kdm_64, R.drawable.kdm_66, R.drawable.kdm_62);
                m_shadowImages[2][11] = addQuestion(R.drawable.kdm_71, R.drawable.kdm_71, R.drawable.kdm_72, R.drawable.kdm_64, R.drawable.kdm_70, R.drawable.kdm_68);
            }
            // @formatter:on
        }
    }


    /**
     * Prize image prefixes, one per section in the order setCurrentSectionType uses, indexed by
     * s_lessonIndex.
     */
    private static String[] s_prisesOnPrefix = {"gift1_", "gift2_", "gift3_", "gift4_", "gift5_", "gift6_",};
    /**
     * Shadow-image prefixes passed alongside the prize prefixes, with the same indexing.
     */
    private static String[] s_prisesOffPrefix = {"gift1_shadow_", "gift2_shadow_", "gift3_shadow_", "gift4_shadow_", "gift5_shadow_", "gift6_shadow_",};
    /**
     * Card background shown after a wrong tap, one entry for each grid position from 0 to 3.
     * onItemClick puts back the s_cards entry after 1 s.
     */
    private Integer[] s_incorrectCards = new Integer[] {
            R.drawable.card_7,
            R.drawable.card_7,
            R.drawable.card_7,
            R.drawable.card_7,
    };

    /**
     * Normal card background for each grid position, put back after a wrong tap.
     */
    private Integer[] s_cards = new Integer[] {
            R.drawable.card_6,
            R.drawable.card_6,
            R.drawable.card_6,
            R.drawable.card_6,
    };

    /**
     * Records the pair in both directions; a later call with the same picture or shadow replaces
     * the earlier mapping.
     */
    private void addDragDrop(int drag, int drop) {
        m_imageIdToDropId.put(drag, drop);
        m_imageIdToDragId.put(drop, drag);
    }

    /**
     * Builds a row where each of the four pictures gets its own shadow first, followed by the
     * other three in their original order; for example, the third entry is (image3, shadow3,
     * shadow1, shadow2, shadow4). Each construction registers its picture-shadow pair, so all four
     * pairs enter the drop maps, but only image1 gets an icon.
     */
    private CShadowImage[] addQuestion(
            int icon,
            int image1, int shadow1,
            int image2, int shadow2,
            int image3, int shadow3,
            int image4, int shadow4) {

        m_imageIdToThumbnailId.put(image1, icon);
        return new CShadowImage[]{
                new CShadowImage(image1, shadow1, shadow2, shadow3, shadow4),
                new CShadowImage(image2, shadow2, shadow1, shadow3, shadow4),
                new CShadowImage(image3, shadow3, shadow1, shadow2, shadow4),
                new CShadowImage(image4, shadow4, shadow1, shadow2, shadow3)
        };
    }

    /**
     * Builds a row with one question at index 0 and leaves indexes 1 to 3 null; only index 0 is
     * read elsewhere. The picture is registered with shadow1 as its drop target and with icon as
     * its levels-list icon.
     */
    private CShadowImage[] addQuestion(int icon, int image, int shadow1, int shadow2, int shadow3, int shadow4) {
        m_imageIdToThumbnailId.put(image, icon);

        CShadowImage[] res = new CShadowImage[4];
        res[0] = (new CShadowImage(image, shadow1, shadow2, shadow3, shadow4));
        return res;
    }


    /**
     * Shows the levels page in the shared layout. ABC_MATH in Russian, Polish, Turkish or Arabic
     * passes 4 where other cases pass 3; this is the same test onCreate uses to set four levels.
     */
    @Override
    public void loadLevelsPage(int currentActiveLevel, boolean isPost) {

        RelativeLayout layout_2 = (RelativeLayout) findViewById(R.id.shadow_layout);

        int levelWidth = 3;
        if (CMultiLevelsLessonData.s_currentSectionType== CApplicationController.SectionType.ABC_MATH &&
                (m_data.m_languageService.isRussian() || m_data.m_languageService.isPolish() || m_data.m_languageService.isTurkish() || m_data.m_languageService.isArabic())) {
            levelWidth = 4;
        }

        m_data.loadLevelsPage(layout_2, R.drawable.questions_bg_2, levelWidth ,4,3, currentActiveLevel, isPost, false);
    }




    /**
     * Window features are requested before super.onCreate and setContentView, as Android requires
     * for requestWindowFeature. The section type is restored from the bundle before fillQuestions
     * reads it, because static fields start over when the process is recreated. The drop maps are
     * created before fillQuestions because CShadowImage writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each startup step is bracketed by timestamps reported through GeneralServices.
        GeneralServices.reportTimeStamp("onCreate start");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shadow);
        GeneralServices.reportTimeStamp("onCreate start data memebers init");
        m_flurryLogger = new AnalyticsLogger(this);
        // m_data is created before anything that asks about language or display size.
        m_data = new CMultiLevelsLessonData(this);
        if (savedInstanceState != null) {
            CMultiLevelsLessonData.s_currentSectionType = (CApplicationController.SectionType) savedInstanceState.getSerializable("sectionType");
        }
        GeneralServices.reportTimeStamp("onCreate m_data init");
        m_adsEnabled = m_data.m_applicationController.isAdsVersion();

        m_adsMediator = AdsMediator.getInstance(this);
        if (!m_adsEnabled) {
            m_adsMediator.disableAds();
        }

        GeneralServices.reportTimeStamp("onCreate mediator init");
        m_data.m_timeOut = 15;

        m_dragController = new CDragController(this);

        m_dragLayer = (CDragLayer) findViewById(R.id.shadow_drag_layer);
        // The drag layer and the controller are linked both ways: the layer gets the controller,
        // and the layer is the controller's drag listener.
        m_dragLayer.setLesson(this);

        m_dragLayer.setDragController(m_dragController);

        m_dragController.setDragListener(m_dragLayer);
        m_dragController.setDropBackgroundImageId(-1);
        m_imageIdToDropId = new HashMap<>();
        m_imageIdToDragId = new HashMap<>();

        GeneralServices.reportTimeStamp("onCreate before language check");
        // Sets four levels for these language variants of ABC_MATH. This must run before
        // fillQuestions, which sizes the table from m_levelsNum.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH &&
                (m_data.m_languageService.isRussian() || m_data.m_languageService.isPolish() || m_data.m_languageService.isTurkish() || m_data.m_languageService.isArabic()))
        {
            m_data.m_levelsNum = 4;
        }

        GeneralServices.reportTimeStamp("fillQuestions start");
        fillQuestions();

        GeneralServices.reportTimeStamp("fillQuestions done");
        // Handed over after fillQuestions, so the controller receives a populated map.
        m_dragController.setDropMap(m_imageIdToDropId);
        // The lesson opens on the levels page with level 1 active, not on a question.
        loadLevelsPage(1, false);

        // Lesson music starts after the levels page is shown.
        m_data.turnOnLessonMusic();
        GeneralServices.reportTimeStamp("onCreate done");

    }


    /**
     * Saves the static section type so that onCreate and onRestoreInstanceState can put it back
     * after the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the key sectionType, which onCreate and onRestoreInstanceState read back.
        savedInstanceState.putSerializable("sectionType", CMultiLevelsLessonData.s_currentSectionType);

    }

    /**
     * Restores the section type again after onStart. The question table was already built from the
     * value onCreate set.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CMultiLevelsLessonData.s_currentSectionType = (CApplicationController.SectionType) savedInstanceState.getSerializable("sectionType");

    }

    /**
     * Clears the drop maps and the start time, which stops pending callbacks from acting, and then
     * clears the layout.
     */
    public void onDistroy() {
        super.onDestroy();
        m_imageIdToDropId.clear();
        m_imageIdToDragId.clear();
        m_currentQuestionStartTime = null;
        m_data.clearWindow(findViewById(R.id.shadow_layout));
    }

    /**
     * A fresh start time on every start, so delayed sounds captured before a stop see a different
     * reference and stay silent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        m_currentQuestionStartTime = new Date();
    }

    /**
     * Clearing the start time makes pending sound and reward callbacks skip their work while the
     * activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        m_currentQuestionStartTime = null;
    }

    /**
     * Hides the system bars again, resumes the lesson through m_data, slides the no-ads view into
     * place in ads builds, and asks the current adapter to redraw the cards.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewService.hideSystemUI(this);

        m_data.resumeLesson();

        if (m_data.m_noAds != null && m_adsEnabled) {
            TranslateAnimation anim1;

            int height = m_data.m_displayService.getHeight();
            // The animation starts a fifth of the screen height above the view's place, for
            // example -256 for 1280, and ends in place after 800 ms.
            anim1 = new TranslateAnimation(0, 0, -height / 5, 0);
            anim1.setDuration(800);

            m_data.m_noAds.startAnimation(anim1);
        }

        if (m_currentQuestion != null) {
            m_currentQuestion.notifyDataSetChanged();
        }
    }

    /**
     * System bars can reappear when a dialog or another window takes focus, so they are hidden
     * again whenever focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewService.hideSystemUI(this);
        }
    }

    /**
     * Pauses the lesson through m_data.
     */
    @Override
    public void onPause() {
        super.onPause();
        m_data.pauseLesson();
    }

    /**
     * Shadow id for a picture id, or the id itself when no pair is registered.
     */
    Integer getDropImage(Integer drag) {

        return (m_imageIdToDropId.containsKey(drag)) ? m_imageIdToDropId.get(drag) : drag;
    }

    /**
     * Picture id for a shadow id, or the id itself when no pair is registered.
     */
    Integer getDragImage(Integer drop) {
        return (m_imageIdToDragId.containsKey(drop)) ? m_imageIdToDragId.get(drop) : drop;
    }

    /**
     * Picks a thumbnail named ttl_ followed by the drawn number twice. String concatenation runs
     * left to right, so 3 gives ttl_33, not ttl_6.
     */
    Integer getGiftThumbId() {
        int number = RandomService.rand(1, 8);
        String imageName = "ttl_" + number + number;
        return ImageService.getImageThumbId(this, imageName);
    }

    /**
     * Shows a gift thumbnail and flips the view from startDegree to endDegree with an accelerating
     * interpolator. The pivot is the view's center, taken from its layout params.
     */
    private void flipCardAndShowGift(ImageView imageView, float startDegree, float endDegree, int duration) {
        imageView.setImageResource(getGiftThumbId());
        float centerX = imageView.getLayoutParams().width / 2.0f;
        float centerY = imageView.getLayoutParams().height / 2.0f;

        Flip3dAnimation rotation;
        rotation = new Flip3dAnimation(startDegree, endDegree, centerX, centerY);
        rotation.setDuration(duration);
        rotation.setInterpolator(new AccelerateInterpolator());
        imageView.startAnimation(rotation);
    }


    /**
     * Scans every 1-based level and question and returns false at the first question that is
     * neither for purchase nor open; it returns true when no such question exists.
     */
    private boolean areAllOpenQuetionsFinished() {
        for (int i = 1; i <= m_data.m_levelsNum; i++) {
            for (int j = 1; j <= m_data.m_levelQuestionsNum; j++) {
                if (!m_data.m_applicationController.isQuestionForPurchase(getType(), i, j) && !m_data.m_applicationController.isOpenQuestion(getType(), i, j)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Closes every question that is open and not for purchase, using the same loops.
     * finishQuestion calls it once all open questions are finished.
     */
    private void closeAllFinisheduestions() {
        for (int i = 1; i <= m_data.m_levelsNum; i++) {
            for (int j = 1; j <= m_data.m_levelQuestionsNum; j++) {
                if (!m_data.m_applicationController.isQuestionForPurchase(getType(), i, j) && m_data.m_applicationController.isOpenQuestion(getType(), i, j))
                    m_data.m_applicationController.closeQuestion(getType(), i, j);
            }
        }
    }

    /**
     * Records the result, then takes one of two paths. If every question that is not for purchase
     * is open, it ends the section run. Otherwise it plays a random star animation over the
     * correct card and, 2 s later, opens this question's reward or the next question.
     */
    @Override
    public void finishQuestion(final int level, final int questionNum, int starNum) {
        m_data.finishQuestion(level, questionNum, starNum);
        Handler handler = new Handler();

        // This branch returns before the star animation and before any reward or next question is
        // scheduled.
        if (areAllOpenQuetionsFinished()) {
            // The analytics event is logged only when the app is not the full version.
            if (!m_data.m_applicationController.isFullVersion()) {
                m_flurryLogger.logEvent("finished_all_open_questions", "section", m_data.m_applicationController.getSectionName(getType()));
            }

            finishLevel(level);
            // The controller is notified for this section before the open questions are closed.
            m_data.m_applicationController.setAllOpenedQuestionsFinished(getType());
            closeAllFinisheduestions();
            return;
        }

        // The star goes to the screen position of the correct card's view in the grid; a card at
        // (65, 500) puts the star's top left corner there.
        ImageView stars = (ImageView) m_currentQuestionShadowGrid.getChildAt(m_currentQuestion.getCorrectAnswerPosition());
        int locationStars[] = new int[2];
        stars.getLocationOnScreen(locationStars);

        // Star width scales 300 with the screen width, for example 1080 * 300 / 768 = 421.
        int width = m_data.m_displayService.getWidth() * 300 / 768;
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.shadow_layout);

        // Added to the outer layout at the card's screen coordinates. It is created with
        // star2_00000_00000, and the animation background is set afterwards.
        ImageView starAnimation = ImageService.addImageWithWidthToLayout(R.drawable.star2_00000_00000, width, layout, locationStars[0], locationStars[1], 0, 0, -1, null);
        starAnimation.setBackgroundResource(getStarAnimation());
        // getBackground is cast to AnimationDrawable, so every value getStarAnimation returns must
        // be an animation-list drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) starAnimation.getBackground();

        frameAnimation.start();
        m_data.m_examAudioPlayer.playRawAudioFile(getStarsSound());


        int neededDelay = 2000;

        // Taken when the question is finished; the delayed check compares it with whatever start
        // time is current at that later moment.
        final Date clickTime = new Date();

        handler.postDelayed(new Runnable() {
            public void run() {
                // Skips the reward if, during the 2 s, the question was left or a new question or
                // an onStart set a start time later than clickTime.
                if (m_currentQuestionStartTime != null && clickTime.after(m_currentQuestionStartTime)) {
                    // The shown gift is registered before the screen is chosen, for every gift
                    // type except NONE.
                    if (m_data.m_currentQuestionGifttType != CApplicationController.GiftType.NONE) {
                        m_data.m_applicationController.RegisterActivityShown(m_data.m_currentQuestionGifttType);
                    }
                    // The first matching gift type wins, in the order stickers, surprise,
                    // airplane, dino eggs, rocket, turtle eggs. The last four hand the gift to
                    // randomlyLoadFullPageAd with this activity as listener and do not call
                    // loadQuestion here; finishActivity is the method that advances.
                    if (showStickers()) {
                        LoadStickersPage(false);
                    }
                    else if (showSurprsePage())
                    {
                        LoadSurprisePage();
                    }
                    else if (showAirplaneGiftNeeded()) {
                        AirplaneFire airplaneFire = new AirplaneFire(CShadowLesson.this, CShadowLesson.this);
                        m_adsMediator.randomlyLoadFullPageAd(airplaneFire, 40);

                    } else if (showDinoEggGiftNeeded()) {

                        DinoEggs dinoEggs = new DinoEggs(18, CShadowLesson.this, CShadowLesson.this);
                        m_adsMediator.randomlyLoadFullPageAd(dinoEggs, 40);
                    } else if (showRocketGiftNeeded()) {
                        RocketActivity rocketGift = new RocketActivity(CShadowLesson.this, CShadowLesson.this);
                        m_adsMediator.randomlyLoadFullPageAd(rocketGift, 40);

                    } else if (showEggsGiftNeeded()) {
                        TurtleEggs eggsGift = new TurtleEggs(CShadowLesson.this, CShadowLesson.this);
                        m_adsMediator.randomlyLoadFullPageAd(eggsGift, 40);
                    } else {
                        // With no gift, the next question loads with sound and without an ad.
                        // loadQuestion sends a number past the last question to the next level's
                        // page.
                        loadQuestion(level, questionNum + 1, true, false);
                    }
                }
            }

        }, neededDelay);

    }

    /**
     * Opens the surprise page with this section's prize prefixes and this activity as finish
     * listener, so closing it can advance through finishActivity.
     */
    private void LoadSurprisePage()
    {
        SurprisePageData data = new SurprisePageData(R.drawable.sections_bg,
                R.drawable.feedback_pop_up, R.drawable.feedback_example, 0,0,0, s_prisesOnPrefix[s_lessonIndex], s_prisesOffPrefix[s_lessonIndex], 16, true,false);
        SurprisePage surprisePage = new SurprisePage(CMultiLevelsLessonData.s_currentSectionType.toString(), this, m_data.m_applicationController.m_languageService, R.id.shadow_layout, R.layout.shadow, data, this);
        surprisePage.Show();
    }


    /**
     * Picks one of seven success sounds. The draw is shifted to a zero-based index, so a draw of 1
     * gives the first sound and 7 the last.
     */
    private int getStarsSound() {

        Integer cardSounds[] = {
                R.raw.success_playful_13,
                R.raw.cartoon_sounds_gliss_01,
                R.raw.cartoon_sounds_gliss_02,
                R.raw.right_answer_39653786,
                R.raw.right_answer_39653787,
                R.raw.right_answer_39653788,
                R.raw.right_answer_39653789};

        int index = RandomService.rand(1, cardSounds.length) - 1;
        return cardSounds[index];
    }

    /**
     * Draws a number from 1 to 4. The values 1, 2 and 3 map to fixed animations; any other value,
     * including 4, gives star7_animation.
     */
    private Integer getStarAnimation() {

        int rand = RandomService.rand(1, 4);
        int starAnimation;

        switch (rand) {
            case 1:
                starAnimation = R.drawable.star2_animation;
                break;
            case 2:
                starAnimation = R.drawable.star6_animation;
                break;
            case 3:
                starAnimation = R.drawable.star5_animation;
                break;
            default:
                starAnimation = R.drawable.star7_animation;
                break;
        }
        return starAnimation;
    }

    /**
     * Each show* check below compares the gift type m_data holds for the current question with one
     * GiftType value; finishQuestion uses several of them to choose the reward.
     */
    protected boolean showEggsGiftNeeded()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.EGGS;
    }

    protected boolean showFruitGiftNeeded()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.FRUIT;
    }

    protected boolean showBalloonsGiftNeeded()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.BALLOONS;
    }

    protected boolean showAirplaneGiftNeeded()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.AIRPLANE;
    }


    protected boolean showDinoEggGiftNeeded()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.DINO_EGGS;
    }

    protected boolean showRocketGiftNeeded()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.ROCKET;
    }

    protected boolean showStickers()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.STICKERS;
    }

    protected boolean showSurprsePage()
    {
        return m_data.m_currentQuestionGifttType == CApplicationController.GiftType.SURPRISE;
    }

    /**
     * True for draws from 1 to 19 and false for 20 and above.
     */
    protected boolean isSprintStar()
    {
        int rand = RandomService.rand(1, 100);
        return rand < 20;
    }

    /**
     * Delegates to m_data.
     */
    @Override
    public void finishLevel(int level) {
        m_data.finishLevel(level);
    }


    /**
     * The section type comes from the shared static field, so every instance reports the section
     * that was set last.
     */
    @Override
    public CApplicationController.SectionType getType() {
        return CMultiLevelsLessonData.s_currentSectionType;
    }

    /**
     * Levels-list icon for a 1-based level and question, falling back to the picture itself when
     * no thumbnail was registered.
     */
    @Override
    public Integer getQuestionIcon(int level, int question) {
        int imageId = m_shadowImages[level - 1][question - 1][0].m_image;
        if (m_imageIdToThumbnailId.containsKey(imageId)) {
            return m_imageIdToThumbnailId.get(imageId);
        }

        return imageId;
    }

    /**
     * Starts dragging the picture on ACTION_DOWN when no finger is down on the grid.
     * startSelection lets only the first event of each 100 ms window through, and every event that
     * passes posts endSelection. The method returns true only when a drag was started.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        int action = event.getAction();
        if (!startSelection())
            return result;

        if ((action == MotionEvent.ACTION_DOWN) && (!m_touchDownIsActive)) {
            startDrag(view);
            result = true;
        }

        new Handler().postDelayed(new Runnable() {
                                      public void run() {
                                          endSelection();
                                      }

                                  }
                , 100);
        return result;
    }

    /**
     * The view must implement IDragSource, or the cast throws ClassCastException. The same object
     * is passed as both source arguments, with a move action.
     */
    private boolean startDrag(View v) {
        IDragSource source = (IDragSource) v;
        Log.i("", "start drag view...");

        m_dragController.startDrag(v, source, source, CDragController.DRAG_ACTION_MOVE);

        return true;
    }

    /**
     * Claims the selection flag; while a previous event still holds it, this returns false and
     * changes nothing.
     */
    private boolean startSelection() {
        if (m_clickIsStillHandled) {
            return false;
        }

        m_clickIsStillHandled = true;
        return true;
    }

    /**
     * Posted 100 ms after each accepted event to open the gate again.
     */
    private void endSelection() {
        m_clickIsStillHandled = false;
    }

    /**
     * Handles a tap on a shadow card as a drop of the picture. It starts a drag of the picture,
     * then completes the drop when the picture's drop id equals the card's id. Otherwise it shows
     * s_incorrectCards[position] on the card for 1 s and plays the incorrect-answer sound.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // No child means the picture is no longer in the frame, so there is nothing to move; this
        // check runs before the gate is claimed.
        if (m_currentQuestionDragLayout.getChildCount() == 0) {
            return;
        }

        if (!startSelection())
            return;

        // The last child is taken as the picture, which addDragImage adds as the frame's only
        // child.
        CDragableImageView dragable = (CDragableImageView) m_currentQuestionDragLayout.getChildAt(m_currentQuestionDragLayout.getChildCount() - 1);
        final CDragableImageView dropable = (CDragableImageView) view;
        // The drag starts from the picture, not from the tapped card, so the controller behaves as
        // if the child had dragged the picture.
        startDrag(dragable);

        if (dragable.getDropId() == dropable.getId()) {
            dropable.m_acceptDrop = false;
            // onDropCompleted receives the card and true for a match.
            dragable.onDropCompleted(dropable, true);
        } else {
            // position indexes the four-entry card arrays, so it must be between 0 and 3.
            dropable.setBackgroundResource(s_incorrectCards[position]);
            new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                              dropable.setBackgroundResource(s_cards[position]);
                                          }

                                      }
                    , 1000);

            m_data.m_examAudioPlayer.playIncorrectAnswer();

        }

        // The gate reopens 100 ms after the tap, whatever the outcome.
        new Handler().postDelayed(new Runnable() {
                                      public void run() {
                                          endSelection();
                                      }

                                  }
                , 100);

        // Ends the drag started above in both outcomes.
        m_dragController.cancelDrag();
    }

    /**
     * Clears the start time so pending sound and reward callbacks skip their work, then shows the
     * levels page with this level active.
     */
    @Override
    public void handleExitQuestion(int level)
    {
        m_currentQuestionStartTime = null;

        loadLevelsPage(level, false);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Source of the token that playCurrentQuestionSound and finishQuestion compare against; null
     * while no question is running.
     */
    @Override
    public Date getLastQuestionStartTime() {
        return m_currentQuestionStartTime;
    }

    /**
     * Forwards to the application controller, passing this activity.
     */
    @Override
    public void purchaseFullVersion() {
        m_data.m_applicationController.purchaseFullVersion(this);
    }

	/**
	 * Only logs the request code, result code and intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	}
	
	/**
	 * The same background for every section.
	 */
	private Integer getSectionBackgroundThumbId() {
		return R.drawable.questions_bg_2; 
	}

	
	/**
	 * Sets the shared section type and the matching prize index. Call it before the activity is
	 * created, so that onCreate builds the right table. Sections outside the six listed fall back
	 * to index 0.
	 */
	public static void setCurrentSectionType( CApplicationController.SectionType sectionType )	{
		// CMultiLevelsLessonData holds the section type that this class reads everywhere.
		CMultiLevelsLessonData.setCurrentSectionType( sectionType );
		
		switch( sectionType )	{
		case ABC_MATH:
			s_lessonIndex = 0;
			break;
		case ANIMALS_WORLD:
			s_lessonIndex = 1;
			break;
		case TRANSPORT:
			s_lessonIndex = 2;
			break;
		case FRUITS_VEG:
			s_lessonIndex = 3;
			break;
		case DINO:
			s_lessonIndex = 4;
			break;
		case KIDS_IN_MOTION:
			s_lessonIndex = 5;
			break;
		default:
			s_lessonIndex = 0;
			break;
		}
	}
	
	/**
	 * Language-specific image id for a key, from m_data's language service.
	 */
	private Integer getLanguageThumbId(String id)	{
		return m_data.m_languageService.image(id);
	}
	
	// true if the current question started at least mSecs milliseconds ago
	protected boolean questionWasStartedAtLeastBefore( int mSecs )	{
		// Example: a question that started at 10000 ms, checked at 12500 ms with mSecs 2000, gives
		// 12500 - 2000 = 10500 >= 10000, so the result is true. A null start time gives false.
		Date questionStartTime = getLastQuestionStartTime();
		if( questionStartTime == null )	{			
			return false;
		}
		
		Date current = new Date();
		
		return current.getTime() - mSecs >= questionStartTime.getTime(); 
	}
	
	@Override
	public boolean isExiting() { return false; }

	/**
	 * Called when a reward screen closes. It moves to the next question with sound and no ad, and
	 * loadQuestion handles running past the end of the level.
	 */
	@Override
	public void finishActivity() {
		loadQuestion(m_data.m_currentLevel, m_data.m_currentQuestionNumber + 1, true, false);
	}
	
	@Override
	public Activity getContext() { return this; }
	
	/**
	 * Both banner methods pass false to the mediator.
	 */
	public void hideBanner()	{ m_adsMediator.hideBanner( false ); }
	public void showBanner()	{ m_adsMediator.showBanner( false ); }
	
	/**
	 * Sticker images are looked up with this prefix; getGiftsNumber gives their count of 28.
	 */
	private String getGiftPrefix()	{ return "kg_stc_"; }
	private int getGiftsNumber()	{ return 28; }
	/**
	 * Returns false without asking m_data's language service.
	 */
	private boolean isJapanese()	{ return false; }
	/**
	 * The remaining ILesson and listener methods do nothing. onLongClick returns false, so a long
	 * press on the picture is not consumed.
	 */
	@Override public void setIconView(int x, int y, ImageView view) {}
	@Override public boolean isNewQuestion(int level, int questionIndex) { return false; }
	@Override public boolean onLongClick(View v) { return false; }
	@Override public int  getComplexityLevel()	{ return 0; }
	@Override public void setComplexityLevel(int level)	{ }	
}
