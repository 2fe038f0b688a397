// Stand-in for the maker's gifts library (a small working replacement): a fireworks animation.
package com.obdavik.tech.gifts;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.LanguageService;
import com.obdavik.tech.shadow.lib.R;

public class FireworksService
{
	private Context m_context;

	public FireworksService(Context context, LanguageService languageService)
	{
		m_context = context;
	}

	public void Show(RelativeLayout parent)
	{
		ImageView fireworks = new ImageView(m_context);
		fireworks.setBackgroundResource(R.drawable.fireworks);
		parent.addView(fireworks, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		((AnimationDrawable) fireworks.getBackground()).start();
	}
}
