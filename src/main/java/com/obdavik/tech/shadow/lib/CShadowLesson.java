package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.gifts.StickersPage;
import com.obdavik.tech.gifts.StickersPageData;
import com.obdavik.tech.gifts.SurprisePage;
import com.obdavik.tech.gifts.SurprisePageData;
import com.obdavik.tech.monetization.AdsMediator;
import com.obdavik.tech.utils.CDragController;
import com.obdavik.tech.utils.CDragLayer;
import java.util.Date;
import java.util.HashMap;

public class CShadowLesson extends Activity implements ILesson, View.OnTouchListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnActivityFinishListener
{
	// Table of all shadow images for all levels and questions. 0 index is always the right image/shadow pairs. 
	private CShadowImage[][][] m_shadowImages;
	// Mapping of image to its question sounds
	private HashMap<Integer, Integer[]> m_questionSounds;
	private BitmapFactory.Options m_BMOptions = new BitmapFactory.Options();
	
	// Mapping of image to thumbnail
	private HashMap<Integer, Integer> m_imageIdToThumbnailId;
	private HashMap<Integer, Integer> m_imageIdToDropId;
	private HashMap<Integer, Integer> m_imageIdToDragId;
	private static int s_lessonIndex;
	private static String[] s_prisesOnPrefix = { "gift1_", "gift2_",
		"gift3_", "gift4_", "gift5_", "gift6_" };
	private static String[] s_prisesOffPrefix = {"gift1_shadow_",
		"gift2_shadow_", "gift3_shadow_", "gift4_shadow_", "gift5_shadow_",
		"gift6_shadow_",  };
	private static int m_shadowNumber = 4;
	private CDragLayer m_dragLayer;
	private CDragController m_dragController;
	private boolean m_touchDownIsActive;
	private boolean m_clickIsStillHandled;
	private FrameLayout m_currentQuestionDragLayout;
	private ImageView m_currentQuestionPlaySoundButton;
	private CMultiLevelsLessonData m_data;
	boolean m_playStartLevelSound = true;
	GridView m_currentQuestionShadowGrid;
	private CShadowQuestion m_currentQuestion;
	private Date m_currentQuestionStartTime;
	private AnalyticsLogger m_flurryLogger;
	private AdsMediator m_adsMediator;
	private boolean m_adsEnabled = false;

    private Integer[] s_incorrectCards = {R.drawable.card_7,R.drawable.card_7,R.drawable.card_7,R.drawable.card_7};
        
    private Integer[] s_cards = {R.drawable.card_6,R.drawable.card_6,R.drawable.card_6,R.drawable.card_6};

	private int getSideMargin()
	{
		return m_data.m_displayService.getRegularSideMargin();
	}

	private int getSpacing()
	{
		return m_data.m_displayService.getRegularSideMargin() / 2;
	}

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
		
		public void onClose()
		{
			// Both the ad path and the direct path in the exit button end here, and the question
			// is left at the current level.
			handleExitQuestion(m_data.m_currentLevel);
		}
	}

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

		public void onClose()
		{
			// The content loads silently and the sound is played afterwards, so audio starts only
			// once the ad has closed.
			loadQuestionContent(m_data.m_currentLevel, m_data.m_currentQuestionNumber, false);
			m_data.m_applicationController.registerAdShow();
			playCurrentQuestionSound();
		}
	}
	
	private class CShadowImage
	{
		public Integer m_image;
		public Integer[] m_shadows;
		public CShadowImage(Integer image, Integer rightShadow, Integer differentShadow1,Integer differentShadow2,Integer differentShadow3)
		{ 
			// Only the right shadow is registered with the image for drag and drop. The other
			// three are there only to be shown.
			addDragDrop(image,rightShadow);
			m_image = image;
			m_shadows = new Integer[4];
			// Index 0 is always the right shadow.
			m_shadows[0] = rightShadow;
			m_shadows[1] = differentShadow1;
			m_shadows[2] = differentShadow2;			
			m_shadows[3] = differentShadow3;		
		}
	}
	
    /**
     * The total is startingGap plus every clip's length plus one gap between each pair of clips.
     * For example, clips of 1000 and 1500 ms with a 300 ms gap and no start gap give 0 + 1 * 300 +
     * 2500 = 2800 ms. An empty array subtracts one gap, because (0 - 1) * gap is negative.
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
	 * This is the side of one shadow cell: the smaller of half the width left beside two
	 * back-button widths and a third of the usable height. For example, width 768, margin 40
	 * (spacing 20) and height 824 after topHeight give min((768 - 20 - 130) / 2, (824 - 40 - 30) /
	 * 3) = min(309, 251) = 251.
	 */
	private int getImageDiminsion(int topHeight)
	{
		int screenWidth = m_data.m_displayService.getWidth();
		int screenHeight = m_data.m_displayService.getHeight() - topHeight;

		int private_diminsion = 65;
		int backWidth = screenWidth * private_diminsion / 768;
		int columns = 2;
		int side_margin = screenWidth - getSpacing() * 1 - backWidth * 2;
		int rows = 3;
		int bottom_strip_height = getSpacing() * 3 / 2;
		int heightWithoutBottom = screenHeight - getSpacing() * 2 - bottom_strip_height;
		int caretDiminsion = Math.min(side_margin / columns, heightWithoutBottom / rows);
		return caretDiminsion;
	}
	
    @Override
    public void loadQuestion(int level, int questionNumber, boolean playSound, boolean fAdShow)
    {
    	// Questions that need a purchase, or that lie past the level's last question, send the
    	// player to the levels page of the next level.
    	if (m_data.m_applicationController.isQuestionForPurchase(getType(),level, questionNumber) ||
    		m_data.isQuestionNumberExceedingLevelQuestionsNumber(level, questionNumber))
        	loadLevelsPage(level + 1, false);
    	else
    	{
    		m_adsMediator.requestNewFullPageAd(false);
    		m_data.m_applicationController.registerQuestionLoadForAdShow();
    		
    		// Level and question are stored before either branch, because
    		// QuestionLoadAdListerner.onClose reads them back from m_data when the ad closes.
    		m_data.m_currentQuestionNumber = questionNumber;
	    	m_data.m_currentLevel = level;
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

    
	private boolean isAdToBeShown() 
	{
		return m_adsEnabled && m_adsMediator.hasFullPageAdToShow();
	}   
    
	private void loadQuestionContent(final int lvlNum, final int questionNum, boolean playSound)
	{
		final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.shadow_layout); 
		m_data.clearWindow(mainLayout);
		m_currentQuestionStartTime = new Date();
		mainLayout.setBackgroundResource(getSectionBackgroundThumbId());
		final RelativeLayout secondaryLayout = new RelativeLayout(this);
		int width = m_data.m_displayService.getWidth();
		int height = m_data.m_displayService.getHeight();
		secondaryLayout.setBackgroundResource(R.drawable.questions_board_2);
		mainLayout.addView(secondaryLayout, new RelativeLayout.LayoutParams(width, height));
	
		int labelHeight = getHeaderHeight(); // header height is a fixed fraction of the screen height
		int adHeight = m_adsMediator.getBannerHeight();
		int imageDimension = getImageDiminsion(labelHeight + adHeight);
		// The grid gets whatever height is left after the ad banner, the header and the image row.
		int gridHeight = height - adHeight - labelHeight - imageDimension;
		int gridSpacing = getSpacing();
		int grideGap = gridSpacing;         
		int sideMargin = getSideMargin();
		final RelativeLayout questionLabelLayout = new RelativeLayout(this);
		// The ids 31, 32 and 33 are what the BELOW rules refer to. They must be set before getId()
		// is read, and must stay distinct from each other.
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
		  adLayoutParams.addRule(RelativeLayout.BELOW, gridLayout.getId());		

		  secondaryLayout.addView(questionLabelLayout, labelLayoutParams);
		secondaryLayout.addView(imageLayout, imageLayoutParams);
		secondaryLayout.addView(gridLayout, gridLayoutParams);
		secondaryLayout.addView(adLayout, adLayoutParams);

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
							// Without an ad, the listener is driven directly so the exit follows
							// the same path as after an ad.
							listener.onOpen();
							listener.onClose();
						}
					}
				});  
		
        // create the question for the current shadow image
   		final CShadowImage shadowImage = m_shadowImages[lvlNum - 1][questionNum- 1][0];
 		Integer[] shadowImagesToShow = { shadowImage.m_shadows[0], shadowImage.m_shadows[1], shadowImage.m_shadows[2], shadowImage.m_shadows[3] };
		m_currentQuestion = new CShadowQuestion(this, shadowImage.m_image, shadowImagesToShow, imageDimension, imageDimension);

		int soundWidth = ImageService.getImageWidthOnBackground(this, R.drawable.sound_on, R.drawable.settings_bg_2, width);
		// The button is scaled to 90% of its width on the background, for example 100 becomes 90.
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
		// Tag 1 means the sound can be played, and tag 0 means it is playing and shows sound_off.
		// When playSound is true the button starts in the playing state, and
		// playCurrentQuestionSound later sets it back.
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
        		if (m_questionSounds.containsKey(shadowImage.m_image))
        		{
	            	int tag = (Integer)view.getTag();
	            	if (tag == 1)
	            	{
	            		// The question number is captured so the delayed reset is skipped once
	            		// another question has been loaded.
	            		final int currenQuestionNumber = m_data.m_currentQuestionNumber;
	            		
	            		m_data.m_examAudioPlayer.playRawAudioFiles(m_questionSounds.get(shadowImage.m_image), 300L);
	            		
	            		view.setBackgroundResource(R.drawable.sound_off);
	        			view.setTag(0);
	            		// The same 300 ms gap as the playback above is used, so the icon turns
	            		// back on when the audio ends.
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
        
        m_currentQuestionDragLayout = addDragImage(shadowImage.m_image, imageLayout, imageDimension, imageDimension);
		m_dragLayer.setDragLayout(m_currentQuestionDragLayout);
		m_dragLayer.setCurrentQuestion(lvlNum, questionNum);
        
        m_currentQuestionShadowGrid = new GridView(this);
        m_currentQuestionShadowGrid.setClipToPadding(false);
        m_currentQuestionShadowGrid.setNumColumns(2);
        m_currentQuestionShadowGrid.setPadding(0, grideGap, 0, grideGap);
        m_currentQuestionShadowGrid.setVerticalSpacing(grideGap);
        m_currentQuestionShadowGrid.setHorizontalSpacing(grideGap);
        m_currentQuestionShadowGrid.setBackgroundColor(Color.TRANSPARENT);
        m_currentQuestionShadowGrid.setGravity(Gravity.CENTER);
        m_currentQuestionShadowGrid.setOnTouchListener(new View.OnTouchListener() 
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                switch (event.getActionMasked()) 
                {
                    case MotionEvent.ACTION_DOWN:
                    	// The touch state is only recorded here. Returning false still lets the
                    	// grid handle item clicks.
                    	m_touchDownIsActive = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    	m_touchDownIsActive = false;
                        break;
                }
                return false;
            }
        });
        
        // The touch state is reset because a stale true value could survive from a previous
        // question's grid.
        m_touchDownIsActive = false;  // just in case it was left over from a previous view
        
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // This centres two columns and one gap. For example, (768 - 2 * 251 - 20) / 2 = 123, which
        // leaves a grid width of 522 = 2 * 251 + 20.
        int gridOffset = (width - imageDimension * 2 - grideGap) / 2;
        gridParams.setMargins(gridOffset, 0, gridOffset, 0);
        gridParams.width = width - gridOffset * 2;
        
        m_currentQuestionShadowGrid.setAdapter(m_currentQuestion);
        m_currentQuestionShadowGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The drag layer needs the new grid so that drops land on this question's shadows.
        m_dragLayer.setDropGridView(m_currentQuestionShadowGrid);
        gridLayout.addView(m_currentQuestionShadowGrid, gridParams);
        m_currentQuestionShadowGrid.setOnItemClickListener(this);
        
        if (playSound)
        	playCurrentQuestionSound();
        
        if(m_adsEnabled)
        {
        	m_adsMediator.createBanner(mainLayout, true);
        }
	}

	private int getHeaderHeight() {
		// The header is 11.5% of the screen height, truncated, for example 1024 * 115 / 1000 =
		// 117.
		return m_data.m_displayService.getHeight() * 115 / 1000;
	}

  	private int AddActivitiesIcon(RelativeLayout rl)
	{
		// The activities icon takes the second icon slot: one margin, one icon and one gap from
		// the left.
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
				new ActivitiesPage(CShadowLesson.this, new StickerViewFinishListener()).Show();
	        }
	    });
	
	    return x;
	}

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
	 * The width left after two side margins and four icon widths is split into three gaps. For
	 * example, (768 - 80 - 260) / 3 = 142.
	 */
	private int GetInbetweenIconsSpace()
	{
		int titleWidht = m_data.m_displayService.getRegularSideMargin() * 2
				 + m_data.getBackWidth() * 4;
		int remainingSpace = m_data.m_displayService.getWidth() - titleWidht;
		return remainingSpace / 3;
	}  	
	
	private int AddStickersIcon(RelativeLayout rl)
	{
		// The stickers icon takes the third slot, two icon-plus-gap steps in from the first.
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

	private int GetIconWidth()
	{
		return m_data.getBackWidth();
	}
	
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
		StickersPage stickersPage = new StickersPage(getContext(), stickersPageData, getActivityFinishListener(anonymus),
				m_data.m_applicationController.m_languageService);
		stickersPage.Show();

	}

@Override
public void addPrisesButton(RelativeLayout r){
	int x = m_data.m_displayService.getRegularSideMargin() / 2;
	int width = m_data.getBackWidth() * 3 / 2;
	// y is passed in the position where AddActivitiesIcon passes x. This places the icon one
	// half-margin from the right edge, for example 768 - 97 - 20 = 651.
	int y = m_data.m_displayService.getWidth() - width - x;
    ImageView imageView = ImageService.addImageWithWidthToLayout(R.drawable.awd_icn_2, width, r, y, x, x,0, -1, null);
    imageView.setOnClickListener(new View.OnClickListener() { 
		@Override
    	public void onClick(View v) { 
			m_data.m_examAudioPlayer.playClickExit();
			SurprisePageData data = new SurprisePageData(R.drawable.sections_bg, R.drawable.feedback_pop_up, 
					R.drawable.feedback_example, 0, 0, 0,
					CShadowLesson.s_prisesOnPrefix[CShadowLesson.s_lessonIndex], CShadowLesson.s_prisesOffPrefix[CShadowLesson.s_lessonIndex], 16,
					true, true);

			new SurprisePage(CMultiLevelsLessonData.s_currentSectionType.toString(), CShadowLesson.this,
					m_data.m_applicationController.m_languageService, R.id.shadow_layout, R.layout.shadow, data, null).Show();
		}
	});
  
  
}

protected OnActivityFinishListener getActivityFinishListener(
		boolean anonymus) {
	// Anonymous views finish through StickerViewFinishListener. Otherwise the activity itself is
	// the listener.
	return anonymus? new StickerViewFinishListener(): this;
}    
    private void playCurrentQuestionSound()
    {
    	// This reads the level and question from m_data, so they must be set before it is called,
    	// as loadQuestion does.
    	final CShadowImage shadowImage = m_shadowImages[m_data.m_currentLevel - 1][m_data.m_currentQuestionNumber - 1][0];        		
		
		if (m_questionSounds.containsKey(shadowImage.m_image))
		{
			Handler exHandler = new Handler();	
			
			final int currenQuestionNumber = m_data.m_currentQuestionNumber;

			
			exHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					Date lastQuestionStartTime = getLastQuestionStartTime();
					Date now = new Date();
					// Playback is skipped when no question start time has been recorded yet.
					boolean isQuestionStillCurrent = lastQuestionStartTime != null && lastQuestionStartTime.before(now);
					if (isQuestionStillCurrent)
					{
						m_data.m_examAudioPlayer.playRawAudioFiles(m_questionSounds.get(shadowImage.m_image), 300L);
					}
					
					long currentPlayingLength = getPlayTime(m_questionSounds.get(shadowImage.m_image), 300L, 0);
					Handler exHandler = new Handler();
					exHandler.postDelayed(new Runnable()
                    	{
                    		@Override
        					public void run()
        					{
                    			// The button is reset only if the question number is still the one
                    			// captured when the sound was scheduled.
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

  	}
