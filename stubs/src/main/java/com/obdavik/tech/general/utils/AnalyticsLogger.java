// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.content.Context;
import android.util.Log;

public class AnalyticsLogger
{
	private static final String TAG = "AnalyticsLogger";

	public AnalyticsLogger(Context context)
	{
	}

	public void logEvent(String event)
	{
		Log.i(TAG, event);
	}

	public void logEvent(String category, String action, String label)
	{
		Log.i(TAG, category + " / " + action + " / " + label);
	}
}
