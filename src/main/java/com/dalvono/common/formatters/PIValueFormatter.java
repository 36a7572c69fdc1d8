/*
 * Formats a value with fewer fraction digits as it grows: two below 1, one from 1 up to below 10,
 * and none from 10 upward, whatever the dimension.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

import java.text.NumberFormat;

public class PIValueFormatter extends ParameterValueFormatter
{
	PIValueFormatter(int precision) {
		super(precision);
	}

	@Override
    public String formatValue(final Dimension dimension, final float value) {
        final NumberFormat numberFormat = getNumberFormat();
        // Negative values fall into this first branch, so -5 prints with two digits, as -5.00.
        if (value < 1.0f) {
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
        } else if (value < 10.0f) {
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setMaximumFractionDigits(1);
        } else {
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);
        }
		return numberFormat.format(value);
    }
}
