// Plain stand-in for the ad network: no ad ever shows.
package com.obdavik.tech.monetization;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.FullPageAdListener;

public class AdsMediator
{
	private static AdsMediator s_instance;

	public static AdsMediator getInstance(Activity activity)
	{
		if (s_instance == null)
			s_instance = new AdsMediator();
		return s_instance;
	}

	public boolean hasFullPageAdToShow()
	{
		return false;
	}

	public void loadFullPageAd(FullPageAdListener listener)
	{
		listener.onOpen();
		listener.onClose();
	}

	public void randomlyLoadFullPageAd(FullPageAdListener listener, int percent)
	{
		loadFullPageAd(listener);
	}

	public int getBannerHeight()
	{
		return 0;
	}

	public void createBanner(RelativeLayout layout, boolean top) {}
	public void disableAds() {}
	public void hideBanner(boolean animate) {}
	public void showBanner(boolean animate) {}
	public void requestNewFullPageAd(boolean force) {}
}
