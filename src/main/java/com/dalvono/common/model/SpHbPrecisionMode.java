package com.dalvono.common.model;

/** Modes for the precision of SpHb value */
public enum  SpHbPrecisionMode {
	/**
	 * Constants run from finest rounding step (0.1) to coarsest (whole number), and ordinals
	 * follow that order.
	 */
	NEAREST_ZERO_POINT_ONE,
	NEAREST_ZERO_POINT_FIVE,
	WHOLE_NUMBER
};
