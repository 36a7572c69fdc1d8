package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

/** Turns a parameter value of the given dimension into display text */
public interface IValueFormatter
{
	String formatValue(Dimension dimension, float value);
}
