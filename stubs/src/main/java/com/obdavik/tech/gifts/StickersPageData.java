// Stand-in for the maker's gifts library (a small working replacement): the stickers page's settings.
package com.obdavik.tech.gifts;

public class StickersPageData
{
	int m_bgRes;
	int m_backRes;
	String m_prefix;
	int m_count;
	boolean m_flag;
	boolean m_isView;

	public StickersPageData(int bgRes, int backRes, String prefix, int count, boolean flag, boolean isView)
	{
		m_bgRes = bgRes;
		m_backRes = backRes;
		m_prefix = prefix;
		m_count = count;
		m_flag = flag;
		m_isView = isView;
	}
}
