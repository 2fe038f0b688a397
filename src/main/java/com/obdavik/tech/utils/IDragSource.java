package com.obdavik.tech.utils;

import android.view.View;

/**
 * A view that can be picked up and dragged by a CDragController.
 */
public interface IDragSource {

	boolean allowDrag();

	// Called after the finger is lifted; target is the cell under it, or null.
	void onDropCompleted(View target, boolean success);

	void setDragController(CDragController dragController);

	// The id of the cell this source belongs on.
	int getDropId();

	int getThumbIdResource();
}
