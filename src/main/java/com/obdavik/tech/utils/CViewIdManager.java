package com.obdavik.tech.utils;

/**
 * Counts the ids given to views built in code; reset() starts again from the first one.
 */
public class CViewIdManager {

	private static final int FIRST_ID = 1000;
	private int m_nextId = FIRST_ID;

	public void reset() {
		m_nextId = FIRST_ID;
	}
}
