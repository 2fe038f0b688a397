// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;

import com.obdavik.tech.shadow.lib.R;

public class ApplicationUtils
{
	private static ApplicationUtils s_instance = null;
	private static boolean s_musicOn = true;
	private Activity m_context;
	private MediaPlayer m_music;

	private ApplicationUtils(Activity context)
	{
		m_context = context;
	}

	public static ApplicationUtils instance(Activity context)
	{
		if (s_instance == null)
			s_instance = new ApplicationUtils(context);
		return s_instance;
	}

	// Decided by the installed package's name alone.
	public boolean isProVersion()
	{
		return m_context.getPackageName().endsWith(".full");
	}

	public boolean isAdsApk()
	{
		return m_context.getPackageName().endsWith(".ads");
	}

	public boolean isAllInOneVersion()
	{
		return m_context.getPackageName().endsWith(".allinone");
	}

	public static boolean isMusicOn()
	{
		return s_musicOn;
	}

	public void turnMusicOn(boolean fromScratch)
	{
		s_musicOn = true;
		if (m_music == null)
		{
			m_music = MediaPlayer.create(m_context, R.raw.music);
			if (m_music == null)
				return;
			// Loops by starting the clip again once it has ended. (setLooping would do on a device,
			// but Robolectric's player doubles its pending events on every loop.)
			m_music.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(final MediaPlayer player)
				{
					new Handler().post(new Runnable()
					{
						@Override
						public void run()
						{
							if (player == m_music)
								player.start();
						}
					});
				}
			});
		}
		if (fromScratch)
			m_music.seekTo(0);
		if (!m_music.isPlaying())
			m_music.start();
	}

	public void pauseMusic()
	{
		if (m_music != null && m_music.isPlaying())
			m_music.pause();
	}

	public void stopMusic()
	{
		if (m_music != null)
		{
			m_music.stop();
			m_music.release();
			m_music = null;
		}
	}

	public void turnMusicOff()
	{
		s_musicOn = false;
		stopMusic();
	}
}
