/*
 * Converts between a set of temperature exceptions and a 16-bit flag word, using the bit that
 * SUPPORTED_PARAMETER_EXCEPTION_MASK_MAP assigns to each exception. Encoding ORs the bits
 * together, and decoding tests each mapped bit against the word.
 */
package com.dalvono.android.centroid.util

import com.dalvono.dalvono.protocol.centroid.model.TemperatureException

import java.util.EnumSet

object ExceptionMaskUtil {
    /**
     * Null or empty input yields 0, and exceptions with no mapped bit are skipped; for example,
     * LOW_TEMP_CONFIDENCE plus PROBE_OFF gives 0x01 or 0x0400 = 0x0401.
     */
    fun convertExceptionToMask(parameterExceptions: Set<TemperatureException>?): Short {
        var mask: Short = 0
        if (parameterExceptions != null) {
            for (exception in parameterExceptions) {
                val exceptionMask = SUPPORTED_PARAMETER_EXCEPTION_MASK_MAP[exception]
                if (exceptionMask != null) {
                    mask = (mask.toInt() or exceptionMask.toInt()).toShort()
                }
            }
        }
        return mask
    }

    /**
     * Bits with no mapped exception are ignored, so 0x0403 decodes to LOW_TEMP_CONFIDENCE and
     * PROBE_OFF only, returned as an EnumSet in enum order.
     */
    fun convertMaskToExceptionSet(mask: Short): Set<TemperatureException> {
        val parameterExceptions: MutableSet<TemperatureException> =
            EnumSet.noneOf(TemperatureException::class.java)
        for ((key, value) in SUPPORTED_PARAMETER_EXCEPTION_MASK_MAP) {
            // An exception is present only when all of its mask bits are set
            if ((mask.toInt() and value.toInt()).toShort() == value) {
                parameterExceptions.add(key)
            }
        }
        return parameterExceptions
    }
}
