/*
 * Shows an animated pop-up inviting the user to share the app's store page. It offers one icon for
 * each sharing app it detects, plus a "more" icon that opens the system chooser. Show() sizes the
 * pop-up from the screen width and adds a close button and a randomly chosen localized message. It
 * then builds a row of icons and centres it from the tool count. Each tool icon's click builds
 * that tool's intent through ShareService and falls back to loadAppChooser if starting it throws.
 * The message index chosen in AddShareMessage is shared state that every click handler logs.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.AnalyticsLogger;
import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.general.utils.LanguageService;
import com.obdavik.tech.general.utils.RandomService;
import com.obdavik.tech.general.utils.ShareService;
import com.obdavik.tech.general.utils.ShareService.ShareTool;
import com.obdavik.tech.utils.CApplicationController;

public class ShareAppDialog {

	/**
	 * Image keys are resolved through LanguageService into localized pictures; m_shareMessageIndex
	 * holds a 1-based pick from this array, or -1 before one is made.
	 */
	private String[] m_ShareMessages = new String[] {
			"share_1","share_2","share_3","share_4"};
	private int m_shareMessageIndex = -1;
	
	private Activity m_context;
	private int m_displayWidth;
	private int m_displayHeight;

	private AnalyticsLogger m_flurryLogger;
	private CApplicationController m_applicationController;

	private LanguageService m_languageService;

	public ShareAppDialog(Activity context)
	{
		m_context = context;
		DisplayService displayService = new DisplayService(m_context);
		m_displayWidth = displayService.getWidth();
		m_displayHeight = displayService.getHeight();
		m_flurryLogger = new AnalyticsLogger(m_context);
		m_applicationController = CApplicationController.instance(m_context);
		m_languageService = m_applicationController.m_languageService;
	}
	
	public void Show()
	{
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.main_menu);

		int height, width;
		// The pop-up is 700/768 of the screen wide with a 768:900 shape; a 768 px screen gives 700
		// by 700 * 900 / 768 = 820.
		width = (m_displayWidth * 700)/768;
		height = width * 900/768;
		
		final RelativeLayout layout = new RelativeLayout(m_context);
		layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				width, height);

		layout.setBackgroundResource(m_languageService.image("share_pop_up"));
		
		// The close button is 40/768 of the screen wide and aligned to the pop-up's top right
		// corner.
		int exit_size = (m_displayWidth * 40) / 768;
		View imageView = ImageService.addImageWithWidthToLayout(R.drawable.exit,
				exit_size, layout, 0, 0, 0, 0, RelativeLayout.ALIGN_PARENT_RIGHT, null);
    	imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
    			dialog.dismiss();
            };
        });

		AddShareMessage(layout, width, height);

        ShareService shareService = new ShareService(m_context);
        LinearLayout imageViewsLayout = new LinearLayout(m_context);
        // This tool count later sets the row width, so the icons added below must match it for the
        // row to centre.
        int shareToolsCount = shareService.GetAvailableShareTools();
        Log.i("","Share: is FB installed? " + shareService.IsFBInstalled());
        Log.i("","Share: is VK installed? " + shareService.IsVKInstalled());
        Log.i("","Share: is Twitter installed? " + shareService.IsTwitterInstalled());
        Log.i("","Share: is Whatsapp installed? " + shareService.IsWhatsappInstalled());
        
		m_flurryLogger.logEvent("share", "avialable_tools", Integer.toString(shareToolsCount));
        
        // Icon size leaves room for five icons and six equal gaps; on a 768 px screen the size is
        // 105 and the gap is (700 - 525) / 6 = 29.
        int imageSize = m_displayWidth * 105 / 768;
		int imageMargin = (width - imageSize * 5) / 6;
		// with no known share tool installed, the Facebook icon opens the app chooser
		if (shareService.IsFBInstalled() || shareToolsCount == 0) {
			ImageView imageView2 = ImageService.addImageToLayout(R.drawable.share_facebook, imageSize,
					imageSize, 0, 0, 0, 0, imageViewsLayout);
			if (shareService.IsFBInstalled())
			{
				m_flurryLogger.logEvent("share", "tool", "FB");
				shareAppLinkInFB(imageView2, shareService);
			}
			else
			{
				shareAppLinkWithAppChooser(imageView2);
			}
		}
		if (shareService.IsVKInstalled()) {
			m_flurryLogger.logEvent("share", "tool", "VK");
			ImageView imageView2 = ImageService.addImageToLayout(R.drawable.share_vk, imageSize, imageSize, imageMargin, 0, 0, 0, imageViewsLayout);
			shareAppLinkInVK(imageView2, shareService);
		}
		if (shareService.IsTwitterInstalled()) {
			m_flurryLogger.logEvent("share", "tool", "Twitter");
			ImageView imageView2 = ImageService.addImageToLayout(R.drawable.share_twitter, imageSize, imageSize, imageMargin, 0, 0, 0, imageViewsLayout);
			shareAppLinkInTwitter(imageView2, shareService);
		}
		if (shareService.IsWhatsappInstalled()) {
			m_flurryLogger.logEvent("share", "tool", "Whatsapp");
			ImageView imageView2 = ImageService.addImageToLayout(R.drawable.share_whatsapp, imageSize, imageSize, imageMargin, 0, 0, 0, imageViewsLayout);
			shareAppLinkInWhatsapp(imageView2, shareService);
		}
		
		// The chooser icon is always added, so the row is never empty and getChildAt(0) below
		// always finds a child.
		ImageView imageView2 = ImageService.addImageToLayout(R.drawable.share_more, imageSize, imageSize, imageMargin, 0, 0, 0, imageViewsLayout);
		shareAppLinkWithAppChooser(imageView2);
		// The first icon of the row takes no left margin, as the row width below counts none for it.
		((LinearLayout.LayoutParams) imageViewsLayout.getChildAt(0).getLayoutParams()).leftMargin = 0;
		
		// The icon row sits 595/900 of the way down the pop-up; a height of 820 puts it at 542.
		int topmargin = 595 * height/900;
		// The row holds the tool icons plus the chooser icon; Math.max counts the Facebook icon
		// shown when no tool is found. With 2 tools that is 3 icons, 3 * 105 + 2 * 29 = 373 px
		// wide, centred at (700 - 373) / 2 = 163.
		int selectedIconsCount = Math.max(shareToolsCount, 1) + 1; 
		int totalWidth = (selectedIconsCount * imageSize) + ((selectedIconsCount - 1) * imageMargin);
		int leftmargin = (width - totalWidth)/2;
		RelativeLayout.LayoutParams paramsOK = new RelativeLayout.LayoutParams(totalWidth, imageSize);
		paramsOK.setMargins(leftmargin, topmargin, 0, 0);
		layout.addView(imageViewsLayout, paramsOK);

		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// A transparent window background lets the pop-up's own image form the visible shape,
		// while the dim flag darkens the screen behind it.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.addContentView(layout, layoutParams);
		dialog.show();
		// The fly-in animation starts after show(), once the layout is attached to the window.
		layout.startAnimation(AnimationUtils.loadAnimation(m_context, R.anim.flyin_from_top_with_overshoot));
		
	}
	
	private void AddShareMessage(RelativeLayout layout, int width, int height)
	{
		// The pick is stored 1-based so the click handlers can log it; one is subtracted only when
		// indexing the array.
		m_shareMessageIndex = RandomService.rand(1, m_ShareMessages.length);
		// The message spans 723/768 of the pop-up width and is centred, 237/900 of the way down; a
		// 700 px pop-up gives 658 px with a 21 px margin on each side.
		int size = width * 723/768;
    	int position = height * 237/900;
    	int margin = (width - size)/2;

		ImageService.addImageWithWidthToLayout(
				m_languageService.image(m_ShareMessages[m_shareMessageIndex - 1]),
				size, layout, margin, position, 0, 0, -1, null);
		m_flurryLogger.logEvent("share", "selected_message", Integer.toString(m_shareMessageIndex));
	}

	private void shareAppLinkInFB(ImageView view, final ShareService share) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any exception while building or starting the tool's intent falls back to the
				// system chooser, so a click always tries to share something.
				try {
					m_flurryLogger.logEvent("share", "clicked_tool", "FB");
					m_flurryLogger.logEvent("share", "clicked_message_index",Integer.toString(m_shareMessageIndex));
					String appLink = GetFBAppLink();
					Log.i("", "FB appLink = " + appLink);
					Intent intent = share.GetFBIntent(appLink);
					m_context.startActivity(intent);
				} catch (Exception e) {
					m_flurryLogger.logEvent("exception", "share", "FB_activity_start");
					loadAppChooser();
				}
			};
		});
	}

	private void shareAppLinkInVK(ImageView view, final ShareService share) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					m_flurryLogger.logEvent("share", "clicked_tool","VK");
					m_flurryLogger.logEvent("share", "clicked_message_index",Integer.toString(m_shareMessageIndex));
					Intent intent = share.GetVKIntent(GetVKAppLink());
					m_context.startActivity(intent);
				} catch (Exception e) {
					m_flurryLogger.logEvent("exception", "share", "VK_activity_start");
					loadAppChooser();
				}
			};
		});
	}

	private void shareAppLinkInTwitter(ImageView view, final ShareService share) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					m_flurryLogger.logEvent("share", "clicked_tool","Twitter");
					m_flurryLogger.logEvent("share", "clicked_message_index",Integer.toString(m_shareMessageIndex));
					Intent intent = share.GetTwitterIntent(GetTwitterAppLink());
					m_context.startActivity(intent);
				} catch (Exception e) {
					m_flurryLogger.logEvent("exception", "share", "Twitter_activity_start");
					loadAppChooser();
				}
			};
		});
	}

	private void shareAppLinkInWhatsapp(ImageView view, final ShareService share) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					m_flurryLogger.logEvent("share", "clicked_tool","Whatsapp");
					m_flurryLogger.logEvent("share", "clicked_message_index",Integer.toString(m_shareMessageIndex));
					Intent intent = share.GetWhatsappIntent(GetWhasappAppLink());
					m_context.startActivity(intent);
				} catch (Exception e) {
					m_flurryLogger.logEvent("exception", "share", "Whatsapp_activity_start");
					loadAppChooser();
				}
			};
		});
	}

	private void shareAppLinkWithAppChooser(ImageView view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadAppChooser();
			};
		});
	}

	/**
	 * Sends the store link as plain text through the system chooser. A failure here is only
	 * logged, since there is no further fallback.
	 */
	private void loadAppChooser() {
		try {
			m_flurryLogger.logEvent("share", "clicked_tool", "Tool-Chooser");
			m_flurryLogger.logEvent("share", "clicked_message_index", Integer.toString(m_shareMessageIndex));
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, GetAppLink());
			m_context.startActivity(Intent.createChooser(shareIntent, "Share Kids Garden"));
		} catch (Exception e) {
			m_flurryLogger.logEvent("exception", "share", "ToolChooser_activity_start");
		}
	}

	private String GetFBAppLink() {
		return getToolShareAppLink(ShareTool.FB);
	}
	
	private String GetTwitterAppLink() {
		return getToolShareAppLink(ShareTool.Twitter);
	}
	
	private String GetWhasappAppLink() {
		return getToolShareAppLink(ShareTool.Whatsapp);
	}
	
	private String GetVKAppLink() {
		return getToolShareAppLink(ShareTool.VK);
	}
	
	/**
	 * Maps each tool to a fixed number: FB 1, Twitter 2, Whatsapp 3, VK 6, and 1 for any other
	 * tool.
	 */
	private int getShareToolId(ShareTool shareTool)
	{
		int id;
		switch (shareTool)
		{
		case FB:
			id = 1;break;
		case Twitter:
			id = 2;break;
		case Whatsapp:
			id = 3;break;
		case VK:
			id = 6;break;
		default:
			id = 1;
		}
		return id;
	}

	/**
	 * True only when the build is neither the ads build nor the pro version.
	 */
	private boolean isLiteVersion() {
		return !m_applicationController.isAdsApk() && !m_applicationController.isProVersion();
	}

	/**
	 * Every tool gets the same store link; the argument does not change the result.
	 */
	private String getToolShareAppLink(ShareTool shareTool)
	{
		return GetAppLink();
	}
	
	private String GetAppLink()
	{
		// The store page address is built from the running package name, so each build links to
		// its own listing.
		return "https://play.google.com/store/apps/details?id=" + m_context.getPackageName() + "&feature=search_result";
	}
}
