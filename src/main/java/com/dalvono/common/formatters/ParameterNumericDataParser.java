package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;
import com.dalvono.common.model.universal.ParameterID;

/**
 * Uses integer values transmitted for a particular parameter and parses them into appropriate text.
 */
public class ParameterNumericDataParser
{
	public static final String DASH_DASH = "--";

    /**
     * NaN marks "no value"; compare with Float.isNaN, since NaN never equals itself.
     */
    private static final float INVALID_VALUE = Float.NaN;

    private IValueFormatter mValueFormatter;

	private int   mValue;
	private int   mDivisor;

    private float mFormattedValue;
	private String mFormattedValueText;

	/**
	 * ctor
	 */
	public ParameterNumericDataParser(final ParameterID parameterID, final int precision) {
        // The formatter is chosen once here and never changes for the life of this parser.
        mValueFormatter = ParameterValueFormatterFactory.create(parameterID, precision);
        mFormattedValue = INVALID_VALUE;
		mFormattedValueText = DASH_DASH;
	}

    /**
     * ctor
     */
    public ParameterNumericDataParser(final ParameterID parameterID) {
        mValueFormatter = ParameterValueFormatterFactory.create(parameterID);
        mFormattedValue = INVALID_VALUE;
        mFormattedValueText = DASH_DASH;
    }

	/**
	 * Zeroing the divisor makes the next updateValue show "--" until a nonzero divisor arrives.
	 */
	public void reset() {
        mValue = 0;
        mDivisor = 0;
        mFormattedValue = INVALID_VALUE;
		mFormattedValueText = DASH_DASH;
	}

	/**
	 * @return The formatted value, or NaN if the divisor is not valid.
	 */
	public float getFormattedValue() {
	    return mFormattedValue;
    }

    /**
     * Retrieve the formatted text of this parameter.
     * @return Text representing the formatted value or DASH_DASH (i.e. '--') if the divisor is not valid.
     */
	public String getFormattedValueText() {
		return mFormattedValueText;
	}

    /**
     * Retrieve formatted value if its divisor is valid.
     * @return if valid, formatted value, otherwise null.
     */
    public Float getValidatedFormattedValue() {
	    // Returns null rather than NaN when the divisor is zero, so callers can test for absence.
	    return isDivisorValid(mDivisor) ? getFormattedValue() : null;
    }

	/**
	 * Parse value.
	 * @param value     New parameter value.
     * @param divisor   New parameter divisor.
	 * @return  true if new parsed value.
	 */
	public boolean parseValue(final int value, final int divisor) {
		boolean isNew = false;
        // A repeated identical pair returns false, letting callers skip reformatting.
        if ((mValue != value) || (mDivisor != divisor)) {
            mValue = value;
            mDivisor = divisor;
            isNew = true;
        }
        return isNew;
    }

    /**
     * Based on current dimension code and divisor, format the parameter value.
     * @param dimensionCode Dimension code for the parameter.
     */
    public void updateValue(final short dimensionCode) {
        // If divisor is not valid, set to "--".
        if (!isDivisorValid(mDivisor)) {
	        mFormattedValue = INVALID_VALUE;
	        mFormattedValueText = DASH_DASH;
        } else {
	        // Float division, e.g. value 123 with divisor 10 gives 12.3; a negative divisor flips
	        // the sign.
	        mFormattedValue = (float)mValue / mDivisor;
	        mFormattedValueText = getFormattedText(dimensionCode, mFormattedValue);
        }
    }

	/**
	 * Formats the given value according to the dimension code.
	 * @param dimensionCode 	Dimension code used to adhere to a particular format.
	 * @param value				Value to be formatted.
     * @return					A text that is ready to use for display.
	 */
	private String getFormattedText(final short dimensionCode, final float value) {
		// The dimension code is converted on each call; formatters treat a null dimension as "use
		// precision".
		return mValueFormatter.formatValue(Dimension.fromValue(dimensionCode), value);
	}

	/**
	 * A divisor is valid if it is not 0.
	 *
	 * @param divisor   A divisor value.
     * @return True if the divisor is valid, else false.
	 */
	private boolean isDivisorValid(final int divisor) {
		// Zero is the only invalid divisor; negative divisors are accepted.
		return (divisor != 0);
	}
}
