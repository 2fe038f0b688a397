// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.obdavik.tech.shadow.lib.R;

public abstract class SplashScreenAbs extends Activity
{
	public abstract void OnLoadComplete();

	public abstract int GetLoadingDelay();

	public abstract int GetOrientation();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(GetOrientation() == Configuration.ORIENTATION_PORTRAIT
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		ImageView splash = new ImageView(this);
		splash.setImageResource(R.drawable.splash);
		setContentView(splash);
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				OnLoadComplete();
			}
		}, GetLoadingDelay());
	}
}
