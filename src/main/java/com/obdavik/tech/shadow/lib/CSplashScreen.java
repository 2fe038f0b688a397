/*
 * Splash screen locked to portrait that reports a loading delay of 5000 to its base class, then
 * opens CFindMyShadow and finishes itself so that it leaves the back stack.
 */
package com.obdavik.tech.shadow.lib;

import android.content.Intent;
import android.content.res.Configuration;

import com.obdavik.tech.general.utils.SplashScreenAbs;

public class CSplashScreen extends SplashScreenAbs
{
	@Override
	public void OnLoadComplete()
	{
    	startActivity(new Intent(this, CFindMyShadow.class));
    	finish();
	}

	@Override
	public int GetLoadingDelay()
	{		
		return 5000;
	}
	
	@Override
	public int GetOrientation()
	{
		return Configuration.ORIENTATION_PORTRAIT;
	}	
}
