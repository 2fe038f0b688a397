// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

public interface FullPageAdListener
{
	void onClose();

	void onOpen();
}
