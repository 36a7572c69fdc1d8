/*
 * Decodes a bit mask of available measurements: each constant owns one bit, and fromValue returns
 * every constant whose bit is set, so 0x6 gives HEART_RATE and RESPIRATION_RATE.
 */
package com.dalvono.dalvono.protocol.centroid.model;

import java.util.EnumSet;

public enum AvailParam {
    POSTURE(0X1),
    HEART_RATE(0X2),
    RESPIRATION_RATE(0X4),
    BODY_TEMPERATURE(0X8);

    private final int rawData;

    AvailParam(int rawData) {
        this.rawData = rawData;
    }

    public static EnumSet<AvailParam> fromValue(int value) {
        EnumSet<AvailParam> enumSet = EnumSet.noneOf(AvailParam.class);
        for (AvailParam availParam : AvailParam.values()) {
            // Bits above 0x8 are ignored, and 0 yields an empty set.
            if ((availParam.rawData & value) == availParam.rawData) {
                enumSet.add(availParam);
            }
        }
        return enumSet;
    }

}
