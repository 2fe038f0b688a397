// Stand-in for the maker's gifts library (a small working replacement): the stickers album page.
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

public class StickersPage
{
	private Activity m_activity;
	private StickersPageData m_data;
	private OnActivityFinishListener m_listener;

	public StickersPage(Activity activity, StickersPageData data, OnActivityFinishListener listener, LanguageService languageService)
	{
		m_activity = activity;
		m_data = data;
		m_listener = listener;
	}

	public void Show()
	{
		SharedPreferences prefs = m_activity.getSharedPreferences("gifts", Context.MODE_PRIVATE);
		String key = "stickers_" + m_data.m_prefix;
		int collected = prefs.getInt(key, 0);
		if (!m_data.m_isView && collected < m_data.m_count)
			prefs.edit().putInt(key, ++collected).apply();

		final Dialog dialog = new Dialog(m_activity);
		ViewService.SetFullPage(dialog);
		RelativeLayout layout = new RelativeLayout(m_activity);
		layout.setBackgroundResource(m_data.m_bgRes);
		int size = m_activity.getResources().getDisplayMetrics().widthPixels / 5;

		GridLayout grid = new GridLayout(m_activity);
		grid.setColumnCount(4);
		for (int i = 1; i <= m_data.m_count; i++)
		{
			ImageView sticker = new ImageView(m_activity);
			sticker.setImageResource(m_activity.getResources().getIdentifier(m_data.m_prefix + i, "drawable", m_activity.getPackageName()));
			sticker.setAlpha(i <= collected ? 1f : 0.3f);
			grid.addView(sticker, size, size);
		}
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(grid, gridParams);

		ImageView back = new ImageView(m_activity);
		back.setImageResource(m_data.m_backRes);
		back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		layout.addView(back, size / 2, size / 2);

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			public void onDismiss(DialogInterface d)
			{
				m_listener.finishActivity();
			}
		});
		dialog.setContentView(layout);
		dialog.show();
	}
}
