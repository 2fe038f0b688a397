/*
 * Holds the shared state of a multi-level question lesson and builds its levels page: a
 * horizontally paging scroll view that holds one GridView per level, each filled by an inner
 * adapter that turns question numbers into icon cells. Each icon's view id encodes
 * level*100+question, and its click handler decodes that id to choose between the purchase popup
 * and loading the question. Progress calls (startLevel, finishQuestion, finishLevel) and every
 * lock check go to CApplicationController, keyed by the static section type in force at call time,
 * which defaults to ADS_ICON. Ads are switched off in the constructor for the full version, and
 * leaving the levels page goes through a full-page ad listener that releases the views and exits
 * the lesson.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.adsutils.ObdavikAdsServices;
import com.obdavik.tech.adsutils.ObdavikAppAddsPage;
import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.LanguageService;
import com.obdavik.tech.general.utils.MemoryManagement;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.gifts.StickersPage;
import com.obdavik.tech.gifts.StickersPageData;
import com.obdavik.tech.monetization.AdsMediator;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.GiftType;
import com.obdavik.tech.utils.CApplicationController.SectionType;
import com.obdavik.tech.utils.CHorizontalPageScrollView;
import com.obdavik.tech.utils.CTimeService;
import com.obdavik.tech.utils.CViewAnimationService;
import com.obdavik.tech.utils.CViewIdManager;
import com.obdavik.tech.utils.IPageScrollListener;

import java.util.Date;
import java.util.Timer;

/**
 * Shared lesson data plus levels-page builder; it also serves as the page listener of the
 * horizontal scroll view it creates.
 */
public class CMultiLevelsLessonData implements IPageScrollListener
{
   /**
    * Identifier handed to showAppAtMarket when the ads-version option of the purchase popup is
    * chosen.
    */
   private static final String ShadowAds = "obdavik.tech.shadow.ads";

   //This class will store some common data for the Question Activities:
   private final String KDGPRO = "obdavik.tech.shadow.full";
   /**
    * Static, so one instance is shared by every lesson; used for the back-button fade. The inner
    * adapter declares its own field with the same name, which hides this one inside it.
    */
   public static CViewAnimationService m_animationService = new CViewAnimationService();
   /**
    * Static, so setCurrentSectionType changes the section for all instances; the adapter reads it
    * at draw and click time, not at creation.
    */
   static SectionType s_currentSectionType = SectionType.ADS_ICON; 

   /**
    * Set to 3 by the constructor, then replaced by whatever loadLevelsPage receives; isLastLevel
    * compares against the current value.
    */
   public int m_levelsNum;
   public int m_levelQuestionsNum;
   public int m_freeLevelQuestionsNum;
   
   public RandomService m_randomService;
   public CApplicationController m_applicationController;
   private ILesson m_lesson;
   private int m_iconHeight;
   private int m_iconWidth;
   /**
    * Recreated on every loadLevelsPage call, so only the most recently built page is referenced.
    */
   private CHorizontalPageScrollView m_iconsScrollView;

   private ObdavikAppAddsPage m_obdavikAdsPage;
   private Dialog m_helpDialog;
   private Timer m_currentQuestionTimer = null;
   /**
    * Question time limit, 30 by default; getClockImageToStartTimeOutAlarm derives the alarm clock
    * frame from it.
    */
   public int m_timeOut;
   public int m_currentLevel;
   public int m_currentQuestionNumber;
   public Date m_levelStartTime;
   public GiftType m_currentQuestionGifttType;
   /**
    * Every 7th finished question triggers a gift draw in finishQuestion.
    */
   public int m_numberOfQuestionsToshowGiftAfter;
   /**
    * Counts finished questions over the life of this object; startLevel does not reset it, so the
    * gift rhythm runs across levels.
    */
   private int m_numberOfFinishedQuestions;
   private boolean m_AdsIsEnabled;
   public CExamAudioPlayer m_examAudioPlayer;
   public CTimeService m_timeServices;
   public DisplayService m_displayService;
   public CViewIdManager m_idManager = new CViewIdManager();
   private AdsMediator m_adsMediator;
   private AnalyticsLogger m_flurryLogger;
   private Integer m_timeToStartTimeOutAlarm;
   private ObdavikAdsServices m_adsService;
   public ImageView m_currentQuestionTimerImage;
   /**
    * True after resumeLesson, false after pauseLesson.
    */
   public boolean m_applicationIsActive;
   public LanguageService m_languageService;
   public ImageView m_noAds;
   /**
    * Timer frame currently shown; getNextTimerImageResource steps from this value.
    */
   private Integer m_currentQuestionTimerImageResource;
   private boolean m_helpIsNeeded;
   private static boolean m_showpPurchase = false;
   
   /**
    * Wires services from the application controller, sets level defaults (3 levels, 12 questions,
    * 6 free), and decides the ads state once, at construction.
    */
   public CMultiLevelsLessonData(ILesson i_lesson)
   {
      Activity context = i_lesson.getContext();
      
      m_applicationController = CApplicationController.instance(context);
      m_examAudioPlayer = m_applicationController.m_examAudioPlayer;
      m_languageService = m_applicationController.m_languageService;
      m_displayService = new DisplayService(context);
      
      m_lesson = i_lesson;
      m_currentQuestionNumber = 0;
      
      m_levelsNum = 3;
      m_levelQuestionsNum = 12;
      m_freeLevelQuestionsNum = 6;
      
      m_randomService = new RandomService();
      
      m_timeOut = 30;

      m_numberOfQuestionsToshowGiftAfter = 7;
      m_numberOfFinishedQuestions = 0;
      
      // Ads are on only when the app is not the full version; later upgrades are not seen by this
      // flag until a new instance is built.
      m_AdsIsEnabled = !m_applicationController.isFullVersion();
      m_obdavikAdsPage = new ObdavikAppAddsPage(context, true);
      m_flurryLogger = new AnalyticsLogger(context);
      
      m_adsService = new ObdavikAdsServices(context);
      
      m_adsMediator = AdsMediator.getInstance(context);
      if(!m_AdsIsEnabled)
      {
         // The shared mediator is told to disable ads, so banners and full-page ads requested
         // later depend on its state, not on this flag.
         m_adsMediator.disableAds();
      }
      
      // Starts at level -1 before any level is chosen, so getCurrentLevel returns -1 and the start
      // time is the construction time until a real level starts.
      startLevel(-1);
   }
   
   /**
    * Adds one level as a GridView into the scroll layout and returns it so the next level can be
    * placed to its right.
    */
   private GridView addLevelGrid(int levelNumber, RelativeLayout parent, int rows, 
         int columns, int levelWidth, int levelHeight, int topMargin, int interval, GridView previousLevel)
   {
      Activity context = m_lesson.getContext();
      // Grid ids are level+20, so levels 1 to 4 get ids 21 to 24, below the fixed ids 25 to 27
      // used in loadLevelsPage.
      int gridId = levelNumber + 20;
      int margin = m_displayService.getRegularSideMargin();
      
      //Matrix Layout
      int newIconWidth = Math.min((levelWidth * 95 / 100) / columns, (levelHeight * 95 / 100) / rows);
      // Square cells: the smaller of 95% width per column and 95% height per row. Example:
      // 1000x800 area, 4 columns, 3 rows gives min(950/4, 760/3) = min(237, 253) = 237. The size
      // is stored in shared fields, so the last grid built wins.
      m_iconWidth = m_iconHeight = newIconWidth;
        
      // Leftover space is split into gaps and the smaller of the two is used for both spacings.
      // Continuing the example: min((1000-948)/3, (800-711)/2) = min(17, 44) = 17. Rows and
      // columns must each be at least 2, since the divisors are rows-1 and columns-1.
      int horizontalInterval = Math.min( (levelWidth - m_iconWidth*columns) / (columns-1) , (levelHeight - m_iconHeight*rows) / (rows-1));
      CLevelMatrix adapter = new CLevelMatrix(m_lesson, levelNumber, m_applicationController, rows, columns, m_iconWidth, m_iconHeight);
      
      GridView grid = new GridView(context);
      
      grid.setPadding(0, 0, 0, 0);
      grid.setNumColumns(columns);
      grid.setHorizontalSpacing(horizontalInterval);
      grid.setVerticalSpacing(horizontalInterval);
      grid.setGravity(Gravity.LEFT);
      grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
      grid.setId(gridId);
      // Alpha 0 makes the white background fully transparent, so the page background shows through
      // the grid.
      int alpha = 0 *255/100;
      int red = 255;
      int green = 255;
      int blue = 255;
      grid.setBackgroundColor(Color.argb(alpha, red, green, blue));
      grid.setAdapter(adapter);
      
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Explicit size replaces the WRAP_CONTENT given to the constructor.
      layoutParams.width = levelWidth;
      layoutParams.height = levelHeight;
      // The interval goes into the bottom slot of setMargins.
      // Only the first level gets the doubled left margin.
      if(levelNumber==1)
         layoutParams.setMargins(margin*2, topMargin, 0, interval);
      else
         layoutParams.setMargins(margin, topMargin, 0, interval);
      // Chaining each grid to the right of the previous one lays the levels out in one row, which
      // the scroll view pages through.
      if(previousLevel != null)
         layoutParams.addRule(RelativeLayout.RIGHT_OF, previousLevel.getId());
      parent.addView(grid, layoutParams);
      
      return grid;
   }
   
   public int getBackWidth()
   {
      // Example: a 1536-pixel-wide screen gives 1536*80/768 = 160.
      return (m_displayService.getWidth() *  80) / 768; //This code is common between the levels and Levels Page
   }
   
   private ImageView addHeaderBackImage(RelativeLayout parent, Integer imageId)
   {
      int margin = m_displayService.getRegularSideMargin();
      // Placed at the side margin from the left and half a margin from the top; the width fixes
      // the height through the image's own aspect ratio.
      return ImageService.addImageWithWidthToLayout(imageId, getBackWidth(), parent, margin, margin/2, 0, 0, -1, null);
   }
   
   /**
    * Shows a dim, dismissible popup offering the paid version or the ads version, with a close
    * button.
    */
   public void loadPurchasePopup()
   {
      int width =  m_displayService.getWidth();
      int height =  m_displayService.getHeight();
      
      Activity context = m_lesson.getContext();
      final Dialog dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCanceledOnTouchOutside(true);
      // The menu layout is set first and mainLayout is added over it later with addContentView.
      dialog.setContentView(R.layout.main_menu);
      
      RelativeLayout mainLayout = new RelativeLayout(context);
      mainLayout.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
      
      // Full-screen size used when mainLayout is added to the dialog.
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
      mainLayout.setBackgroundResource(R.drawable.pop_up);
      
      ImageService.addImageWithWidthToLayout(m_languageService.image("pop_up_text"), width, mainLayout, 0, 0, 0, 0, RelativeLayout.ALIGN_PARENT_TOP,null);
      
      // Buttons start at 650/768 of the screen width; example width 768, height 1024: top 650,
      // leaving 374 pixels below.
      int top = width * 650/768;
      int remainingBottomHeight = height - top;
      // Button width keeps a 350:550 shape and fits both the width limit and the space below minus
      // 3% of height. Example: min(768*350/768, (374-30)*350/550) = min(350, 218) = 218, height
      // 218*550/350 = 342.
      int adWidth = Math.min(width * 350/768, (remainingBottomHeight-(3*height/100)) * 350 /550);
      int adHeight = adWidth * 550 / 350;
      // Example: left margin (768-436)*2/5 = 132, vertical centering (374-342)/2 = 16.
      int leftMargin = (width - adWidth*2) * 2/5;
      int bottomMargin = (remainingBottomHeight - adHeight)/2;
      
      final ImageView fullVersionImage = ImageService.addImageWithWidthToLayout(m_languageService.image("buy_full"), adWidth, mainLayout, leftMargin, top + bottomMargin, 0, 0, -1,null); 
      fullVersionImage.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v) 
         {
            m_flurryLogger.logEvent("purchase_page", "selected_option", "paid_version");
            // The purchase flow is left to the lesson; the dialog closes right after starting it.
            m_lesson.purchaseFullVersion();
            dialog.dismiss();
         }
      });

      // Mirrors the first button: its x is width-(adWidth+leftMargin), 768-350 = 418 in the
      // example.
      final ImageView adsVersionImage = ImageService.
            addImageWithWidthToLayout(m_languageService.image("ads_free"), adWidth, mainLayout, width - (adWidth + leftMargin), top + bottomMargin, 0, 0, -1, null); 
      adsVersionImage.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v) 
         {
            m_flurryLogger.logEvent("purchase_page", "selected_option", "ads_version");
            m_applicationController.showAppAtMarket(ShadowAds);
            dialog.dismiss();
         }
      });
      
      int closeIconWidth = width * 75/768;
      // Close button sits at the top-right corner at 75/768 of the width.
      ImageService.addImageWithWidthToLayout(R.drawable.close, closeIconWidth, mainLayout, 0, 0, 0, 0, RelativeLayout.ALIGN_PARENT_RIGHT, null).setOnClickListener
      (new View.OnClickListener()
            {
         @Override
         public void onClick(View v)
         {
            dialog.dismiss();
            // After closing, the ads page is loaded only when every opened question of the current
            // section is finished.
            if(m_applicationController.areAllOpenedQuestionsFinished(s_currentSectionType))
            {
               m_obdavikAdsPage.Load(R.layout.main_menu, m_lesson.getContext());
            }
         }
      });
      
      // Dims what is behind the dialog to 60% and makes the window transparent, so only
      // mainLayout's background is drawn.
      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  
      params.dimAmount = 0.6f;  
      dialog.getWindow().setAttributes(params);
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.addContentView(mainLayout, layoutParams);
      dialog.show();
   }
   
   //centerAdsIcon is true if no other icon exist on the upper area of the page
   public void loadLevelsPage(RelativeLayout i_mainLayout, Integer i_pageBackResource, int i_levelsNum, int i_levelRows, int i_levelColumns, int i_startingPage, boolean i_helpIsNeeded, boolean i_centerAdsIcon)
   {
      //There is no levels
      if(i_levelsNum <= 0)
      {
         // With no levels the layout is left untouched, including its previous views.
         return;
      }
      
      m_helpIsNeeded = i_helpIsNeeded;
      
      //Keep the number of levels in a global variable:
      m_levelsNum = i_levelsNum;
      
      //Clear all views in the previous layout:
      MemoryManagement.unbindDrawables(i_mainLayout);
      i_mainLayout.setBackgroundResource(i_pageBackResource);
      
      Activity context = m_lesson.getContext();
      
      int width = m_displayService.getWidth();
      int height = m_displayService.getHeight();
      
      int margin = m_displayService.getRegularSideMargin();
      // Levels take the width less four side margins.
      int levelWidth = width -4*margin;
      int headerHeight = height * 13/100;
      int topMargin = 0;
      int interval = margin;
      int bannerHeight = m_adsMediator.getBannerHeight();
      // Level height is what remains after header, banner, top margin and interval. Example:
      // height 1024, header 133, banner 100, margin 20 gives 771.
      int levelHeight = height - (headerHeight + bannerHeight + topMargin + interval);
      
      //Header layout:
      RelativeLayout backLayout = new RelativeLayout(context);
      // Fixed id so the scroll view can be placed BELOW the header.
      backLayout.setId(25);
      i_mainLayout.addView(backLayout, new RelativeLayout.LayoutParams(width, headerHeight));
      
      //Set the page back icon:
      ImageView imageView = addHeaderBackImage(backLayout, R.drawable.back);
      imageView.setOnClickListener(new View.OnClickListener()
      {
         
         @Override
         public void onClick(final View v)
         {
            m_examAudioPlayer.playClickExit();
            // The fade runs first; the 120 ms delay lets it show before the ad starts.
            m_animationService.fade(v, 1f, 0.5f, 60, 1, 0);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {

               @Override
               public void run()
               {
                  //Show ads:
                  LevelPageExitListener onAdOpeningAndOnCloseListener = new LevelPageExitListener(i_mainLayout);
                  int rand = RandomService.rand(1, 100);
                  if(rand <= 100)
                  {
                     //Load ads:
                     m_adsMediator.loadFullPageAd(onAdOpeningAndOnCloseListener);
                  }
                  else
                  {
                     onAdOpeningAndOnCloseListener.onOpen();
                     onAdOpeningAndOnCloseListener.onClose();
                  }
                  
               }
               
            }, 120);
         }
      });

      {
         boolean fullVersion = m_applicationController.isFullVersion();
         // The purchase popup opens on entry only when help is asked for and the app is not the
         // full version.
         if(i_helpIsNeeded && !fullVersion)
         {
            loadPurchasePopup();
         }
      }
      
      // The no-ads sticker appears only in the ads version; clicking it starts the full-version
      // purchase.
      if(m_applicationController.isAdsVersion())
      {
         // Example with width 768: 768*170/768 = 170, *5 = 850, /10 = 85 pixels.
         int imgWidth = width * 170/768 * 5/10;
         // When not centered, the sticker sits just right of the back button.
         int leftMargin = 2 * margin + getBackWidth();
         ImageView noAdsView;
         if(i_centerAdsIcon)
         {
            noAdsView = ImageService.addImageWithWidthToLayout(R.drawable.no_adds_stick, imgWidth, i_mainLayout, 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL, null);
         }
         else
         {
            noAdsView = ImageService.addImageWithWidthToLayout(R.drawable.no_adds_stick, imgWidth, i_mainLayout, leftMargin, 0, 0, 0, -1, null);
         }
         
         noAdsView.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               m_examAudioPlayer.playSimpleClickSound();
               m_applicationController.purchaseFullVersion(context);
            }
         });
      }
      
      AddStickersIcon(i_mainLayout);
      m_lesson.addPrisesButton(i_mainLayout);
      
      //Adding the scroll view that will hold the pages (Levels):
      int scrollViewWidth = levelWidth +  margin/*To have a little space after the last column*/;
      // This object is passed as page listener; its startScrollToPage does nothing.
      m_iconsScrollView = new CHorizontalPageScrollView(context, this, m_levelsNum, scrollViewWidth);
      m_iconsScrollView.setId(26);
      m_iconsScrollView.setHorizontalScrollBarEnabled(false); 
      // Width covers every page plus three margins so the last page can scroll fully into view.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scrollViewWidth * m_levelsNum + 3*margin, RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.BELOW, backLayout.getId());
      
      RelativeLayout scrollLayout = new RelativeLayout(m_lesson.getContext());
      RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
      scrollLayout.setPadding(0, 0, margin, 0);
      scrollLayout.setId(27);
      
      GridView innerPrevLevel = null;
      // Grids are built for levels 1..n in order, each linked to the one before it.
      for(int i = 1; i <= i_levelsNum; i++)
      {
         int bottomMargin = margin;
         //Add Grid view:
         innerPrevLevel = addLevelGrid(i, scrollLayout, i_levelRows, i_levelColumns, levelWidth, levelHeight, topMargin, bottomMargin, innerPrevLevel);
      }

      m_iconsScrollView.addView(scrollLayout, scrollLayoutParams);

      i_mainLayout.addView(m_iconsScrollView, layoutParams);
      
      // Starting page 1 flies in from the right; any other page flies in from the left.
      Integer inAnimation = i_startingPage == 1 ? R.anim.flyin_from_right : R.anim.flyin_from_left;
      Animation animation = AnimationUtils.loadAnimation(m_lesson.getContext(), inAnimation);
      m_iconsScrollView.startAnimation(animation);
      // The scroll view is moved to the starting page right after its entry animation starts.
      m_iconsScrollView.scrollToPage(i_startingPage);
      
      // An empty layout of banner size anchored to the bottom reserves the area the banner is
      // created in.
      RelativeLayout backgroundLayout = new RelativeLayout(context);
      int bannerWidth = width;

      RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
      bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      i_mainLayout.addView(backgroundLayout,bannerLayoutParams);
      
      m_adsMediator.createBanner(i_mainLayout, true);
   }
   
   private int GetInbetweenIconsSpace()
   {
      int margin = m_displayService.getRegularSideMargin();
      // Space left after four back-width icons and two margins, split into three gaps; example
      // width 768: (768-320-40)/3 = 136 with margin 20.
      return (m_displayService.getWidth() - getBackWidth()*4 - 2*margin )/3;
   }
   
   /**
    * Adds the stickers button, 1.5 times the back width, centered horizontally, and returns its
    * left x. Example width 768: 120 wide, left 324.
    */
   private int AddStickersIcon(RelativeLayout parent)
   {
      int margin =  m_displayService.getRegularSideMargin();
      int iconWidth = GetIconWidth() * 3/2;
      int left = (m_displayService.getWidth() - iconWidth ) / 2;
      ImageView strPageButton = ImageService.addImageWithWidthToLayout(R.drawable.str_btn, iconWidth, parent, left, margin/2, 0, 0, -1, null);
      strPageButton.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View view)
         {
            LoadStickersPage(true);
         }
      });
      return left;
   }
   
   private int GetIconWidth()
   {
      return getBackWidth();
   }
   
   private void LoadStickersPage(boolean i_isView)
   {
      // True logs a view of the gifts page, false a received gift; in this class it is only called
      // with true.
      if(i_isView)
      {
         m_flurryLogger.logEvent("gifts_icon", "view", "T");
      }
      else
      {
         m_flurryLogger.logEvent("gifts_icon", "received", "T");
      }
      
      m_examAudioPlayer.playClickExit();
      StickersPageData stickersPageData = 
            new StickersPageData(R.drawable.board_bg, R.drawable.back, getGiftPrefix(), getGiftsNumber(), true, i_isView); 
      
      StickersPage obdavikStickersView = new StickersPage(m_lesson.getContext(), stickersPageData, new StickerViewFinishListener() 
            , m_applicationController.m_languageService);
      obdavikStickersView.Show();
   }

   private int AddActivitiesIcon(RelativeLayout parent)
   {
      int margin =  m_displayService.getRegularSideMargin();
      int iconWidth = GetIconWidth() * 6/5;
      int top = margin/2;
      // The left position is centered on the back width, not on the 6/5-wider icon width.
      int left = (m_displayService.getWidth() - getBackWidth() ) / 2;
      ImageView actPageButton = ImageService.addImageWithWidthToLayout(R.drawable.act_btn, iconWidth, parent, left, top, 0, 0, -1, null);
      actPageButton.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View view)
         {
            m_examAudioPlayer.playClickExit();
            new ActivitiesPage(m_lesson, null).Show();
         }
      });
      return left;
   }
   
   /**
    * Required by IPageScrollListener; nothing happens when a scroll begins.
    */
   @Override
   public void startScrollToPage(int page)
   {
   }
   
   /**
    * Finds the current frame by comparing drawables by identity; returns -1 if none matches. The
    * view background must be an AnimationDrawable or the cast throws.
    */
   private int getAnimationFrameNumber(View view)
   {
      AnimationDrawable animation;
      animation = (AnimationDrawable)view.getBackground();
      Drawable frameDrawable = animation.getCurrent();
      int frameNumber = -1;
      for(int i = 0; i < animation.getNumberOfFrames(); i++)
      {
         if(animation.getFrame(i) == frameDrawable)
         {
            frameNumber = i;
            break;
         }
      }
      
      return frameNumber;
   }
   
   /**
    * Adapter for one level: rows*columns cells, each a card holding the question icon and, for
    * locked questions, a lock overlay.
    */
   private class CLevelMatrix extends BaseAdapter
   {
      private int m_rows;
      private int m_columns;
      private ILesson m_lesson;
      private int m_level;
      private CApplicationController m_levelManager;
      private int m_cellWidth;
      private int m_cellHeight;
      private DisplayService m_displayService;
      private CViewAnimationService m_animationService;
      
      public CLevelMatrix(ILesson i_lesson, int i_level, CApplicationController i_levelManager, int i_rows, int i_cols, int i_cellWidth, int i_cellHeight)
      {
         m_rows = i_rows;
         m_columns = i_cols;
         m_lesson = i_lesson;
         m_level = i_level;
         m_levelManager = i_levelManager;
         m_cellWidth = i_cellWidth;
         m_cellHeight = i_cellHeight;
         m_displayService = new DisplayService(m_lesson.getContext());
         m_animationService = new CViewAnimationService();
         
         // Assigns the enclosing object's field, so every adapter built replaces the outer time
         // service.
         m_timeServices = new CTimeService();
      }

      @Override
      public int getCount()
      {
         return m_rows*m_columns;
      }

      @Override
      public Object getItem(int position)
      {
         // Cells carry no data object; everything is derived from position and level.
         return null;
      }

      @Override
      public long getItemId(int position)
      {
         // Id is level*100 + position+1; level 2, position 4 gives 205, which the click handler
         // decodes back to question 5. Fewer than 100 questions per level keeps the ids distinct.
         return (position + 1) + ((m_level)*100);
      }
      
      private View addQuestionIcon(Integer i_questionResource, int questionNumber, boolean i_closed, boolean i_forPurchase)
      {
         //Common processing for Question Levels:
         Activity context = m_lesson.getContext();
         
         RelativeLayout iconLayout = new RelativeLayout(context);
         iconLayout.setLayoutParams(new AbsListView.LayoutParams(m_cellWidth, m_cellHeight));
         
         int iconWidth;
         int iconHeight;
         // Icon box leaves 10% of the width and 10% of the height on each side. Example: 200x200
         // cell gives a 180x160 box.
         int imageMarginX = m_cellWidth * 1/10;
         int imageMarginY = m_cellHeight * 1/10;
         {
            iconWidth = m_cellWidth - imageMarginX;
            iconHeight = m_cellHeight - imageMarginY*2;
            // Scale to the box height first; if that is too wide, scale to the width instead.
            // Example: an image 120 wide at height 160 fits, giving 120x160.
            if((ImageService.getScalledWidth(context, i_questionResource, iconHeight)) <= iconWidth)
            {
               iconWidth = ImageService.getScalledWidth(context, i_questionResource, iconHeight);
            }
            else
            {
               iconHeight = ImageService.getScalledHeight(context, i_questionResource, iconWidth);
            }
         }
      
         ImageView image = new ImageView(context);
         // Uses the same encoding as getItemId, with position = questionNumber-1.
         image.setId((int) getItemId(questionNumber-1));
         ImageService.setImage(image, i_questionResource);

         Integer lockResource = R.drawable.lock_2;
         
         // Closed questions get a translucent card behind the icon.
         if(i_closed)
         {
            ImageService.setBackground(image, R.drawable.transparent_card_20);
         }
         
         RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
         imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         iconLayout.addView(image, imageLayoutParams);
         iconLayout.setBackgroundResource(R.drawable.basic_card_3);
               
         // Registers the icon with the lesson so it can reach it later by level and question.
         m_lesson.setIconView(m_level, questionNumber, image);

         if(i_forPurchase)
         {
            // Lock overlay spans the full cell width and is drawn over the icon.
            ImageService.addImageWithWidthToLayout(lockResource, m_cellWidth, iconLayout, 0, 0, 0, 0, -1, null);
         }
         
         image.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view)
            {
               // This local hides the method parameter; the question comes from the view id.
               int questionNumber = view.getId() - (m_level*100);
               
               // Purchase state is rechecked at click time, not taken from when the cell was
               // drawn.
               if(m_levelManager.isQuestionForPurchase(s_currentSectionType, m_level, questionNumber))
               {
                  m_examAudioPlayer.playBeep();
                  loadPurchasePopup();
               }
               else
               {
                  m_examAudioPlayer.playClickQuestionIcon();
                  // Three fades, then a 200 ms delay so the feedback shows before the question
                  // loads.
                  m_animationService.fade(view, 1f, 0.5f, 50, 3, 0);
                  Handler handler = new Handler();
                  handler.postDelayed(new Runnable()
                  {

                     @Override
                     public void run()
                     {
                        m_flurryLogger.logEvent("question_icon_clicked");
                        m_lesson.loadQuestion(m_level, questionNumber, true, true);
                     }
                  }, 200);
                  
               }
            }
         });
         
         return iconLayout;
      }
      
      
      @Override
      public View getView(int position, View convertView, ViewGroup parent)
      {
         boolean closed = true;
         boolean forPurchase = false;
         
         int qNumber = position+1;
         
         forPurchase = m_levelManager.isQuestionForPurchase(s_currentSectionType, m_level, qNumber);
         
         // Only questions that are open or offered for purchase are drawn as not closed.
         if(forPurchase || m_levelManager.isOpenQuestion(s_currentSectionType, m_level, qNumber))
         {
            closed = false;
         }
         
         m_lesson.isNewQuestion(m_level, qNumber);
         
         View theView = null;
         // Any failure building the cell makes the lesson exit, and null is returned for that
         // position.
         try
         {
            theView = addQuestionIcon(m_lesson.getQuestionIcon(m_level, qNumber), qNumber, closed, forPurchase);
         }
         catch(Exception ex)
         {
            m_lesson.exit();
         }
         return theView;
      }
   }
   
   /**
    * Exit path of the levels page: on ad close it releases the page views and exits the lesson;
    * onOpen does nothing.
    */
   private class LevelPageExitListener implements FullPageAdListener
   {
      private RelativeLayout m_levelsPageLayout;
      
      public LevelPageExitListener(RelativeLayout i_levelsPageLayout)
      {
         m_levelsPageLayout = i_levelsPageLayout;
      }

      @Override
      public void onClose()
      {
         //Release the page views:
         MemoryManagement.unbindDrawables(m_levelsPageLayout);
         //Exit page:
         m_lesson.exit();
      }

      @Override
      public void onOpen()
      {
      }
   }
   
   /**
    * After the stickers page finishes, a banner is created again in the main layout, only when ads
    * were enabled at construction.
    */
   private class StickerViewFinishListener implements OnActivityFinishListener
   {
      @Override
      public void finishActivity()
      {
         if(m_AdsIsEnabled)
         {
            Activity activity = m_lesson.getContext();
            RelativeLayout layout = (RelativeLayout)activity.findViewById(R.id.shadow_layout);
            m_adsMediator.createBanner(layout,true);
         }
      }
   }
   
   public void loadDeveloperGames()
   {
      Activity context = m_lesson.getContext();
      
      // The alternate store URI has no fallback; otherwise the market search is tried first and
      // the web search is opened if no activity handles it.
      if(m_applicationController.isAmazonStroe())
      {
         context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=brilliant.sari&showAll=1")));
      }
      else
      {
         try 
         {
            context.startActivity(new Intent(Intent .ACTION_VIEW, Uri.parse("market://search?q=pub:obdavik smart tech")));
         } 
         catch (ActivityNotFoundException anfe) 
         {
            context.startActivity(new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/search?q=pub:obdavik smart tech")));
         }
      }
   }

   private Integer getSectionId()
   {
      return R.id.match_layout;
   }
   
   private Integer getSectionLayoutId()
   {
      return R.layout.match;
   }

   /**
    * Resets the question counter and stamps the level start time; the finished-question counter is
    * kept.
    */
   public void startLevel(int i_levelNumber)
   {
      m_currentQuestionNumber = 0;
      m_currentLevel = i_levelNumber;
      m_levelStartTime = new Date();
   }
   
   public int getCurrentLevel()
   {
      return m_currentLevel;
   }
   
   public int getCurrentQuestion()
   {
      return m_currentQuestionNumber;
   }

   public Date getCurrentLevelStartTime()
   {
      return m_levelStartTime;
   }
   
   public void finishQuestion(int i_levelNumber, int i_questionNumber, int i_time)
   {
      // Every 7th finished question (7, 14, 21...) draws a gift; all others set NONE, so the value
      // always refers to the last finished question.
      m_numberOfFinishedQuestions++;
      m_applicationController.finishQuestion(s_currentSectionType, i_levelNumber, i_questionNumber, i_time);
      if((m_numberOfFinishedQuestions % m_numberOfQuestionsToshowGiftAfter) == 0)
      {
         m_currentQuestionGifttType = getGiftType();
      }
      else
      {
         m_currentQuestionGifttType = GiftType.NONE;
      }
   }
   
   /**
    * Buckets of the 1..150 draw: up to 20 EGGS, 40 AIRPLANE, 60 DINO_EGGS, 80 ROCKET, 125
    * SURPRISE, above STICKERS; with a uniform draw that is 20,20,20,20,45,25 out of 150.
    */
   private GiftType getGiftType()
   {
      int randomNumber = RandomService.rand(1, 150);
      GiftType returnValue = GiftType.NONE;
      
      if(randomNumber <= 20)
      {
         returnValue = GiftType.EGGS;
      }
      else if(randomNumber <= 40)
      {
         returnValue = GiftType.AIRPLANE;
      }
      else if(randomNumber <= 60)
      {
         returnValue = GiftType.DINO_EGGS;
      }
      else if(randomNumber <= 80)
      {
         returnValue = GiftType.ROCKET;
      }
      else if(randomNumber <= 125)
      {
         returnValue = GiftType.SURPRISE;
      }
      else
      {
         returnValue = GiftType.STICKERS;
      }
      
      return returnValue;
   }
   
   private boolean isLastLevel(int i_checkedLevelNumber)
   {
      // Compares with m_levelsNum, which loadLevelsPage may have replaced.
      return i_checkedLevelNumber == m_levelsNum;
   }
   
   private void showFinishLessonWindow()
   {
      Integer layoutId = getSectionLayoutId();
      if(layoutId.intValue() == -1)
      {
         return;
      }
      // The lesson exits immediately; applause and congratulations are queued 1000 ms later on
      // this thread's looper.
      int delay = 1000;
      Handler handler = new Handler();
      handler.postDelayed(new Runnable(){

         @Override
         public void run()
         {
            m_examAudioPlayer.playApplause();
            m_examAudioPlayer.playCongrats();
         }
      }, delay);
      m_lesson.exit();
   }

   public void playStartSection()
   {
      m_examAudioPlayer.playFirstQuestionStart();
   }

   /**
    * Records the level; the last level also finishes the lesson and exits, any other reloads the
    * levels page for the next level.
    */
   public void finishLevel(int i_levelNumber)
   {
      m_applicationController.finishLevel(s_currentSectionType, i_levelNumber);
      
      if(isLastLevel(i_levelNumber))
      {
         m_applicationController.finishLesson(s_currentSectionType);
         showFinishLessonWindow();
      }
      else
      {
         m_lesson.loadLevelsPage(i_levelNumber + 1, true);
      }
   }

   public boolean isQuestionNumberExceedingLevelQuestionsNumber(int i_levelNumber, int i_questionNumber)
   {
      // Depends only on the question number: 13 exceeds the default 12 whatever the level.
      return (i_questionNumber > m_levelQuestionsNum);
   }

   /**
    * Picks the clock frame at which the alarm starts, 3 units before timeout. Example timeout 30:
    * 27/(30/12) = 10.8, rounded up to 11, giving "timer11"; 12 is clamped to 11. getIdentifier
    * returns 0 if no such drawable exists.
    */
   private Integer getClockImageToStartTimeOutAlarm()
   {
      int timeOutAlarmIndex = 12;
      int startAlarmTimeOut = m_timeOut - 3;
      float timeSpaceBetweenImages = (float)m_timeOut/(float)timeOutAlarmIndex;
      int timeFactor = (int)Math.ceil((double)startAlarmTimeOut/timeSpaceBetweenImages);
      
      String timerName = "timer";
      if(timeFactor == 12)
      {
         timeFactor = timeFactor - 1;
      }
      
      timerName = timerName + timeFactor;
      Context context = m_lesson.getContext();
      return context.getResources().getIdentifier(timerName, "drawable", context.getPackageName());
   }

   /**
    * Steps tm_0 through tm_12; tm_12 or any other value returns tm_0, so the clock wraps around.
    */
   private Integer getNextTimerImageResource()
   {
      Integer nextTimerImage = R.drawable.tm_0;
      if(m_currentQuestionTimerImageResource == R.drawable.tm_0)
      {
         nextTimerImage = R.drawable.tm_1;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_1)
      {
         nextTimerImage = R.drawable.tm_2;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_2)
      {
         nextTimerImage = R.drawable.tm_3;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_3)
      {
         nextTimerImage = R.drawable.tm_4;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_4)
      {
         nextTimerImage = R.drawable.tm_5;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_5)
      {
         nextTimerImage = R.drawable.tm_6;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_6)
      {
         nextTimerImage = R.drawable.tm_7;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_7)
      {
         nextTimerImage = R.drawable.tm_8;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_8)
      {
         nextTimerImage = R.drawable.tm_9;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_9)
      {
         nextTimerImage = R.drawable.tm_10;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_10)
      {
         nextTimerImage = R.drawable.tm_11;
      }
      else if(m_currentQuestionTimerImageResource == R.drawable.tm_11)
      {
         nextTimerImage = R.drawable.tm_12;
      }
      
      return nextTimerImage;
   }

   public void turnOnLessonMusic()
   {
      // Music is turned on only when the user has it enabled.
      if(m_applicationController.isMusicEnabled())
      {
         m_applicationController.turnMusicOn(false);
      }
   }
   
   public void resumeLesson()
   {
      turnOnLessonMusic();
      m_applicationIsActive = true;
   }

   public void pauseLesson()
   {
      m_applicationController.pauseMusic();
      m_applicationIsActive = false;
   }

   public void clearWindow(View window)
   {
      // Besides releasing drawables, the id manager is reset so view ids start over for the next
      // window.
      MemoryManagement.unbindDrawables(window);
      m_idManager.reset();
   }
   
   public ImageView addExitQuestionButton(RelativeLayout window)
   {
      return addHeaderBackImage(window, R.drawable.back);
   }

   public static void setCurrentSectionType(SectionType sectionType)
   {
      // Static, so it changes the section for every instance and for adapters already built.
      s_currentSectionType = sectionType;
   }

   private String getGiftPrefix()
   {
      return "kg_stc_";
   }

   private int getGiftsNumber()
   {
      // Sticker count used with the prefix when building the stickers page.
      return 28;
   }

   /**
    * 1 and 2 map to their collections; any other value, including 0 or negatives, maps to
    * Collection 3.
    */
   String levelIdNumberDiffecultyString(int levelIdNumber)
   {
      String level = "";
      if(levelIdNumber == 1)
      {
         level = "Collection 1";
      }
      else if(levelIdNumber == 2)
      {
         level = "Collection 2";
      }
      else
      {
         level = "Collection 3";
      }
      
      return level;
   }
}
