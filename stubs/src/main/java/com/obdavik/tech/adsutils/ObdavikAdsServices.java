// Plain stand-in for the maker's cross-promotion service: does nothing.
package com.obdavik.tech.adsutils;

import android.app.Activity;

public class ObdavikAdsServices
{
	public ObdavikAdsServices(Activity activity) {}
}
