// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.app.Activity;

public class LanguageService
{
	private static LanguageService s_instance = null;
	private Activity m_context;
	private String m_language;

	private LanguageService(Activity context)
	{
		m_context = context;
		m_language = context.getResources().getConfiguration().locale.getLanguage();
	}

	public static LanguageService instance(Activity context, Integer[] flags)
	{
		if (s_instance == null)
			s_instance = new LanguageService(context);
		return s_instance;
	}

	// The language's own drawable (name_pl) where it has one; 0 when there is no such drawable
	public int image(String name)
	{
		int own = m_context.getResources().getIdentifier(name + "_" + m_language, "drawable", m_context.getPackageName());
		return own != 0 ? own : m_context.getResources().getIdentifier(name, "drawable", m_context.getPackageName());
	}

	// 0 when there is no such clip
	public int audio(String name)
	{
		return m_context.getResources().getIdentifier(name, "raw", m_context.getPackageName());
	}

	public boolean isEnglish()
	{
		return m_language.equals("en");
	}

	public boolean isGerman()
	{
		return m_language.equals("de");
	}

	public boolean isSpanish()
	{
		return m_language.equals("es");
	}

	public boolean isRussian()
	{
		return m_language.equals("ru");
	}

	public boolean isFrench()
	{
		return m_language.equals("fr");
	}

	public boolean isItalian()
	{
		return m_language.equals("it");
	}

	public boolean isTurkish()
	{
		return m_language.equals("tr");
	}

	public boolean isPortuguese()
	{
		return m_language.equals("pt");
	}

	public boolean isArabic()
	{
		return m_language.equals("ar");
	}

	public boolean isDutch()
	{
		return m_language.equals("nl");
	}

	public boolean isPolish()
	{
		return m_language.equals("pl");
	}
}
