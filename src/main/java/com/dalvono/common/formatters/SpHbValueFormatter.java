/*
 * Formats a value with fraction digits picked by its concentration unit: none for grams per liter,
 * one for grams per deciliter or millimoles per liter, and the configured precision when the
 * dimension is null or any other.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

import java.text.NumberFormat;

public class SpHbValueFormatter extends ParameterValueFormatter
{
	SpHbValueFormatter(int precision) {
		super(precision);
	}

	@Override
	public String formatValue(final Dimension dimension, final float value)
	{
		final NumberFormat numberFormat = getNumberFormat();
		// A null dimension would make the switch throw NullPointerException, so it takes the
		// precision path here.
		if (dimension == null) {
			numberFormat.setMinimumFractionDigits(getPrecision());
			numberFormat.setMaximumFractionDigits(getPrecision());
		} else {
			switch (dimension) {
			// For example, 145.6 g/L prints as 146, while 14.56 g/dL prints as 14.6.
			case MDC_DIM_GRAMS_PER_LITER:       numberFormat.setMinimumFractionDigits(0); numberFormat.setMaximumFractionDigits(0); break;
			case MDC_DIM_GRAMS_PER_DECILITER:   numberFormat.setMinimumFractionDigits(1); numberFormat.setMaximumFractionDigits(1); break;
			case MDC_DIM_MILLI_MOLE_PER_LITER:  numberFormat.setMinimumFractionDigits(1); numberFormat.setMaximumFractionDigits(1); break;
			default:                            numberFormat.setMinimumFractionDigits(getPrecision()); numberFormat.setMaximumFractionDigits(getPrecision()); break;
			}
		}
		return numberFormat.format(value);
	}
}
