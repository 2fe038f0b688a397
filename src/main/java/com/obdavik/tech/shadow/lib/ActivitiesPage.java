/*
 * Shows a full-screen dialog with a back button and a two-by-two grid of activity icons, all sized
 * from the display dimensions and the ad banner height. Each icon click builds one activity object
 * with this page as its finish listener and hands it, with a number, to the ads mediator's
 * randomlyLoadFullPageAd. Show must run before any click handler, since it creates the dialog and
 * main layout they use. The back button and the back key both end in
 * GiftsPageBackListener.onClose, which dismisses the dialog and tells the listener given to the
 * constructor.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.CExamAudioPlayer;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.FullPageAdListener;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.monetization.AdsMediator;
import com.obdavik.tech.utils.CApplicationController;

public class ActivitiesPage implements OnActivityFinishListener{
	private int m_iconHeight;
	private int m_iconWidth; 
	private CExamAudioPlayer m_examAudioPlayer;
	private int m_displayWidth;
	private int m_displayHeight;
	private Dialog m_dialog;
	private RelativeLayout m_iconsView;
	private RelativeLayout m_activityMainLayout;
	private OnActivityFinishListener m_activityFinishListener = null;
	private ILesson m_lesson;
	private CApplicationController m_applicationController;
	private AdsMediator m_adsMediator;
	private AnalyticsLogger m_analyticsLogger;
	
	public ActivitiesPage(ILesson lesson, OnActivityFinishListener activityListener) {
		m_activityFinishListener = activityListener;
		// The lesson must be stored before Context() is first called on the next line, since
		// Context() reads it.
		m_lesson = lesson;
		m_applicationController = CApplicationController.instance(Context());
		
		DisplayService ds = new DisplayService(Context());
		// Display size is read once here; every later size and spacing calculation uses these
		// cached values.
		m_displayWidth = ds.getWidth();
        m_displayHeight = ds.getHeight();
        
        m_examAudioPlayer = m_applicationController.m_examAudioPlayer;
        m_adsMediator = AdsMediator.getInstance(Context());
        
        m_analyticsLogger = new AnalyticsLogger(Context());
	}

	private Activity Context() {
		return m_lesson.getContext();
	}
	
	/**
	 * The layout is sized to the whole display and the dialog cannot be closed by a touch outside
	 * it. The back key leaves the page as the back button does, telling the finish listener.
	 */
	public void Show() {
		m_dialog = new Dialog(Context(),R.style.NoTitleDialog);
		ViewService.SetFullPage(m_dialog);
		
		m_activityMainLayout = new RelativeLayout(Context());
		m_activityMainLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		// Applied when the layout is added to the dialog, so the page fills the whole display.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(m_displayWidth, m_displayHeight);
		m_activityMainLayout.setBackgroundResource(R.drawable.questions_bg_2);
		m_dialog.setCanceledOnTouchOutside(false);
		m_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) { new GiftsPageBackListener().onClose(); }
		});
		// A transparent window background leaves only the layout's own background image visible.
		m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		m_dialog.addContentView(m_activityMainLayout, layoutParams);
		m_dialog.show();
		
		// Both steps add views to the main layout, so they must follow its creation above.
		AddBackButton();
		ShowIcons();
	}
	private void AddBackButton() {
		int backWidth = GetBackWidth();
		// A quarter of the back width, the same value GetBackTopMargin returns, is passed for both
		// placement values; at a width of 768 the button is 80 wide and this is 20.
		int backSize = backWidth / 4;
		ImageService.addImageWithWidthToLayout(R.drawable.back, backWidth, m_activityMainLayout, backSize, backSize, 0,0, -1, null).setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	m_examAudioPlayer.playClickExit();
	        	// Unlike the icons, the page's own close listener is passed here, with 40 instead
	        	// of 30.
	        	m_adsMediator.randomlyLoadFullPageAd(new GiftsPageBackListener(), 40);
	        }
        });
	}
	private int GetBackWidth() {
		// Scales 80 pixels per 768 of display width, so a 1080-wide display gives 112.
		return m_displayWidth*80/768;
	}
	
	private int GetBackTopMargin(){
		return  GetBackWidth()/4;
	}
	private void ShowIcons() {
		// Icon width and height must be set before GetIconsSpacing runs below, because it reads
		// both.
		m_iconWidth = GetIconWidth();
		m_iconHeight = ImageService.getScalledHeight(Context(), R.drawable.act_btn_turtle_eggs, m_iconWidth);
		
		m_iconsView =  new RelativeLayout(Context());	
		m_iconsView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		// The grid holds two icons plus one spacing in each direction.
		int width = m_iconWidth* 2 + GetIconsSpacing();
		int height =  m_iconHeight * 2 + GetIconsSpacing();
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		m_activityMainLayout.addView(m_iconsView,lp);
		AddTurtle();
		AddAirplane();
		AddDino();
		AddBalloons();
		
		m_adsMediator.createBanner(m_activityMainLayout,true);
	}

	private void AddBalloons() {
		// Balloons is placed by offset one icon plus one spacing right and down, while the other
		// three icons use the turtle's top-left spot and the right and bottom alignment rules.
		int iconMarginHorizontal = m_iconWidth + GetIconsSpacing(); 
		int iconMarginVertical = m_iconHeight + GetIconsSpacing();
		ImageService.addImageWithWidthToLayout(R.drawable.act_btn_balloons, m_iconWidth, m_iconsView,iconMarginHorizontal,iconMarginVertical, 0,0, -1, null).setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) { BalloonClickListener();}

	        // Picks either the balloons or the rocket activity with equal chance
	        private void BalloonClickListener() {
	        	final int randomNumber = RandomService.rand(1, 100);
	        	if(randomNumber >= 50) {
	        		m_adsMediator.randomlyLoadFullPageAd(new Balloons(m_lesson,  ActivitiesPage.this),30);
	        	} else {
	        		m_adsMediator.randomlyLoadFullPageAd(new RocketActivity(m_lesson.getContext(), ActivitiesPage.this),30);
	        	}
	        }
        });
	}

	private void AddDino() {
		ImageService.addImageWithWidthToLayout(R.drawable.act_btn_dino_eggs, m_iconWidth, m_iconsView,0,0, 0,0, RelativeLayout.ALIGN_PARENT_BOTTOM, null).setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) { m_adsMediator.randomlyLoadFullPageAd(new DinoEggs(18,m_lesson,ActivitiesPage.this),30);}
        });
	}

	private void AddAirplane() {
		ImageService.addImageWithWidthToLayout(R.drawable.act_btn_aircraft, m_iconWidth, m_iconsView,0,0, 0,0, RelativeLayout.ALIGN_PARENT_RIGHT, null).setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) { m_adsMediator.randomlyLoadFullPageAd(new AirplaneFire(m_lesson,ActivitiesPage.this),30); }
        });
	}

	private void AddTurtle() {
		ImageService.addImageWithWidthToLayout(R.drawable.act_btn_turtle_eggs, m_iconWidth, m_iconsView,0,0, 0,0, -1, null).setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) { m_adsMediator.randomlyLoadFullPageAd(new TurtleEggs(m_lesson,ActivitiesPage.this),30);}
        });
	}

	private int GetIconsSpacing() {
		// Spacing is 20 percent of the smaller leftover space; for example 1000x600, icon 400x150,
		// banner 50: back width 104, top margin 26, contentWidth 200 gives 40, canvas
		// 600-454-26=120 gives 24, so 24.
		int contentWidth  = (m_displayWidth - (m_iconWidth * 2));
		
		int canvasSize = m_displayHeight - GetHeightContentArea() - GetBackTopMargin();
		return Math.min(20*contentWidth/100,20*canvasSize/100);
	}

	private int GetHeightContentArea() { 
		// Room taken vertically by two icon rows, the banner and one back button width.
		return 2*m_iconHeight + m_adsMediator.getBannerHeight() + GetBackWidth();
	}

	private int GetIconWidth() {
		// byWidth caps the icon at 40 percent of the display width; byHeight is the height left
		// after two back widths and the banner, converted to a width through the turtle image's
		// scaling, and the smaller one wins.
		int byWidth = 40*m_displayWidth/100;
		int byHeight = m_displayHeight - GetBackWidth()*2 - m_adsMediator.getBannerHeight();
		
		return Math.min(byWidth,ImageService.getScalledWidth(Context(),R.drawable.act_btn_turtle_eggs,byHeight));
	}
	
	/**
	 * Activities started from this page get it as their finish listener; this body does nothing,
	 * so the page's dialog is left as it was.
	 */
	@Override
	public void finishActivity() {
	}
	
	/**
	 * Used both as the back-key cancel handler and as the ad listener for the back button, so
	 * either path closes the page the same way.
	 */
	private class GiftsPageBackListener implements FullPageAdListener {
		@Override
		public void onClose() { 
			m_dialog.dismiss();
			CloseGiftsPage();
		}
		
		private void CloseGiftsPage() {
			if(m_activityFinishListener != null)
				m_activityFinishListener.finishActivity();
		}

		@Override
        public void onOpen() { }
	}
}
