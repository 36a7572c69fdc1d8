package com.dalvono.common.utility;

import java.util.List;

public class IOUtil {
    
    //########################### Public Constants #################################

    /**
     * Size (in bytes) of a float
     */
    public static final int FLOAT_SIZE_BYTES = 4;
    /**
     * Size (in bytes) of a short
     */
    public static final int SHORT_SIZE_BYTES = 2;

    
    //########################### Public Methods #################################

    /**
     * Convenience method to convert a byte array into a hex string.
     */
    public static String byteArrayToHex(byte[] bytes) {
        // Two hex characters per byte, so the capacity is exactly 2 * length; a null array throws.
        StringBuilder result = new StringBuilder(2 * bytes.length);
        for (int b : bytes) {
            // Masking gives the unsigned value, so a byte of -1 becomes "ff" instead of a
            // sign-extended value.
            result.append(String.format("%02x", b & 0xff));
        }
        return result.toString();
    }

    /**
     * Returns true if the index is a valid index into bytes, false otherwise.
     */
    public static boolean isWithinBounds(byte[] bytes, int index) {
        // A null array or a negative index gives false instead of throwing.
        return (bytes != null && index >= 0 && index < bytes.length);
    }

    public static boolean isWithinBounds(List list, int index) {
        return (list != null && index >= 0 && index < list.size());
    }

    /**
     * Scale a value within a range to the same relative value within another range
     */
    public static float scaleValue(float value, float inMin, float inMax, float outMin, float outMax) {
        // Linear map, for example 5 in [0,10] to [100,200] gives 150; values outside the input
        // range are extrapolated, and inMin == inMax divides by zero.
        return outMin + (outMax - outMin) * (value - inMin) / (inMax - inMin);
    }

}
