package com.obdavik.tech.utils;

import android.content.Context;
import android.view.View;

/**
 * The picture that follows the finger during a drag. CDragController adds it to the drag layer
 * and moves it there.
 */
public class CDragView extends View {

	public CDragView(Context context) {
		super(context);
	}
}
