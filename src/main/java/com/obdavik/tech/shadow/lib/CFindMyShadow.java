/*
 * Builds the main menu from a layout and lays the six section icons out two to a row, each scaled
 * to half the usable screen width. A tap on an icon plays a click sound, stores its section as a
 * static on CShadowLesson and then starts that activity. On every resume the shared application
 * controller decides whether the share dialog is due; once it is shown, it is registered so that
 * the next check turns false.
 */
package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavik.tech.general.utils.DisplayService;
import com.obdavik.tech.general.utils.ImageService;
import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CApplicationController.SectionType;

/**
 * Main menu: one icon per section, two to a row. A tap opens CShadowLesson on that section's
 * levels page.
 */
public class CFindMyShadow extends Activity
{
	/**
	 * Parallel arrays: entry i of s_sections goes with entry i of s_icons, so both must keep the
	 * same order and length.
	 */
	private static final SectionType[] s_sections = {SectionType.ABC_MATH, SectionType.ANIMALS_WORLD,
		SectionType.FRUITS_VEG, SectionType.DINO, SectionType.KIDS_IN_MOTION, SectionType.TRANSPORT};
	private static final int[] s_icons = {R.drawable.section_abc_math, R.drawable.section_animals_world,
		R.drawable.section_fruits_veg, R.drawable.section_dino, R.drawable.section_kids_in_motion,
		R.drawable.section_transport};
	private CApplicationController m_applicationController;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_applicationController = CApplicationController.instance(this);
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main_menu, null);
		layout.setBackgroundResource(R.drawable.sections_bg);
		setContentView(layout);

		DisplayService displayService = new DisplayService(this);
		int margin = displayService.getRegularSideMargin();
		// Three margins (left, between and right) share a row with two icons; for a 1080 px width
		// and a 20 px margin each icon is (1080 - 60) / 2 = 510 px wide.
		int width = (displayService.getWidth() - margin * 3) / 2;
		for (int i = 0; i < s_sections.length; i++)
		{
			final SectionType section = s_sections[i];
			int height = ImageService.getScalledHeight(this, s_icons[i], width);
			// i % 2 picks the column and i / 2 the row; for i = 3 the icon sits at left margin +
			// width + margin and top margin + height + margin, using this icon's own scaled
			// height.
			ImageService.addImageWithWidthToLayout(s_icons[i], width, layout, margin + (i % 2) * (width + margin),
					margin + (i / 2) * (height + margin), 0, 0, -1, null).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					m_applicationController.m_examAudioPlayer.playSimpleClickSound();
					// The section goes through a static rather than an Intent extra, so it must be
					// set before startActivity.
					CShadowLesson.setCurrentSectionType(section);
					startActivity(new Intent(CFindMyShadow.this, CShadowLesson.class));
				}
			});
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (m_applicationController.showSharePopUp())
		{
			new ShareAppDialog(this).Show();
			m_applicationController.registerSharePopUp();
		}
	}
}
