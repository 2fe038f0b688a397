// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.util.Log;

public class GeneralServices
{
	public static void reportTimeStamp(String text)
	{
		Log.d("GeneralServices", text + " @ " + System.currentTimeMillis());
	}
}
