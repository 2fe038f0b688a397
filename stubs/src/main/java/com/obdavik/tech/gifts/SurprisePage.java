// Stand-in for the maker's gifts library (a small working replacement): a section's prizes page.
package com.obdavik.tech.gifts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.LanguageService;
import com.obdavik.tech.general.utils.OnActivityFinishListener;
import com.obdavik.tech.general.utils.ViewService;
import com.obdavik.tech.shadow.lib.R;

public class SurprisePage
{
	private String m_sectionName;
	private Activity m_activity;
	private int m_rootViewId;
	private int m_layoutRes;
	private SurprisePageData m_data;
	private OnActivityFinishListener m_listener;

	public SurprisePage(String sectionName, Activity activity, LanguageService languageService, int rootViewId, int layoutRes, SurprisePageData data, OnActivityFinishListener listener)
	{
		m_sectionName = sectionName;
		m_activity = activity;
		m_rootViewId = rootViewId;
		m_layoutRes = layoutRes;
		m_data = data;
		m_listener = listener;
	}

	public void Show()
	{
		SharedPreferences prefs = m_activity.getSharedPreferences("gifts", Context.MODE_PRIVATE);
		String key = "surprise_" + m_sectionName;
		int won = prefs.getInt(key, 0);
		boolean newPrize = !m_data.m_isView && won < m_data.m_count;
		if (newPrize)
			prefs.edit().putInt(key, ++won).apply();

		final Dialog dialog = new Dialog(m_activity);
		ViewService.SetFullPage(dialog);
		dialog.setContentView(m_layoutRes);
		final RelativeLayout root = (RelativeLayout) dialog.findViewById(m_rootViewId);
		root.setBackgroundResource(m_data.m_bgRes);
		int size = m_activity.getResources().getDisplayMetrics().widthPixels / 5;

		GridLayout grid = new GridLayout(m_activity);
		grid.setColumnCount(4);
		for (int i = 1; i <= m_data.m_count; i++)
			grid.addView(prize((i <= won ? m_data.m_onPrefix : m_data.m_offPrefix) + i), size, size);
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(grid, gridParams);

		ImageView close = new ImageView(m_activity);
		close.setImageResource(R.drawable.surprise_close);
		close.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size / 2, size / 2);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		root.addView(close, closeParams);

		if (newPrize)
		{
			final RelativeLayout popup = new RelativeLayout(m_activity);
			popup.setBackgroundResource(m_data.m_popupRes);
			RelativeLayout.LayoutParams prizeParams = new RelativeLayout.LayoutParams(size * 2, size * 2);
			prizeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			popup.addView(prize(m_data.m_onPrefix + won), prizeParams);
			popup.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					root.removeView(popup);
				}
			});
			RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(size * 4, size * 4);
			popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			root.addView(popup, popupParams);
		}

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			public void onDismiss(DialogInterface d)
			{
				if (m_listener != null)
					m_listener.finishActivity();
			}
		});
		dialog.show();
	}

	private ImageView prize(String name)
	{
		ImageView image = new ImageView(m_activity);
		image.setImageResource(m_activity.getResources().getIdentifier(name, "drawable", m_activity.getPackageName()));
		return image;
	}
}
