package com.dalvono.common.model;

/** Scale mode for auto scaling. */
public enum WaveformScaleMode {
	/**
	 * FIXED has ordinal 0; both AUTOSCALE variants share one trailing comment, so only their names
	 * tell them apart.
	 */
	FIXED,                      // Fixed scale for any wave
	AUTOSCALE,                  // Continuous automatic scaling algorithm
	AUTOSCALE_OUTSIDE_RANGE     // Continuous automatic scaling algorithm
}
