// Plain stand-in for the maker's cross-promotion page: nothing shows.
package com.obdavik.tech.adsutils;

import android.app.Activity;

public class ObdavikAppAddsPage
{
	public ObdavikAppAddsPage(Activity activity, boolean flag) {}

	public void Load(int layoutRes, Activity activity) {}
}
