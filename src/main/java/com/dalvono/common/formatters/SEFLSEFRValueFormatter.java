/*
 * Formats whole values with no fraction digits and all others with exactly one, whatever the
 * dimension or precision.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

import java.text.NumberFormat;

public class SEFLSEFRValueFormatter extends ParameterValueFormatter
{
	SEFLSEFRValueFormatter(int precision) {
		super(precision);
	}

	@Override
	public String formatValue(Dimension dimension, float value) {
		final NumberFormat numberFormat = getNumberFormat();
		// value % 1f is zero only for whole floats, so 8.0 prints as 8 and 8.04 as 8.0.
		if ((value % 1f) == 0) {
			numberFormat.setMinimumFractionDigits(0);
			numberFormat.setMaximumFractionDigits(0);
		} else {
			numberFormat.setMinimumFractionDigits(1);
			numberFormat.setMaximumFractionDigits(1);
		}
		return numberFormat.format(value);
	}
}
