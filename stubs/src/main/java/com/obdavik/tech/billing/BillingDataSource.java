// Plain stand-in for the billing service: nothing is ever bought.
package com.obdavik.tech.billing;

import android.app.Activity;
import android.app.Application;

import com.obdavik.tech.general.utils.ActionResult;

public class BillingDataSource
{
	private static BillingDataSource s_instance;

	public static BillingDataSource getInstance(Application application, String[] inappSkus, String[] subscriptionSkus, String[] autoConsumeSkus)
	{
		if (s_instance == null)
			s_instance = new BillingDataSource();
		return s_instance;
	}

	public boolean isPurchased(String sku)
	{
		return false;
	}

	public void launchBillingFlow(Activity activity, ActionResult result, String sku)
	{
		result.onFail(sku);
	}
}
