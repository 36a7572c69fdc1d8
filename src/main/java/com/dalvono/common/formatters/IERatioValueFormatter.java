package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

/** Formats an IE Ratio */
public class IERatioValueFormatter implements IValueFormatter
{
	@Override
	public String formatValue(final Dimension dimension, final float value) {
		return toFraction(value).toString();
	}

	/**
	 * Searches denominators below 100 for the closest (numerator, denominator)
	 * that yields value based on the minimum absolute difference.
	 *
	 * @param value The floating point value to describe as a fraction
	 * @return [numerator, denominator]
	 */
	private static Fraction toFraction(float value) {
		// initialize the search for the closest match with the smallest denominator
		int numerator   = Math.round(value);
		// Starts from the nearest whole number over 1, e.g. 2.4 begins as 2/1 with difference 0.4
		// before 12/5 beats it.
		int denominator = 1;
		double minimumDifference = Math.abs(value - numerator);
		// Denominators 2 to 99 are tried; a later one only wins on a strictly smaller difference,
		// so the smallest denominator is kept on ties.
		for (int maxDenominator = 2; maxDenominator < 100; ++maxDenominator) {
			// compute a first potential numerator
			int potentialNumerator = (int)(maxDenominator * value);
			// compute the differences between the potential fraction and value for 2 candidates: numerator and numerator + 1
			for (int denominatorMatchCount = 0; denominatorMatchCount < 2; ++denominatorMatchCount) {
				double difference = Math.abs(value - ((double)potentialNumerator / maxDenominator));
				if (difference < minimumDifference) {
					// better fraction
					minimumDifference = difference;
					numerator   = potentialNumerator;
					denominator = maxDenominator;
				}

				potentialNumerator++;
			}
		}
		return new Fraction(numerator, denominator);
	}
}
