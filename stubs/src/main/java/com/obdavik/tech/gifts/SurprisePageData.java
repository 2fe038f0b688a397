// Stand-in for the maker's gifts library (a small working replacement): the prizes page's settings.
package com.obdavik.tech.gifts;

public class SurprisePageData
{
	int m_bgRes;
	int m_popupRes;
	String m_onPrefix;
	String m_offPrefix;
	int m_count;
	boolean m_isView;

	public SurprisePageData(int bgRes, int popupRes, int exampleRes, int a, int b, int c, String onPrefix, String offPrefix, int count, boolean flag, boolean isView)
	{
		m_bgRes = bgRes;
		m_popupRes = popupRes;
		m_onPrefix = onPrefix;
		m_offPrefix = offPrefix;
		m_count = count;
		m_isView = isView;
	}
}
