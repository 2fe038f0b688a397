package com.obdavik.tech.shadow.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.obdavik.tech.utils.CApplicationController;
import com.obdavik.tech.utils.CDragableImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: a new process for each run, the real length of every raw
 * clip for Robolectric's MediaPlayer (it has no decoder), a finger, and a look at the screen.
 */
public final class GameHost
{
	private static final List<ShadowMediaPlayer> s_players = new ArrayList<>();

	public static void newProcess() throws Exception
	{
		set(CApplicationController.class, "m_instance", null);
		set(com.obdavik.tech.general.utils.ApplicationUtils.class, "s_instance", null);
		set(com.obdavik.tech.general.utils.ApplicationUtils.class, "s_musicOn", true);
		set(com.obdavik.tech.general.utils.LanguageService.class, "s_instance", null);
		set(com.obdavik.tech.monetization.AdsMediator.class, "s_instance", null);
		set(com.obdavik.tech.billing.BillingDataSource.class, "s_instance", null);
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
		s_players.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> s_players.add(shadow));
	}

	private static void set(Class<?> type, String name, Object value) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** The raw clips playing now. */
	public static List<Integer> playing()
	{
		List<Integer> ids = new ArrayList<>();
		for (ShadowMediaPlayer player : s_players)
			if (player.getState() == ShadowMediaPlayer.State.STARTED)
				ids.add(player.getSourceResId());
		return ids;
	}

	public static void idle(long ms)
	{
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Draws a frame of the screen, which Robolectric doesn't do by itself; scroll animations move on in frames. */
	public static void frame(View root)
	{
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	public static CApplicationController controller()
	{
		return CApplicationController.instance(Robolectric.buildActivity(Activity.class).get());
	}

	/** Taps a section's icon on the main menu and starts the activity it asks for. */
	public static ActivityController<CShadowLesson> openSection(CApplicationController.SectionType section)
	{
		Activity menu = Robolectric.buildActivity(CFindMyShadow.class).setup().get();
		int icon = menu.getResources().getIdentifier("section_" + section.name().toLowerCase(), "drawable", menu.getPackageName());
		withImage(menu.getWindow().getDecorView(), icon).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		ActivityController<CShadowLesson> lesson = Robolectric.buildActivity(CShadowLesson.class, intent).setup();
		idle(1000);
		return lesson;
	}

	/** Taps a question's icon on the levels page and waits for the question screen. */
	public static void openQuestion(Activity lesson, int level, int question)
	{
		lesson.findViewById(level * 100 + question).performClick();
		idle(300);
	}

	/** The picture to match, on its card. */
	public static CDragableImageView picture(View root)
	{
		for (CDragableImageView view : views(root, CDragableImageView.class))
			if (!(view.getParent() instanceof GridView))
				return view;
		return null;
	}

	public static GridView shadows(View root)
	{
		for (GridView grid : views(root, GridView.class))
			if (grid.getAdapter() instanceof CShadowQuestion)
				return grid;
		return null;
	}

	/** The cell of the picture's own shadow. */
	public static View rightShadow(View root)
	{
		GridView grid = shadows(root);
		for (int i = 0; i < grid.getChildCount(); i++)
			if (grid.getChildAt(i).getId() == picture(root).getDropId())
				return grid.getChildAt(i);
		return null;
	}

	public static View wrongShadow(View root)
	{
		GridView grid = shadows(root);
		for (int i = 0; i < grid.getChildCount(); i++)
			if (grid.getChildAt(i).getId() != picture(root).getDropId())
				return grid.getChildAt(i);
		return null;
	}

	/** A finger that goes down on one view, moves onto another and lifts there. */
	public static void drag(View root, View from, View to)
	{
		int[] a = centre(root, from);
		int[] b = centre(root, to);
		long down = SystemClock.uptimeMillis();
		touch(root, down, MotionEvent.ACTION_DOWN, a);
		for (int step = 1; step <= 4; step++)
			touch(root, down, MotionEvent.ACTION_MOVE, new int[] {a[0] + (b[0] - a[0]) * step / 4, a[1] + (b[1] - a[1]) * step / 4});
		touch(root, down, MotionEvent.ACTION_UP, b);
	}

	/** A finger that goes down on a view and lifts. */
	public static void tap(View root, View view)
	{
		tap(root, view, 0);
	}

	/** A finger that goes down dx pixels right of a view's centre and lifts. */
	public static void tap(View root, View view, int dx)
	{
		int[] a = centre(root, view);
		a[0] += dx;
		long down = SystemClock.uptimeMillis();
		touch(root, down, MotionEvent.ACTION_DOWN, a);
		touch(root, down, MotionEvent.ACTION_UP, a);
		idle(100);
	}

	private static int[] centre(View root, View view)
	{
		int[] r = new int[2];
		int[] v = new int[2];
		root.getLocationOnScreen(r);
		view.getLocationOnScreen(v);
		return new int[] {v[0] - r[0] + view.getWidth() / 2, v[1] - r[1] + view.getHeight() / 2};
	}

	private static void touch(View root, long down, int action, int[] at)
	{
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
		root.dispatchTouchEvent(event);
		event.recycle();
		idle(50);
	}

	public static <T extends View> List<T> views(View view, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		if (type.isInstance(view))
			found.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(views(((ViewGroup) view).getChildAt(i), type));
		return found;
	}

	/** The first view showing the drawable, as its image or its background. */
	public static View withImage(View root, int drawableId)
	{
		for (View view : views(root, View.class))
			if (imageId(view) == drawableId)
				return view;
		return null;
	}

	public static int imageId(View view)
	{
		Drawable drawable = view instanceof ImageView && ((ImageView) view).getDrawable() != null
				? ((ImageView) view).getDrawable() : view.getBackground();
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	public static int backgroundId(View view)
	{
		return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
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
}
