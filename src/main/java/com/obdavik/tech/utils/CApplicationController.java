/*
 * Keeps the game's per-install state in one SharedPreferences file and answers the app's questions
 * about it: which lessons, levels, trainings and questions are open or finished, whether ads,
 * pop-ups or rating prompts should appear, and whether the paid tier is unlocked. A single
 * instance is built by instance() on its first call, and its constructor also sets up the language
 * service, the audio player and the billing data source. Most methods follow one pattern: open the
 * preferences file, read or write a key built by a private key-name helper, and commit
 * synchronously. Paid status combines flags from ApplicationUtils, a stored purchase marker and
 * the billing source.
 */
package com.obdavik.tech.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.obdavik.tech.billing.BillingDataSource;
import com.obdavik.tech.general.utils.ActionResult;
import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.ApplicationUtils;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.LanguageService;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.shadow.lib.R;

import java.util.Date;

/**
 * One shared instance serves the whole process; the Activity given on the first instance() call is
 * the one every later call works with.
 */
public class CApplicationController {
	
	/**
	 * Used for every preferences read and write, for package and installer queries and for
	 * startActivity.
	 */
	private Activity m_context;
	private static final	int s_freeQuestionsNumber = 3;
	public LanguageService m_languageService;
	private ApplicationUtils m_appUtils;
	private BillingDataSource m_billing;
	private static CApplicationController m_instance = null;
	public CExamAudioPlayer m_examAudioPlayer;		
	/**
	 * Starting value of the ad countdown: registerAdShow writes it back, and needToShowAd and
	 * registerQuestionLoadForAdShow fall back to it when the key is missing.
	 */
	private static int s_questionsToLoadBeforeAd = 5;
	private static int showObdavikAdsOnBack = 4;
	/**
	 * Name of the single preferences file that holds every key in this class; changing it makes
	 * all stored progress and flags read as their defaults.
	 */
	private static final String GAME_PREFERENCES = "find_my_shadow_pref_8";
	
	private String SEQURITY_PUBLIC_KEY = "YOUR_LICENSE_PUBLIC_KEY";
	
	static final int PURCHASE_REQUEST = 23479;
	static final int PURCHASE_RESULT_CODE = 42488;
	/**
	 * Product id registered with the billing source, launched by purchaseFullVersion and checked
	 * by isFullVersion.
	 */
	private static final String FULL_VERSION_ITEM = "full_version";
	/**
	 * Marker stored under the purchase key by setFullVersionPurchase; isFullVersion accepts only
	 * this exact value, so the default 0 and the -1 from unsetFullVersionPurchase both read as not
	 * purchased.
	 */
	private static final int PURCHASE_ID = 5671;
	private static final String DEBUG_TAG = "IqBrainTrainer";
	/**
	 * Package names returned by getApkName, chosen by the pro and ads build checks.
	 */
	private static final String ShadowPRO = "obdavik.tech.shadow.full";
	private static final String Shadow = "obdavik.tech.shadow";
	private static final String ShadowAds = "obdavik.tech.shadow.ads";
	
	/**
	 * Creates the instance lazily on the first call; the null check and assignment are not
	 * synchronized, and the context argument of later calls is not used.
	 */
	public static CApplicationController instance(Activity context) {
		if (m_instance == null) {
			m_instance = new CApplicationController(context);
		}
		return m_instance;
	}
	
	
	/**
	 * Persisted as ints through complexityLevelToInt and read back by getTrainingComplexity; the
	 * mapping is explicit, so reordering constants doesn't change stored values.
	 */
	public enum TLevelType {
		FREE,
		EASY,
		MEDIUM,
		HARD,
		PROFESSIONAL
	};
	
	/**
	 * Each constant's name is embedded in preference keys, for example lesson_DINO_finished, so
	 * renaming a constant makes its saved progress read as defaults.
	 */
	public enum SectionType {
		ABC_MATH,
		ANIMALS_WORLD,
		FRUITS_VEG,
		DINO,
		KIDS_IN_MOTION,
		TRANSPORT,
		ADS_ICON
	};
	
	/**
	 * Constant names go into the keys activity_<NAME> and activity_<NAME>_level, so renaming one
	 * loses its saved state.
	 */
	public enum GiftType {
		EGGS,
		FRUIT,
		BALLOONS,
		AIRPLANE,
		DINO_EGGS,
		ROCKET,
		NONE,
		STICKERS,
		SURPRISE
	};
	
	/**
	 * Order matters here: the audio player takes the language service, so it is built after it,
	 * and billing initialization runs last.
	 */
	private CApplicationController(Activity context) {
		m_context = context;
		m_appUtils = ApplicationUtils.instance(context);
		//Initializing Language Service
		m_languageService = LanguageService.instance(context, new Integer[]{
				R.drawable.flag_en_gb,
				R.drawable.flag_en,
				R.drawable.flag_de,
				R.drawable.flag_es,
				R.drawable.flag_ru,
				R.drawable.flag_fr,
				R.drawable.flag_it,
				R.drawable.flag_tr,
				R.drawable.flag_pt,
				R.drawable.flag_ar,
				R.drawable.flag_nl,
				R.drawable.flag_pl
		});
		
		m_examAudioPlayer = new CExamAudioPlayer(context,m_languageService);
		
		//initialize IAB here
		initInAppBilling();
	}
	
	/**
	 * Registers the single in-app product with the billing source, which is obtained through the
	 * Activity's Application; the two trailing arguments are passed as null.
	 */
	private void initInAppBilling() {
		m_billing = BillingDataSource.getInstance(m_context.getApplication(),
                new String[]{
					FULL_VERSION_ITEM
                }, null, null);
	}

    /**
     * Does nothing when any paid check already holds. On success the purchase marker is stored
     * locally so isFullVersion answers true without asking billing; a failure callback or any
     * Throwable from the launch is only reported to analytics, with nothing shown to the user.
     */
    public void purchaseFullVersion(Activity activity) {
    	
    	if (isPaidVersion())
    		return;
    	
        Log.d(DEBUG_TAG, "Launching purchase flow for full version.");

		try {
		m_billing.launchBillingFlow(activity,
				new ActionResult() {

					@Override
					public void onSuccess(Object... args) {

						Log.d(DEBUG_TAG, "launchBillingFlow passed");
						setFullVersionPurchase();

					}

					@Override
					public void onFail(Object... args) {
						
						new AnalyticsLogger(m_context).logEvent("IAP-Failure");

					}
				}, FULL_VERSION_ITEM);
		} catch (Throwable e) {
			// Catching Throwable keeps a failing billing launch, errors included, from propagating
			// to the caller; only the event name is logged.
			new AnalyticsLogger(m_context).logEvent("IAP-Exception");
		}
        
    }
    
	/**
	 * Prefixes the message with Error: and hands it to alert.
	 */
	public void complain(String message) {

		alert("Error: " + message);
	}
		
		
	
	void alert(String message) {
	}
	
	/**
	 * Picks the store by installer: an Amazon installer gets the amzn scheme; otherwise the market
	 * scheme is tried and, when no activity handles it, the Play Store web page is opened instead.
	 * Only the market attempt is wrapped, so ActivityNotFoundException can still escape from the
	 * Amazon branch and from the web fallback.
	 */
	public void showAppAtMarket(String appPackage) {
		if (isAmazonStroe())
			m_context.startActivity(new Intent(Intent.ACTION_VIEW,	Uri.parse("amzn://apps/android?p=" + appPackage)));
		else
			try
			{
				m_context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appPackage)));	
			}
			catch (ActivityNotFoundException anfe)
			{
				m_context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));	
			}
	}
	
	public boolean isQuestionForPurchase(SectionType lesson,int level,int question) {
		if (isFullVersion())
			return false;
		if (isAdsVersion())
			return false;
		
		return false;
	}
	
	/**
	 * A missing key reads as 1 (EASY). The stored values are those of complexityLevelToInt: 0 FREE,
	 * 1 EASY, 2 MEDIUM, 3 HARD and 4 PROFESSIONAL.
	 */
	public TLevelType getTrainingComplexity() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int complexityLevel = settings.getInt(getTrainingComplexitySettingString(), 1);
		
		if (complexityLevel == 1)
			return TLevelType.EASY;
		
		if (complexityLevel == 2)
			return TLevelType.MEDIUM;
		
		if (complexityLevel == 0)
			return TLevelType.FREE;
		
		if (complexityLevel == 4)
			return TLevelType.PROFESSIONAL;
		
		// Any stored value other than 0, 1, 2 or 4, so 3 and any out-of-range number, reads as
		// HARD.
		return TLevelType.HARD;

	}
	
	public boolean isProVersion() {
		return m_appUtils.isProVersion(); 
	}
	
	/**
	 * True whenever none of the three paid checks holds; this includes the stored purchase marker
	 * and the billing lookup made inside isFullVersion.
	 */
	public boolean isAdsVersion() {
		return !isPaidVersion();
	}
	
	public boolean isAdsApk() {
		return m_appUtils.isAdsApk();
	}
	
	public boolean isAllInOneVersion() {
		return  m_appUtils.isAllInOneVersion(); 
	}
	
	/**
	 * isFullVersion already returns true for pro and all-in-one builds, so the two leading checks
	 * only short-circuit before the preferences and billing lookups.
	 */
	private boolean isPaidVersion()
	{
		return isAllInOneVersion() || isProVersion() || isFullVersion();
	}
	
	public boolean isMusicEnabled() {
		return ApplicationUtils.isMusicOn();
	}
	
	public void turnMusicOn(boolean fromscratch) {
		m_appUtils.turnMusicOn(fromscratch);
	}
		
	public void turnMusicOff() {
		m_appUtils.turnMusicOff();
	}
	
	public void pauseMusic() {
		m_appUtils.pauseMusic();
	}
	
	public void stopMusic() {
		m_appUtils.stopMusic();
	}
	
	/**
	 * Off by default because a missing key reads 0; turnQuestionTimer stores 1 or 0.
	 */
	public boolean isQuestionTimerEnabled() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int timerSetting = settings.getInt(getQuestionTimerSettingString(), 0);
				
		return timerSetting == 1;
	}
	
	/**
	 * Asks PackageManager which package installed this app; a null installer gives false, and any
	 * installer name containing com.amazon gives true.
	 */
	public boolean isAmazonStroe() {
		String packageName = m_context.getPackageName();
		PackageManager pckManager = m_context.getPackageManager();
		String installer = pckManager.getInstallerPackageName(packageName);
		
		return installer != null && installer.contains("com.amazon");
	}
	
	/**
	 * Checks cheapest first: build flags, then the stored PURCHASE_ID marker, and only then the
	 * billing source. A stored marker keeps the full version unlocked whatever billing reports,
	 * until unsetFullVersionPurchase overwrites it with -1.
	 */
	public boolean isFullVersion() {
		if (isProVersion() || isAllInOneVersion())
			return true;
			SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
			int trainingSetting = settings.getInt(getFullVersionPurchaseSettingString(), 0);
					
				if(trainingSetting == PURCHASE_ID)
				return true;
		return m_billing.isPurchased(FULL_VERSION_ITEM);
	}
	
	/**
	 * Pro builds see every lesson as open; other builds need openLesson to have stored 1 for that
	 * section. All-in-one builds and purchased full versions get no special case here.
	 */
	public boolean isLessonOpenned(SectionType section) {
		if (isProVersion()) {
			return true;
		}
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int openedLessonSetting = settings.getInt(getLessonOpenSettingsString(section), 0);
				
		return openedLessonSetting == 1;
	}
	
	/**
	 * Overwrites the section's highest open level with the given value, so a lower value closes
	 * the levels above it for isOpenLevel; training, question and star keys are left untouched.
	 */
	public void restartLevel(SectionType section, int level) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getLevelSettingsString(section), level);
		settingsEditor.commit();
	}
	
	/**
	 * Counter raised only by finishLesson, once per section; 0 when nothing was finished.
	 */
	public int getFinishedLessonsNumber() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getInt(getFinishedLessonsNumberSettingString(), 0);
	}
	
	public boolean isLessonFinished(SectionType section) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int finishedLessonSetting = settings.getInt(getLessonFinishSettingString(section), 0);
		
		return finishedLessonSetting == 1;
	}
	
	/**
	 * Set by setAllOpenedQuestionsFinished, which finishLesson also calls; nothing in this class
	 * clears it again.
	 */
	public boolean areAllOpenedQuestionsFinished(SectionType section) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int finishedOpenedQuestionsSetting = settings.getInt(getLessonOpennedQuestionsFinishSettingString(section), 0);
		
		return finishedOpenedQuestionsSetting == 1;
	}
	
	public void setAllOpenedQuestionsFinished(SectionType section) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getLessonOpennedQuestionsFinishSettingString(section), 1);
		settingsEditor.commit();		
	}
	
	/**
	 * The stored value is the highest open level; a missing key reads 1, so level 1 and anything
	 * below it is open from the start. Example: after finishLevel(s, 1) the value is 2, so levels
	 * 1 and 2 are open and level 3 is not.
	 */
	public boolean isOpenLevel(SectionType section, int level) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int openedLevelSetting = settings.getInt(getLevelSettingsString(section), 1);
				
		return openedLevelSetting >= level;
	}
	
	/**
	 * A training counts as open only inside an open level; within that level the same highest-open
	 * scheme applies to a per-level key, which also defaults to 1.
	 */
	public boolean isOpenTraining(SectionType section, int level, int training) {
		if (!isOpenLevel(section, level)) {
			return false;
		}
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int trainingSetting = settings.getInt(getTraningSettingsString(section, level), 1);
				
		return trainingSetting >= training;
	}
	
	/**
	 * Unlike levels and trainings, each question has its own boolean, false by default;
	 * finishQuestion sets it and closeQuestion clears it.
	 */
	public boolean isOpenQuestion(SectionType section, int level, int question) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getBoolean(getQuestionSettingsString(section, level, question), false);
	}
	
	/**
	 * Only the flag is cleared; the stars saved by finishQuestion stay in place.
	 */
	public void closeQuestion(SectionType section, int level, int question) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getQuestionSettingsString(section, level, question), false);
		settingsEditor.commit();
	}
	
	/**
	 * Records the question as done together with its stars, overwriting earlier stars even when
	 * the new value is lower, then raises the played-questions counter that the pop-up, share and
	 * section-icon checks read. Finishing the same question twice counts twice.
	 */
	public void finishQuestion(SectionType section, int level, int question, int stars) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getQuestionSettingsString(section, level, question), true);
		settingsEditor.putInt(getQuestionStarsSettingsString(section, level, question), stars);
		settingsEditor.commit();
		
		registerQuestionPlayed();
	}
	
	/**
	 * Returns early once the section is finished, so the finished-lessons counter grows by one per
	 * section. The flag and counter go in one commit, then a second commit sets the
	 * opened-questions flag.
	 */
	public void finishLesson(SectionType section) {
		if (isLessonFinished(section)) {
			return;
		}
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getLessonFinishSettingString(section), 1);
		// getFinishedLessonsNumber reads the already committed value, so a stored 2 becomes 3 in
		// this edit.
		settingsEditor.putInt(getFinishedLessonsNumberSettingString(), getFinishedLessonsNumber() + 1);
		settingsEditor.commit();
		
		setAllOpenedQuestionsFinished(section);
	}
	
	/**
	 * Only raises progress: if level + 1 is already open the stored value stays. Example: stored
	 * 3, finishLevel(s, 1) checks level 2, finds it open and returns without writing.
	 */
	public void finishLevel(SectionType section, int level) {
		if (isOpenLevel(section, level + 1)) {
			return;
		}
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getLevelSettingsString(section), level + 1);
		settingsEditor.commit();
	}
	
	/**
	 * Only raises progress like finishLevel. When the level itself is closed, isOpenTraining
	 * returns false and the training value is still written for that level.
	 */
	public void finishTraining(SectionType section, int level, int training) {
		if (isOpenTraining(section, level, training + 1)) {
			return;
		}
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getTraningSettingsString(section, level), training + 1);
		settingsEditor.commit();
	}
	
	/**
	 * Pairs with getTrainingComplexity through complexityLevelToInt; a null argument throws
	 * NullPointerException from the switch.
	 */
	public void setTrainingComplexity(TLevelType complexity) {		
		int complexityLevel = complexityLevelToInt(complexity);
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getTrainingComplexitySettingString(), complexityLevel);
		settingsEditor.commit();	
	}
	/**
	 * Writing -1 rather than removing the key is enough, since only PURCHASE_ID counts;
	 * isFullVersion then falls through to the billing source.
	 */
	public void unsetFullVersionPurchase()
	{
		// Mode 0 is Context.MODE_PRIVATE, so this opens the same file as the methods that pass the
		// constant.
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getFullVersionPurchaseSettingString(), -1);
		settingsEditor.commit();	
	}
	public void setFullVersionPurchase()
	{
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getFullVersionPurchaseSettingString(), PURCHASE_ID);
		settingsEditor.commit();
		
	}
	
	public void turnQuestionTimer(boolean on) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getQuestionTimerSettingString(), on ? 1 : 0);
		settingsEditor.commit();
		
		return;
	}
	
	/**
	 * Stores 1 for the section; no method in this class sets it back to closed.
	 */
	public void openLesson(SectionType section) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getLessonOpenSettingsString(section), 1);
		settingsEditor.commit();
	}
	
	/**
	 * False until startSection stores true for the section.
	 */
	public boolean wasSectionStarted(SectionType section) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getBoolean(getSectionStartSettingsString(section), false);
	}
	
	public void startSection(SectionType section) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getSectionStartSettingsString(section), true);
		settingsEditor.commit();
	}
	
	/**
	 * Per-app flag under <appName>_add_show, false until setAppAdShow; resetAppAdShow writes false
	 * rather than removing the key.
	 */
	public boolean appAdWasShown(String appName) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getBoolean(getAppAdShowSettingsString(appName), false);
	}
	
	public void setAppAdShow(String appName) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getAppAdShowSettingsString(appName), true);
		settingsEditor.commit();
	}
	
	public void resetAppAdShow(String appName) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getAppAdShowSettingsString(appName), false);
		settingsEditor.commit();
	}
	
	/**
	 * appName goes into the key verbatim, so names that differ only in case or spacing get
	 * separate flags.
	 */
	private String getAppAdShowSettingsString(String appName) {
		return new String(appName + "_add_show");
	}
	
	/**
	 * Defaults to true, so the help shows until setFruitHelpIsNotNeeded stores false; nothing in
	 * this class turns it back on.
	 */
	public boolean isFruitHelpNeeded() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getBoolean(getFruitCutHelpString(), true);
	}
	
	public void setFruitHelpIsNotNeeded() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getFruitCutHelpString(), false);
		settingsEditor.commit();	
	}
	
	private String getFruitCutHelpString() {
		return new String("fruit_help");
	}
	
	/**
	 * Restarts the ad countdown at s_questionsToLoadBeforeAd after an ad was shown.
	 */
	public void registerAdShow() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getQuestionNumberForAdSettingString(), s_questionsToLoadBeforeAd);
		settingsEditor.commit();	
	}
	
	/**
	 * Counts down toward the next ad: reads the remaining count, 5 when the key is missing,
	 * subtracts one and clamps at 0. Example: after registerAdShow the value goes 5, 4, 3, 2, 1, 0
	 * over five loads and then stays 0 until registerAdShow runs again.
	 */
	public void registerQuestionLoadForAdShow() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor settingsEditor = settings.edit();
		int min = Math.max(0, settings.getInt(getQuestionNumberForAdSettingString(),
				s_questionsToLoadBeforeAd) - 1);
			
		// min is already clamped by the Math.max above, so this second clamp leaves the value
		// unchanged.
		settingsEditor.putInt(getQuestionNumberForAdSettingString(), Math.max(min,0));

		Log.i("","set getQuestionNumberForAdSettingString to be " + min);
		
		settingsEditor.commit();
	}
	
	/**
	 * True only at exactly 0; a missing key reads 5, so a fresh install needs five question loads
	 * before the first ad.
	 */
	public boolean needToShowAd() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int setting = settings.getInt(getQuestionNumberForAdSettingString(), s_questionsToLoadBeforeAd);
		
		return setting == 0;
	}
	
	private String getQuestionNumberForAdSettingString() {
		return new String("question_number_for_ads");
	}
	
	private String getSectionStartSettingsString(SectionType section) {
		return new String("lesson_" + section + "_started");
	}
	
	private String getLessonOpennedQuestionsFinishSettingString(SectionType section) {
		return new String("lesson_" + section + "_opened_questions_finished");
	}
	
	private String getQuestionTimerSettingString() {
		return new String("timer");
	}
	private String getFullVersionPurchaseSettingString() {
		return new String("full_version_purchased_id");
	}
	private String getFinishedLessonsNumberSettingString() {
		return new String("finished_lessons_");
	}
	
	private String getLessonFinishSettingString(SectionType section) {
		return new String("lesson_" + section + "_finished");
	}
	
	/**
	 * Key for the section's highest open level, for example lesson_TRANSPORT_open_level; read by
	 * isOpenLevel and written by finishLevel and restartLevel.
	 */
	private String getLevelSettingsString(SectionType section) {
		return new String("lesson_" + section + "_open_level");
	}
	
	/**
	 * Training progress is kept per section and level, for example lesson_DINO_level_2_training.
	 */
	private String getTraningSettingsString(SectionType section, int level) {
		return new String("lesson_" + section + "_level_" + level + "_training");
	}
	
	private String getQuestionSettingsString(SectionType section, int level, int question) {
		return new String("lesson_" + section + "_level_" + level + "_question_" + question);
	}
	
	/**
	 * Stars use a key of their own beside the question flag, so clearing the flag keeps the stars.
	 */
	private String getQuestionStarsSettingsString(SectionType section, int level, int question) {
		return new String("lesson_" + section + "_level_" + level + "_question_" + question + "_stars");
	}
	
	private String getLessonOpenSettingsString(SectionType section) {
		return new String("lesson_" + section + "_openned");
	}
	
	private String getTrainingComplexitySettingString() {
		return new String("training_complexity");
	}

	/**
	 * Full-version users never get it; otherwise it is on by default because a missing key reads
	 * 1, and only an explicit 0 from disableShowApplicationAdd turns it off for that app.
	 */
	public boolean shallShowApplicationAdd(String appName) {
		if (isFullVersion()) {
			return false;
		}
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int setting = settings.getInt(getAppAdvertiseSettingsString(appName), 1);
		
		return setting != 0;
	}
	
	public void disableShowApplicationAdd(String appName) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getAppAdvertiseSettingsString(appName), 0);
		settingsEditor.commit();
	}
	
	/**
	 * One-time flag: false until markEggClicked stores true, with no reset in this class.
	 */
	public boolean wasEggClicked() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getBoolean(getEggClickSettingsString(), false);
	}
	
	public void markEggClicked() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getEggClickSettingsString(), true);
		settingsEditor.commit();
	}
	
	/**
	 * Needs at least 12 played questions, then a RandomService.rand(1, 100) roll at or below the
	 * install-age percentage. Example: 300 minutes after install the percentage is 40, so a roll
	 * of at most 40 passes.
	 */
	public boolean shallShowAppIconsPopUp() {
		if (isProVersion())
			return false;
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		int setting = settings.getInt(getPlayedQuestionsSettingsString(), 0);
		
		return setting >= 12 && RandomService.rand(1, 100) <= getShowPopUpPrecentage();
	}
	
	/**
	 * Maps install age in minutes to a chance in percent, rising from 0 for the first 80 minutes
	 * up to 60 and dropping to 20 from 4000 minutes on. Example: 1500 minutes lands in the 60
	 * band. A failed package lookup gives 0 minutes and so 0 percent.
	 */
	private int getShowPopUpPrecentage() {
		int minutes = GetMinutesSinceInstallation();
		int percentage = 0;
		
		if (minutes < 80)
		{
			percentage = 0;
		}else if (minutes < 200) {
			percentage = 30; 
		} else if (minutes < 700) {
			percentage = 40;
		} else if (minutes < 4000) {
			percentage = 60;
		} else {
			percentage = 20;
		}
		
		return percentage; 
	}
	
	/**
	 * Pro builds never get these pop-ups. The roll uses strict less-than, unlike
	 * shallShowAppIconsPopUp, so at the same percentage one fewer roll value passes.
	 */
	public boolean shallShowPopUpAds() {
		if (isProVersion())
			return false;
		
		// outside the ads version, wait 30 minutes after installation before showing popups
		if(!isAdsVersion() && GetMinutesSinceInstallation() < 30)
			return false;
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int setting = settings.getInt(getPlayedQuestionsSettingsString(), 0);
		
		// Both branches give 10, so the threshold doesn't depend on the ads check.
		int threshold =  isAdsVersion() ? 10 : 10;
		
		return setting >= threshold && RandomService.rand(1, 100) < getShowPopUpPrecentage();
	}
		
	/**
	 * The counter is reset to showObdavikAdsOnBack by onAppStart and lowered by
	 * obdavikAdWasShownOnBack. With 4, at most four back-press ads show per app start.
	 */
	public boolean shallShowObdavikAdOnBack() {
		if (isProVersion()) return false;
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int showObdavikAd = settings.getInt(getObdavikAdOnBackSettingsString(), showObdavikAdsOnBack);
		
		return showObdavikAd != 0;
	}
	
	/**
	 * Refills the back-press ad budget; called only from onAppStart.
	 */
	private void resetAdsShowOnBack() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getObdavikAdOnBackSettingsString(), showObdavikAdsOnBack);
		settingsEditor.commit();
	}
	
	/**
	 * Uses up one back-press ad, clamped at 0; a missing key starts from showObdavikAdsOnBack, so
	 * the first call after a reset writes 3.
	 */
	public void obdavikAdWasShownOnBack() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		int setting = settings.getInt(getObdavikAdOnBackSettingsString(), showObdavikAdsOnBack);
		int decreasedSetting = Math.max(setting - 1, 0);
		
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt(getObdavikAdOnBackSettingsString(), decreasedSetting);
		
		settingsEditor.commit();
	}
	
	/**
	 * Must run once per launch for the back-press budget to refill; without it the budget stays at
	 * 0 after it runs out.
	 */
	public void onAppStart() {
		resetAdsShowOnBack();
	}
	
	private String getObdavikAdOnBackSettingsString() {
		return new String("show_obdavik_ad_on_back");
	}
	private String getAppAdvertiseSettingsString(String appName) {
		return new String("show_" + appName + "_advertise");
	}
	
	private String getEggClickSettingsString() {
		return new String("egg_clicked");
	}

	/**
	 * One-way flag, false until setAdsVersionIsShowDueToDaysLimit stores true; nothing here clears
	 * it.
	 */
	public boolean adsVersionIsShowDueToDaysLimit() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
		boolean wasShown = settings.getBoolean(getShowAdsDueToDaysLimitSettingsString(), false);
		
		return wasShown;
	}
	
	public void setAdsVersionIsShowDueToDaysLimit() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getShowAdsDueToDaysLimitSettingsString(), true);
		settingsEditor.commit();
	}
	
	
	private String getShowAdsButtonSettingsString() {
		return new String("show_ads_button_counter");
	}

	/**
	 * Depends only on the all-in-one build flag, not on purchases or played questions.
	 */
	public boolean shallShowObdavikAdButton() {
		return !isAllInOneVersion();
	}

	/**
	 * All-in-one builds never show the icon; ads builds wait for 10 played questions and others
	 * for 3. Example: with 5 played questions a paid full version shows the icon while the ads
	 * version does not.
	 */
	public boolean shallShowObdavikAdSectionIcon() {
		if (isAllInOneVersion())
			return false;
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		int setting = settings.getInt(getPlayedQuestionsSettingsString(), 0);
		
		return setting >= (isAdsVersion() ? 10 : 3);
	}
	
	/**
	 * Called only from finishQuestion; the counter has no upper limit and nothing in this class
	 * resets it.
	 */
	private void registerQuestionPlayed() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();

		int setting = settings.getInt(getPlayedQuestionsSettingsString(), 0);

		settingsEditor.putInt(getPlayedQuestionsSettingsString(), setting + 1);
		settingsEditor.commit();
	}
	
	/**
	 * One-way flag, false until register15DaysInstall stores true.
	 */
	public boolean has15DaysInstallRegisteration() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
		boolean wasShown = settings.getBoolean(get15DaysInstallSettingsString(), false);
		
		return wasShown;
	}
	
	public void register15DaysInstall() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, 0);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(get15DaysInstallSettingsString(), true);
		settingsEditor.commit();
	}
	
	private String get15DaysInstallSettingsString() {
		return new String("registered_15_days_install");
	}
	
	private String getPlayedQuestionsSettingsString() {
		return new String("played_questions_counter_new");
	}

	private String getShowAdsDueToDaysLimitSettingsString() {
		return new String("show_ads_version_due_to_days_limit");
	}
		
	/**
	 * PROFESSIONAL and any constant not listed fall to the default 4, the value
	 * getTrainingComplexity reads back as PROFESSIONAL; a null argument throws.
	 */
	public int complexityLevelToInt(TLevelType level) {
		switch(level) {
			case FREE:
				return 0;
			case EASY:
				return 1;
			case MEDIUM:
				return 2;
			case HARD:
				return 3;
			default:
				return 4;
		}
	}
	
	/**
	 * ADS_ICON and any constant not listed give next_app_ad. These lower-case names are separate
	 * from the preference keys, which use the enum names.
	 */
	public String getSectionName(SectionType section) {
		switch (section) {
			case ABC_MATH: return new String("abc_math");
			case ANIMALS_WORLD: return new String("animals_world");
			case FRUITS_VEG: return new String("fruits_veg");
			case KIDS_IN_MOTION: return new String("kids_in_motion");
			case TRANSPORT: return new String("transport");
			case DINO: return new String("dino");
			default: return new String("next_app_ad");
		}
	}
	
	/**
	 * Integer division truncates: 2879 minutes is 1 day and 2880 is 2.
	 */
	public int GetDaysSinceFirstInstallation() {
		return GetMinutesSinceInstallation() / 1440;
	}
	
	/**
	 * Whole minutes of wall-clock time since firstInstallTime. A device clock set before the
	 * install time gives a negative result, and a failed package lookup gives 0.
	 */
	public int GetMinutesSinceInstallation() {
		try {
	        PackageInfo packageInfo = m_context.getPackageManager().getPackageInfo(m_context.getPackageName(), PackageManager.GET_PERMISSIONS);
			long firstInstallTime = packageInfo.firstInstallTime;
			
			return (int)((new Date().getTime() - firstInstallTime) / 60000);
	    } catch (PackageManager.NameNotFoundException e) {
	    }	
		
		return 0;
	}
	
	/**
	 * Shown at most once: when registerRateUsShow has raised the count to 1 this stays false.
	 * Otherwise it needs two days since install or at least four launches recorded by
	 * registerLaunch.
	 */
	public boolean shallShowRateUs() {
		if (isProVersion()) {
			return false;
		}
		
		if (getRateUsShowNumbers() >= 1) {
			return false;
		}
		
		return GetDaysSinceFirstInstallation() >= 2 || getLaunchTimes() >= 4;
	}
	
	public int getLaunchTimes() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getInt(getLaunchTimesSettingsString(), 0);
	}
	
	/**
	 * Returns the count before this launch, so the first call returns 0 and stores 1.
	 */
	public int  registerLaunch() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();

		int setting = settings.getInt(getLaunchTimesSettingsString(), 0);;
		settingsEditor.putInt(getLaunchTimesSettingsString(), setting + 1);
		settingsEditor.commit();
		
		return setting;
	}
	
	public int getRateUsShowNumbers() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getInt(getShowRateUsSettingsString(), 0);
	}
	
	/**
	 * Raises the rate-us counter that shallShowRateUs checks against 1.
	 */
	public void registerRateUsShow() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		
		int setting = settings.getInt(getShowRateUsSettingsString(), 0);;
		settingsEditor.putInt(getShowRateUsSettingsString(), setting+1);
		settingsEditor.commit();
	}
	
	private String getShowRateUsSettingsString() {
		return new String("show_rate_us_counter");
	}
	
	private String getLaunchTimesSettingsString() {
		return new String("launch_times");
	}

	/**
	 * Pro takes precedence over the ads build; any other build gets the plain package name.
	 */
	public String getApkName() {
		if (isProVersion())
			return ShadowPRO;
		
		if (isAdsApk())
			return ShadowAds;
		
		return Shadow;
	}
	
	/**
	 * Marks a gift activity as seen under activity_<NAME>; WasActivityShow reads false until then.
	 */
	public void RegisterActivityShown(GiftType type) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean(getActivitySettingsString(type), true);
		settingsEditor.commit();
	}
	
	public boolean WasActivityShow(GiftType type) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		return settings.getBoolean(getActivitySettingsString(type), false);
	}
	
	private String getActivitySettingsString(GiftType type) {
		return new String("activity_" + type);
	}
	
	/**
	 * Number of share pop-ups recorded by registerSharePopUp, 0 when none.
	 */
	private int getSharePopUp() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		return settings.getInt(getSharePopUpSettingsString(), 0);
	}
	
	public void registerSharePopUp() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		int popUpTimes = getSharePopUp();
		settingsEditor.putInt(getSharePopUpSettingsString(),  popUpTimes + 1);
		settingsEditor.commit();
	}
	
	public int getRocketPlayNumber() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		
		return settings.getInt(getRocketPlaySettingsString(), 0);
	}
	
	/**
	 * Increments the rocket play count by one on each call, with no upper limit.
	 */
	public void registerRocketPlay() {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		
		int rocketPlayTimes = getRocketPlayNumber();
		settingsEditor.putInt(getRocketPlaySettingsString(),  rocketPlayTimes + 1);
		settingsEditor.commit();
	}
	
	private String getRocketPlaySettingsString() {
		return new String("rocket_play_number");
	}
	
	
	
	
	/**
	 * The schedule grows with past share pop-ups: with 0 shown it needs more than 24 played
	 * questions, then more than 72, 120 and 168. The cap at 8 never takes effect because 4 or more
	 * shown returns false.
	 */
	public boolean showSharePopUp() {
		if (isProVersion())
			return false;
		
		int schedule = Math.min(2 * getSharePopUp() + 1, 8);
		
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		int setting = settings.getInt(getPlayedQuestionsSettingsString(), 0);
		
		// each scheduled step needs 24 more played questions
		boolean answer = !isFullVersion() && setting > schedule * 24;
		return answer && getSharePopUp() < 4;
	}
	

	private String getSharePopUpSettingsString() {
		return new String("share_popup");
	}
	
	private String getActivityLevelSettingsString(GiftType type) 
	{
		return new String("activity_" + type + "_level");
	}
	
	/**
	 * Starts at 0 for each gift type; finishActivityCurrentLevel raises it by one per call with no
	 * upper limit.
	 */
	public int getActivityCurrentLevel(GiftType type) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		return settings.getInt(getActivityLevelSettingsString(type), 0);
		
	}
	
	public void finishActivityCurrentLevel(GiftType type) {
		SharedPreferences settings = m_context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		
		int gameLevel = settings.getInt(getActivityLevelSettingsString(type), 0);
		settingsEditor.putInt(getActivityLevelSettingsString(type), gameLevel + 1);
		settingsEditor.commit();
	}
	
	/**
	 * Logs with an empty tag, followed by the caller's label and the current used heap in bytes.
	 */
	public static void reportMemoryUsage(String string) {
		Log.i("", string+ " memory usage: " + getUsedMemorySize());
	}
	
	/**
	 * Heap in use by this runtime: total allocated minus free, in bytes; -1 is returned only when
	 * the Runtime calls throw.
	 */
	public static long getUsedMemorySize() {

	    long freeSize = 0L;
	    long totalSize = 0L;
	    long usedSize = -1L;
	    try {
	        Runtime info = Runtime.getRuntime();
	        freeSize = info.freeMemory();
	        totalSize = info.totalMemory();
	        usedSize = totalSize - freeSize;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return usedSize;
	}
}
