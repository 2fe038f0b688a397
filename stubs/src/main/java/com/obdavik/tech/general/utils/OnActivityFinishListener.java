// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

public interface OnActivityFinishListener
{
	void finishActivity();
}
