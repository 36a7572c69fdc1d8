package com.dalvono.common.model;

/** Trending orientation constants. */
public enum TrendOrientation {
	INCREASING_SCALE,
	DECREASING_SCALE;

	/** Cached array of values. */
	private static TrendOrientation[] sValues = TrendOrientation.values();

	/**
	 * Gets the enum instance corresponding to the specified constant value.
	 * @param value The constant value of this enum.
	 * @return The enum instance corresponding to the specified constant value.
	 */
	public static TrendOrientation fromValue(final int value)
	{
		// value is used as the ordinal, so 0 gives INCREASING_SCALE and 1 DECREASING_SCALE; any
		// other value throws ArrayIndexOutOfBoundsException.
		return sValues[value];
	}
}
