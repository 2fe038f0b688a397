package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.obdavik.tech.general.utils.GeneralServices;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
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

public class CShadowLesson extends Activity implements ILesson, View.OnTouchListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnActivityFinishListener {
    private CMultiLevelsLessonData m_data;
    private Date m_currentQuestionStartTime;
    private AdsMediator m_adsMediator;
    private FrameLayout m_currentQuestionDragLayout;
    GridView m_currentQuestionShadowGrid;
    private static int s_lessonIndex;

    /**
     * These two arrays are parallel: entry i of each belongs to the same gift.
     */
    private static String[] s_prisesOnPrefix = {"gift1_", "gift2_", "gift3_", "gift4_", "gift5_", "gift6_",};
    private static String[] s_prisesOffPrefix = {"gift1_shadow_", "gift2_shadow_", "gift3_shadow_", "gift4_shadow_", "gift5_shadow_", "gift6_shadow_",};
    private boolean m_clickIsStillHandled;
    private boolean m_touchDownIsActive;

    /**
     * There is one entry per grid position, 0 to 3, and it is restored after a wrong answer.
     */
    private Integer[] s_incorrectCards = new Integer[] {
            R.drawable.card_7,
            R.drawable.card_7,
            R.drawable.card_7,
            R.drawable.card_7,
    };

    private Integer[] s_cards = new Integer[] {
            R.drawable.card_6,
            R.drawable.card_6,
            R.drawable.card_6,
            R.drawable.card_6,
    };

    private AnalyticsLogger m_flurryLogger;
    private boolean m_adsEnabled = false;

    private HashMap<Integer,Integer> m_imageIdToDropId;
    private HashMap<Integer,Integer> m_imageIdToDragId;
    private HashMap<Integer,Integer> m_imageIdToThumbnailId;

    private class CShadowImage {
        /**
         * Registers image to matching shadow in both lookup maps, so both maps must exist before
         * any instance is built. The matching shadow is always stored at index 0.
         */
        public CShadowImage(Integer image, Integer matchingShadow, Integer shadow2, Integer shadow3, Integer shadow4) {
            addDragDrop(image, matchingShadow);
            m_image = image;
            m_shadows = new Integer[4];
            m_shadows[0] = matchingShadow;
            m_shadows[1] = shadow2;
            m_shadows[2] = shadow3;
            m_shadows[3] = shadow4;
        }

        public Integer m_image;
        public Integer[] m_shadows;
    }

    private CShadowImage m_shadowImages[][][];
    private CDragController m_dragController;
    private CDragLayer m_dragLayer;
    private CShadowQuestion m_currentQuestion;


    /**
     * A later pair with the same drag or drop id overwrites the earlier one. If two images share
     * one shadow, the reverse map keeps only the last image.
     */
    private void addDragDrop(int drag, int drop) {
        m_imageIdToDropId.put(drag, drop);
        m_imageIdToDragId.put(drop, drag);
    }

    private CShadowImage[] addQuestion(
            int icon,
            int image1, int shadow1,
            int image2, int shadow2,
            int image3, int shadow3,
            int image4, int shadow4) {

        m_imageIdToThumbnailId.put(image1, icon);
        // Each image keeps its own shadow first and the other three after it, so all four images
        // share one set of four shadows. Only image1 gets a thumbnail.
        return new CShadowImage[]{
                new CShadowImage(image1, shadow1, shadow2, shadow3, shadow4),
                new CShadowImage(image2, shadow2, shadow1, shadow3, shadow4),
                new CShadowImage(image3, shadow3, shadow1, shadow2, shadow4),
                new CShadowImage(image4, shadow4, shadow1, shadow2, shadow3)
        };
    }

    private CShadowImage[] addQuestion(int icon, int image, int shadow1, int shadow2, int shadow3, int shadow4) {
        m_imageIdToThumbnailId.put(image, icon);

        CShadowImage[] res = new CShadowImage[4];
        res[0] = (new CShadowImage(image, shadow1, shadow2, shadow3, shadow4));
        return res;
    }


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




    @Override
    public void onCreate(Bundle savedInstanceState) {
        GeneralServices.reportTimeStamp("onCreate start");
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shadow);
        GeneralServices.reportTimeStamp("onCreate start data memebers init");
        m_flurryLogger = new AnalyticsLogger(this);
        m_data = new CMultiLevelsLessonData(this);
        // The section type is static and is read below to pick the level count and the question
        // set, so it has to be restored before those steps run.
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
        m_dragLayer.setLesson(this);

        m_dragLayer.setDragController(m_dragController);

        m_dragController.setDragListener(m_dragLayer);
        m_dragController.setDropBackgroundImageId(-1);
        m_imageIdToDropId = new HashMap<>();
        m_imageIdToDragId = new HashMap<>();

        GeneralServices.reportTimeStamp("onCreate before language check");
        // The level count must be set before fillQuestions, which builds the questions per level.
        // The condition matches the one in loadLevelsPage that sets a width of 4.
        if (CMultiLevelsLessonData.s_currentSectionType == CApplicationController.SectionType.ABC_MATH &&
                (m_data.m_languageService.isRussian() || m_data.m_languageService.isPolish() || m_data.m_languageService.isTurkish() || m_data.m_languageService.isArabic()))
        {
            m_data.m_levelsNum = 4;
        }

        GeneralServices.reportTimeStamp("fillQuestions start");
        fillQuestions();

        GeneralServices.reportTimeStamp("fillQuestions done");
        // The drop map is handed over only after fillQuestions has registered every
        // image-to-shadow pair.
        m_dragController.setDropMap(m_imageIdToDropId);
        loadLevelsPage(1, false);

        m_data.turnOnLessonMusic();
        GeneralServices.reportTimeStamp("onCreate done");

    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("sectionType", CMultiLevelsLessonData.s_currentSectionType);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CMultiLevelsLessonData.s_currentSectionType = (CApplicationController.SectionType) savedInstanceState.getSerializable("sectionType");

    }

    public void onDistroy() {
        super.onDestroy();
        m_imageIdToDropId.clear();
        m_imageIdToDragId.clear();
        m_currentQuestionStartTime = null;
        m_data.clearWindow(findViewById(R.id.shadow_layout));
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_currentQuestionStartTime = new Date();
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_currentQuestionStartTime = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewService.hideSystemUI(this);

        m_data.resumeLesson();

        if (m_data.m_noAds != null && m_adsEnabled) {
            TranslateAnimation anim1;

            int height = m_data.m_displayService.getHeight();
            // Slides in from a fifth of the screen height above its place. For example, a height
            // of 1920 starts it 384 px higher.
            anim1 = new TranslateAnimation(0, 0, -height / 5, 0);
            anim1.setDuration(800);

            m_data.m_noAds.startAnimation(anim1);
        }

        if (m_currentQuestion != null) {
            m_currentQuestion.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewService.hideSystemUI(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        m_data.pauseLesson();
    }

    Integer getDropImage(Integer drag) {

        // An unmapped id maps to itself.
        return (m_imageIdToDropId.containsKey(drag)) ? m_imageIdToDropId.get(drag) : drag;
    }

    Integer getDragImage(Integer drop) {
        return (m_imageIdToDragId.containsKey(drop)) ? m_imageIdToDragId.get(drop) : drop;
    }

    Integer getGiftThumbId() {
        int number = RandomService.rand(1, 8);
        // The digit is repeated, so 3 gives "ttl_33".
        String imageName = "ttl_" + number + number;
        int imageId = ImageService.getImageThumbId(this, imageName);
        return imageId;
    }

    private void flipCardAndShowGift(ImageView imageView, float startDegree, float endDegree, int duration) {
        imageView.setImageResource(getGiftThumbId());
        // The flip pivots on the centre computed from the layout-param size, not the measured
        // size.
        float centerX = imageView.getLayoutParams().width / 2.0f;
        float centerY = imageView.getLayoutParams().height / 2.0f;

        Flip3dAnimation rotation;
        rotation = new Flip3dAnimation(startDegree, endDegree, centerX, centerY);
        rotation.setDuration(duration);
        rotation.setInterpolator(new AccelerateInterpolator());
        imageView.startAnimation(rotation);
    }


    private boolean areAllOpenQuetionsFinished() {
        // Levels and questions are 1-based. Questions offered for purchase are skipped, and the
        // first question that is neither for purchase nor open returns false.
        for (int i = 1; i <= m_data.m_levelsNum; i++) {
            for (int j = 1; j <= m_data.m_levelQuestionsNum; j++) {
                if (!m_data.m_applicationController.isQuestionForPurchase(getType(), i, j) && !m_data.m_applicationController.isOpenQuestion(getType(), i, j)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void closeAllFinisheduestions() {
        for (int i = 1; i <= m_data.m_levelsNum; i++) {
            for (int j = 1; j <= m_data.m_levelQuestionsNum; j++) {
                if (!m_data.m_applicationController.isQuestionForPurchase(getType(), i, j) && m_data.m_applicationController.isOpenQuestion(getType(), i, j))
                    m_data.m_applicationController.closeQuestion(getType(), i, j);
            }
        }
    }

    @Override
    public void finishQuestion(final int level, final int questionNum, int starNum) {
        m_data.finishQuestion(level, questionNum, starNum);
        Handler handler = new Handler();

        // Once every non-purchase question is open, the level is finished and the open questions
        // are closed again. No star animation or next question follows.
        if (areAllOpenQuetionsFinished()) {
            if (!m_data.m_applicationController.isFullVersion()) {
                m_flurryLogger.logEvent("finished_all_open_questions", "section", m_data.m_applicationController.getSectionName(getType()));
            }

            finishLevel(level);
            m_data.m_applicationController.setAllOpenedQuestionsFinished(getType());
            closeAllFinisheduestions();
            return;
        }

        // The star animation is drawn at the screen position of the correct answer's grid cell.
        ImageView stars = (ImageView) m_currentQuestionShadowGrid.getChildAt(m_currentQuestion.getCorrectAnswerPosition());
        int locationStars[] = new int[2];
        stars.getLocationOnScreen(locationStars);

        // The width is scaled from a 768-wide reference. For example, a 1080 px screen gives 1080
        // * 300 / 768 = 421 after integer division.
        int width = m_data.m_displayService.getWidth() * 300 / 768;
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.shadow_layout);

        ImageView starAnimation = (ImageView) ImageService.addImageWithWidthToLayout(R.drawable.star2_00000_00000, width, layout, locationStars[0], locationStars[1], 0, 0, -1, null);
        starAnimation.setBackgroundResource(getStarAnimation());
        AnimationDrawable frameAnimation = (AnimationDrawable) starAnimation.getBackground();

        frameAnimation.start();
        m_data.m_examAudioPlayer.playRawAudioFile(getStarsSound());


        // Waits 2000 ms so the star animation and sound can play before a gift or the next
        // question replaces the screen.
        int neededDelay = 2000;

        final Date clickTime = new Date();

        handler.postDelayed(new Runnable() {
            public void run() {
                // A callback posted before the activity was stopped, or before the player left the
                // question, does nothing. This is because onStop and handleExitQuestion null the
                // start time, and onStart sets a newer one.
                if (m_currentQuestionStartTime != null && clickTime.after(m_currentQuestionStartTime)) {
                    if (m_data.m_currentQuestionGifttType != CApplicationController.GiftType.NONE) {
                        m_data.m_applicationController.RegisterActivityShown(m_data.m_currentQuestionGifttType);
                    }
                    // At most one gift is shown, checked in this order. FRUIT, BALLOONS and NONE
                    // fall through to the next question.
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
                        loadQuestion(level, questionNum + 1, true, false);
                    }
                }
            }

        }, neededDelay);

    }

    private void LoadSurprisePage()
    {
        SurprisePageData data = new SurprisePageData(R.drawable.sections_bg,
                R.drawable.feedback_pop_up, R.drawable.feedback_example, 0,0,0, s_prisesOnPrefix[s_lessonIndex], s_prisesOffPrefix[s_lessonIndex], 16, true,false);
        SurprisePage surprisePage = new SurprisePage(CMultiLevelsLessonData.s_currentSectionType.toString(), this, m_data.m_applicationController.m_languageService, R.id.shadow_layout, R.layout.shadow, data, this);
        surprisePage.Show();
    }


    private int getStarsSound() {

        Integer cardSounds[] = {
                R.raw.success_playful_13,
                R.raw.cartoon_sounds_gliss_01,
                R.raw.cartoon_sounds_gliss_02,
                R.raw.right_answer_39653786,
                R.raw.right_answer_39653787,
                R.raw.right_answer_39653788,
                R.raw.right_answer_39653789};

        // Subtracting 1 turns a result from 1 to length into an index from 0 to length - 1.
        int index = RandomService.rand(1, cardSounds.length) - 1;
        return cardSounds[index];
    }

    private Integer getStarAnimation() {

        int rand = RandomService.rand(1, 4);
        int starAnimation;

        // Anything other than 1 to 3 uses the last animation.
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

    protected boolean isSprintStar()
    {
        int rand = RandomService.rand(1, 100);
        // Only results from 1 to 19 count as a sprint star.
        return rand < 20;
    }

    @Override
    public void finishLevel(int level) {
        m_data.finishLevel(level);
    }


    @Override
    public CApplicationController.SectionType getType() {
        return CMultiLevelsLessonData.s_currentSectionType;
    }

    @Override
    public Integer getQuestionIcon(int level, int question) {
        // level and question are 1-based. Index 0 is the question's first image. The thumbnail
        // falls back to the image itself when none is registered.
        int imageId = m_shadowImages[level - 1][question - 1][0].m_image;
        if (m_imageIdToThumbnailId.containsKey(imageId)) {
            return m_imageIdToThumbnailId.get(imageId);
        }

        return imageId;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        int action = event.getAction();
        // Every event that gets past the lock holds it for 100 ms, so events arriving in that
        // window are dropped. Only ACTION_DOWN starts a drag.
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

    private boolean startDrag(View v) {
        IDragSource source = (IDragSource) v;
        Log.i("", "start drag view...");

        m_dragController.startDrag(v, source, source, CDragController.DRAG_ACTION_MOVE);

        return true;
    }

    /**
     * This is a single shared lock for touch and item clicks. The first caller wins, and everyone
     * else is refused until endSelection runs about 100 ms later.
     */
    private boolean startSelection() {
        if (m_clickIsStillHandled) {
            return false;
        }

        m_clickIsStillHandled = true;
        return true;
    }

    private void endSelection() {
        m_clickIsStillHandled = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // The topmost, last-added child of the drag layout is the image being matched. An empty
        // layout means nothing is left to match.
        if (m_currentQuestionDragLayout.getChildCount() == 0) {
            return;
        }

        if (!startSelection())
            return;

        CDragableImageView dragable = (CDragableImageView) m_currentQuestionDragLayout.getChildAt(m_currentQuestionDragLayout.getChildCount() - 1);
        final CDragableImageView dropable = (CDragableImageView) view;
        startDrag(dragable);

        // The tap counts as correct when the dragged image's drop id equals the tapped cell's id.
        // The cell then stops accepting drops, and the drop is completed as if it had been dragged
        // there.
        if (dragable.getDropId() == dropable.getId()) {
            dropable.m_acceptDrop = false;
            dragable.onDropCompleted(dropable, true);
        } else {
            // The wrong-answer background is shown for 1000 ms and then restored. position indexes
            // four-entry arrays, so the grid can hold at most four cells.
            dropable.setBackgroundResource(s_incorrectCards[position]);
            new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                              dropable.setBackgroundResource(s_cards[position]);
                                          }

                                      }
                    , 1000);

            m_data.m_examAudioPlayer.playIncorrectAnswer();

        }

        new Handler().postDelayed(new Runnable() {
                                      public void run() {
                                          endSelection();
                                      }

                                  }
                , 100);

        // The drag here only routes a tap through the drop handling, so it is cancelled before
        // returning.
        m_dragController.cancelDrag();
    }

    @Override
    public void handleExitQuestion(int level)
    {
        // Clearing the start time makes any pending advance from finishQuestion do nothing.
        m_currentQuestionStartTime = null;

        loadLevelsPage(level, false);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public Date getLastQuestionStartTime() {
        return m_currentQuestionStartTime;
    }

    @Override
    public void purchaseFullVersion() {
        m_data.m_applicationController.purchaseFullVersion(this);
    }
}
