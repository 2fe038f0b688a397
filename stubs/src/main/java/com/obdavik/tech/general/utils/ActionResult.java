// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

public interface ActionResult
{
	void onSuccess(Object... args);

	void onFail(Object... args);
}
