/*
 * Wraps one default-locale NumberFormat with grouping off and formats values to at most the given
 * number of fraction digits. Subclasses reuse that same instance through getNumberFormat and reset
 * its digits as needed.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

import java.text.NumberFormat;

public class ParameterValueFormatter implements IValueFormatter {
    private int mPrecision;
    private NumberFormat mNumberFormat;

    ParameterValueFormatter(int precision) {
        this(precision,false);
    }

    ParameterValueFormatter(int precision, boolean optionalFractionDigits) {
        mPrecision = precision;
        mNumberFormat = NumberFormat.getNumberInstance();
        mNumberFormat.setGroupingUsed(false);
        // With optional fraction digits and precision 2, 3.5 prints as 3.5 and 3 as 3, rather than
        // 3.50 and 3.00.
        mNumberFormat.setMinimumFractionDigits((optionalFractionDigits) ? 0 : precision);
        mNumberFormat.setMaximumFractionDigits(precision);
    }

    protected int getPrecision() {
        return mPrecision;
    }

    protected NumberFormat getNumberFormat() {
        return mNumberFormat;
    }

    @Override
    public String formatValue(Dimension dimension, float value) {
        return mNumberFormat.format(value);
    }
}
