/*
 * Formats a value with fraction digits picked by its unit: one for kilopascal or percent, none for
 * mmHg, and the configured precision when the dimension is null or any other unit.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

import java.text.NumberFormat;

public class ETCO2FICO2ValueFormatter extends ParameterValueFormatter
{
	ETCO2FICO2ValueFormatter(int precision) {
		super(precision);
	}

	@Override
	public String formatValue(final Dimension dimension, final float value) {
		final NumberFormat numberFormat = getNumberFormat();
		// Both minimum and maximum digits are set on every call because the NumberFormat is shared
		// with the superclass and keeps what the last call left; 12.34 kPa prints as 12.3.
		if (dimension == null) {
			numberFormat.setMinimumFractionDigits(getPrecision());
			numberFormat.setMaximumFractionDigits(getPrecision());
		} else {
			switch (dimension) {
			case MDC_DIM_KILO_PASCAL: numberFormat.setMinimumFractionDigits(1); numberFormat.setMaximumFractionDigits(1); break;
			case MDC_DIM_PERCENT:     numberFormat.setMinimumFractionDigits(1); numberFormat.setMaximumFractionDigits(1); break;
			case MDC_DIM_MMHG:        numberFormat.setMinimumFractionDigits(0); numberFormat.setMaximumFractionDigits(0); break;
			default:                  numberFormat.setMinimumFractionDigits(getPrecision()); numberFormat.setMaximumFractionDigits(getPrecision()); break;
			}
		}
		return numberFormat.format(value);
	}
}
