/*
 * Decodes a 16-bit temperature exception field into flags: each constant is one bit and fromValue
 * collects all set ones, so 0x0405 yields LOW_TEMP_CONFIDENCE, INVALID_TEMPERATURE and PROBE_OFF.
 */
package com.dalvono.dalvono.protocol.centroid.model;

import java.util.EnumSet;

public enum TemperatureException {
    LOW_TEMP_CONFIDENCE((short) 0x1),
    INVALID_TEMPERATURE((short) 0x4),
    STARTUP_STATE((short) 0x10),
    OUT_OF_RANGE((short) 0x80),
    SPOT_CHECK((short) 0x100),
    PROBE_OFF((short) 0x400),
    LOW_BATTERY((short) 0x800),
    BOARD_EXPIRED((short) 0x1000);

    private final short rawData;

    TemperatureException(short rawData) {
        this.rawData = rawData;
    }

    public static EnumSet<TemperatureException> fromValue(short value) {
        EnumSet<TemperatureException> enumSet = EnumSet.noneOf(TemperatureException.class);
        for (TemperatureException exception : TemperatureException.values()) {
            short rawData = exception.rawData;
            // Bits with no constant, such as 0x2, are ignored; 0 yields an empty set.
            if ((rawData & value) == rawData) {
                enumSet.add(exception);
            }
        }
        return enumSet;
    }
}
