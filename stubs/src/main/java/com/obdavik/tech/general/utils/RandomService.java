// Small working replacement for the maker's general-utilities library.
package com.obdavik.tech.general.utils;

import java.util.Random;

public class RandomService
{
	private static final Random s_random = new Random();

	public RandomService()
	{
	}

	// min and max both included
	public static int rand(int min, int max)
	{
		return min + s_random.nextInt(max - min + 1);
	}

	public static void shuffle(Integer[] items)
	{
		for (int i = items.length - 1; i > 0; i--)
		{
			int j = s_random.nextInt(i + 1);
			Integer t = items[i];
			items[i] = items[j];
			items[j] = t;
		}
	}
}
