package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.monetization.AdsMediator;
import com.obdavik.tech.utils.CApplicationController;
import java.util.Date;

public class CShadowLesson extends Activity implements ILesson,
	View.OnTouchListener, View.OnLongClickListener, AdapterView.OnItemClickListener, OnActivityFinishListener	{
	
	private CMultiLevelsLessonData m_data;	
	static private int s_lessonIndex;
	
	// ads
	private boolean m_adsEnabled = false;
	private AdsMediator m_adsMediator;
	
	class QuestionCloseAdListener implements FullPageAdListener	{
		private boolean m_adToBeShow;
		
		public QuestionCloseAdListener(boolean adToBeShow )	{ m_adToBeShow = adToBeShow; }

		@Override public void onClose() {
			handleExitQuestion(m_data.m_currentLevel);
		}
		
		@Override public void onOpen() {}
	};
	
	private class StickerViewFinishListener	implements OnActivityFinishListener	{
		@Override public void finishActivity() {
			boolean showAd = m_adsEnabled;
		}
	};
		
	class QuestionLoadAdListerner implements FullPageAdListener	{
		@Override public void onOpen() {

			new Handler().postAtTime(new Runnable() { public void run() { }}, 100);	
		}

		@Override public void onClose() {
			// After a full-page ad closes, the question is reloaded with the flag false, the ad
			// show is counted, and only then is the question sound played.
			loadQuestionContent( m_data.m_currentLevel, m_data.m_currentQuestionNumber, false );
			m_data.m_applicationController.registerAdShow();
			playCurrentQuestionSound();
		}		
	};	
	
	private class CShadowImage	{
		public Integer m_image;
		public Integer[]	m_shadows;
		
		public CShadowImage(Integer image, Integer shadow1, Integer shadow2, Integer shadow3, Integer shadow4)	{
			// Only the first shadow is passed to addDragDrop, before the fields are assigned.
			addDragDrop(image, shadow1);
			m_image = image;
			// Always exactly four shadows, in argument order.
			m_shadows = new Integer[4];
			m_shadows[0] = shadow1;
			m_shadows[1] = shadow2;
			m_shadows[2] = shadow3;
			m_shadows[3] = shadow4;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	}
	
	private Integer getSectionBackgroundThumbId() {
		return R.drawable.questions_bg_2; 
	}

	
	public static void setCurrentSectionType( CApplicationController.SectionType sectionType )	{
		CMultiLevelsLessonData.setCurrentSectionType( sectionType );
		
		// Unlisted section types fall back to index 0, the same as ABC_MATH. s_lessonIndex is
		// static, so every instance sees the last section set.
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
	
	private Integer getLanguageThumbId(String id)	{
		return m_data.m_languageService.image(id);
	}
	
	// true if the current question started at least mSecs milliseconds ago
	protected boolean questionWasStartedAtLeastBefore( int mSecs )	{
		Date questionStartTime = getLastQuestionStartTime();
		if( questionStartTime == null )	{			
			return false;
		}
		
		Date current = new Date();
		
		// True only when the start time plus mSecs is not later than now. Example: a start at
		// 10000 ms, now 10500 ms and mSecs 300 give 10200 >= 10000, so true. With no recorded
		// start it is always false.
		return current.getTime() - mSecs >= questionStartTime.getTime(); 
	}
	
	@Override
	public boolean isExiting() { return false; }

	@Override
	public void finishActivity() {
		// When a child activity finishes, this moves on to the next question number at the same
		// level.
		loadQuestion(m_data.m_currentLevel, m_data.m_currentQuestionNumber + 1, true, false);
	}
	
	@Override
	public Activity getContext() { return this; }
	
	public void hideBanner()	{ m_adsMediator.hideBanner( false ); }
	public void showBanner()	{ m_adsMediator.showBanner( false ); }
	
	private String getGiftPrefix()	{ return "kg_stc_"; }
	private int getGiftsNumber()	{ return 28; }
	private boolean isJapanese()	{ return false; }
	@Override public void setIconView(int x, int y, ImageView view) {}
	@Override public boolean isNewQuestion(int level, int questionIndex) { return false; }
	@Override public boolean onLongClick(View v) { return false; }
	@Override public int  getComplexityLevel()	{ return 0; }
	@Override public void setComplexityLevel(int level)	{ }	
}
