// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class MemoryManagement
{
	public static void removeView(View view)
	{
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
	}

	public static void unbindDrawables(View view)
	{
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				unbindDrawables(group.getChildAt(i));
			// an AdapterView throws on removeAllViews
			if (!(view instanceof AdapterView))
				group.removeAllViews();
		}
	}
}
