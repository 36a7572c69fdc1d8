/*
 * Turns a display divisor into a count of decimal places, using the constants at the end.
 */
package com.dalvono.common.constants;

public class Precision {


    /**
     * Returns the number of decimal places for the given display divisor.
     */
    public static int getPrecisionFromDisplayDivisor(int displayDivisor) {
        // Only exact divisors 10, 100 and 1000 give one, two or three places; any other value,
        // such as 50, 1 or 0, gives zero.
        switch(displayDivisor) {
            case 10:
                return PRECISION_ONE;
            case 100:
                return PRECISION_TWO;
            case 1000:
                return PRECISION_THREE;
            default:
                return PRECISION_ZERO;
        }
    }


    public static final int PRECISION_ZERO = 0;
    public static final int PRECISION_ONE = 1;
    public static final int PRECISION_TWO = 2;
    public static final int PRECISION_THREE = 3;
}
