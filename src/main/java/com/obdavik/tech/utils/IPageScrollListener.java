package com.obdavik.tech.utils;

/**
 * Told by CHorizontalPageScrollView which page it scrolls to.
 */
public interface IPageScrollListener {

	void startScrollToPage(int page);
}
