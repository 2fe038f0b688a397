// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.obdavik.tech.shadow.lib.R;

public class CExamAudioPlayer
{
	private Context m_context;
	private Handler m_handler = new Handler(Looper.getMainLooper());

	public CExamAudioPlayer(Context context, LanguageService languageService)
	{
		m_context = context;
	}

	public void playRawAudioFile(int rawId)
	{
		play(rawId);
	}

	// Starts the clip and returns its length in ms (0 when it can't be opened).
	private long play(int rawId)
	{
		MediaPlayer player = MediaPlayer.create(m_context, rawId);
		if (player == null)
			return 0;
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
			}
		});
		long length = player.getDuration();
		player.start();
		return length;
	}

	public void playRawAudioFiles(Integer[] rawIds, long gapMs)
	{
		playFrom(rawIds, 0, gapMs);
	}

	private void playFrom(final Integer[] rawIds, final int index, final long gapMs)
	{
		long length = play(rawIds[index]);
		if (index + 1 < rawIds.length)
		{
			m_handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					playFrom(rawIds, index + 1, gapMs);
				}
			}, length + gapMs);
		}
	}

	public long getRawFileLength(int rawId)
	{
		MediaPlayer player = MediaPlayer.create(m_context, rawId);
		if (player == null)
			return 0;
		long length = player.getDuration();
		player.release();
		return length;
	}

	public void playApplause()
	{
		play(R.raw.applause);
	}

	public void playBeep()
	{
		play(R.raw.beep);
	}

	public void playClickExit()
	{
		play(R.raw.click_exit);
	}

	public void playClickQuestionIcon()
	{
		play(R.raw.click_question_icon);
	}

	public void playCongrats()
	{
		play(R.raw.congrats);
	}

	public void playFirstQuestionStart()
	{
		play(R.raw.first_question_start);
	}

	public void playIncorrectAnswer()
	{
		play(R.raw.incorrect_answer);
	}

	public void playSimpleClickSound()
	{
		play(R.raw.simple_click);
	}
}
