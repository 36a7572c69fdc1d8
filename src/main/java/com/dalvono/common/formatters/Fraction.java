package com.dalvono.common.formatters;

/** A numerator and denominator, shown as a ratio such as 1:2 */
class Fraction
{
	private final int mNumerator;
	private final int mDenominator;

	Fraction(int numerator, int denominator) {
		mNumerator = numerator;
		mDenominator = denominator;
	}

	@Override
	public String toString() {
		// Example: 1 and 2 give "1:2"; nothing is reduced, so 2:4 stays "2:4".
		return mNumerator + ":" + mDenominator;
	}
}
