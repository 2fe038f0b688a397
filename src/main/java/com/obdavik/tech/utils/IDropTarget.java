package com.obdavik.tech.utils;

/**
 * A view a dragged picture can be dropped on. x and y are in the drag layer's coordinates,
 * xOffset and yOffset give the finger's place inside the dragged picture.
 */
public interface IDropTarget {

	void onDrop(IDragSource source, int x, int y, int xOffset, int yOffset,
			CDragView dragView, Object dragInfo);

	void onDragEnter(IDragSource source, int x, int y, int xOffset, int yOffset,
			CDragView dragView, Object dragInfo);

	void onDragOver(IDragSource source, int x, int y, int xOffset, int yOffset,
			CDragView dragView, Object dragInfo);

	void onDragExit(IDragSource source, int x, int y, int xOffset, int yOffset,
			CDragView dragView, Object dragInfo);

	boolean acceptDrop(IDragSource source, int x, int y, int xOffset, int yOffset,
			CDragView dragView, Object dragInfo);
}
