// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ShareService
{
	private static final String FB = "com.facebook.katana";
	private static final String VK = "com.vkontakte.android";
	private static final String TWITTER = "com.twitter.android";
	private static final String WHATSAPP = "com.whatsapp";

	private Context m_context;

	public enum ShareTool
	{
		FB, Twitter, Whatsapp, VK
	}

	public ShareService(Context context)
	{
		m_context = context;
	}

	private boolean isInstalled(String packageName)
	{
		try
		{
			m_context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	private Intent shareIntent(String packageName, String link)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, link);
		intent.setPackage(packageName);
		return intent;
	}

	public int GetAvailableShareTools()
	{
		int count = 0;
		for (String p : new String[] { FB, VK, TWITTER, WHATSAPP })
			if (isInstalled(p))
				count++;
		return count;
	}

	public boolean IsFBInstalled()
	{
		return isInstalled(FB);
	}

	public boolean IsVKInstalled()
	{
		return isInstalled(VK);
	}

	public boolean IsTwitterInstalled()
	{
		return isInstalled(TWITTER);
	}

	public boolean IsWhatsappInstalled()
	{
		return isInstalled(WHATSAPP);
	}

	public Intent GetFBIntent(String link)
	{
		return shareIntent(FB, link);
	}

	public Intent GetVKIntent(String link)
	{
		return shareIntent(VK, link);
	}

	public Intent GetTwitterIntent(String link)
	{
		return shareIntent(TWITTER, link);
	}

	public Intent GetWhatsappIntent(String link)
	{
		return shareIntent(WHATSAPP, link);
	}
}
