package com.obdavik.tech.shadow.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, which has no audio decoder: tells its MediaPlayer the real
 * length of every raw clip (read from the WAV header), and lists what a player can tap.
 */
public final class GameHost
{
	public static void playRawClips() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		for (Field field : R.raw.class.getFields())
		{
			int id = field.getInt(null);
			byte[] wav;
			try (InputStream in = context.getResources().openRawResource(id))
			{
				wav = in.readAllBytes();
			}
			int byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo((int) ((wav.length - 44) * 1000L / byteRate), 0));
		}
	}

	/** Views with a click listener and cells of clickable grids, depth first. */
	public static List<View> tappables(View view)
	{
		List<View> found = new ArrayList<>();
		if (view.hasOnClickListeners())
			found.add(view);
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				if (group instanceof AdapterView && ((AdapterView<?>) group).getOnItemClickListener() != null)
					found.add(group.getChildAt(i));
				found.addAll(tappables(group.getChildAt(i)));
			}
		}
		return found;
	}

	/** The resource name of a view's image, or of its background when it has no image. */
	public static String imageName(View view)
	{
		Drawable drawable = view instanceof ImageView && ((ImageView) view).getDrawable() != null
				? ((ImageView) view).getDrawable() : view.getBackground();
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id <= 0 ? "-" : view.getResources().getResourceEntryName(id);
	}
}
