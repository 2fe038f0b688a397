// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ImageService
{
	private static Drawable drawable(Context context, int resId)
	{
		return context.getResources().getDrawable(resId, context.getTheme());
	}

	public static ImageView addImageWithWidthToLayout(int resId, int width, RelativeLayout parent, int leftMargin, int topMargin, int rightMargin, int bottomMargin, int rule, View.OnClickListener listener)
	{
		ImageView image = new ImageView(parent.getContext());
		image.setBackgroundResource(resId);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, getScalledHeight(parent.getContext(), resId, width));
		params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		if (rule != -1)
			params.addRule(rule);
		image.setLayoutParams(params);
		if (listener != null)
			image.setOnClickListener(listener);
		parent.addView(image);
		return image;
	}

	public static ImageView addImageToLayout(int resId, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, LinearLayout parent)
	{
		ImageView image = new ImageView(parent.getContext());
		image.setBackgroundResource(resId);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		image.setLayoutParams(params);
		parent.addView(image);
		return image;
	}

	public static int getScalledHeight(Context context, int resId, int width)
	{
		Drawable d = drawable(context, resId);
		return width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
	}

	public static int getScalledWidth(Context context, int resId, int height)
	{
		Drawable d = drawable(context, resId);
		return height * d.getIntrinsicWidth() / d.getIntrinsicHeight();
	}

	public static int getImageThumbId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	// the image's width when its background is drawn at backgroundWidth
	public static int getImageWidthOnBackground(Context context, int imageRes, int backgroundRes, int backgroundWidth)
	{
		return backgroundWidth * drawable(context, imageRes).getIntrinsicWidth() / drawable(context, backgroundRes).getIntrinsicWidth();
	}

	public static void setBackground(View view, int resId)
	{
		view.setBackgroundResource(resId);
	}

	public static void setImage(ImageView view, int resId)
	{
		view.setImageResource(resId);
	}
}
