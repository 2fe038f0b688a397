// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayService
{
	private int m_width;
	private int m_height;

	public DisplayService(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		m_width = metrics.widthPixels;
		m_height = metrics.heightPixels;
	}

	public int getWidth()
	{
		return m_width;
	}

	public int getHeight()
	{
		return m_height;
	}

	// 40 at width 768
	public int getRegularSideMargin()
	{
		return m_width * 40 / 768;
	}
}
