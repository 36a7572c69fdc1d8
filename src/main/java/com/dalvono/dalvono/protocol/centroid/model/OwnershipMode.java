/*
 * Maps the two ownership modes to their bytes; fromValue reverses the mapping and returns null for
 * any other byte, such as 0 or 0x3.
 */
package com.dalvono.dalvono.protocol.centroid.model;

public enum OwnershipMode {
    OWNED_BY_HOST((byte) 0x1),
    CLEAR_OWNERSHIP((byte) 0x2);

    private final byte rawData;

    OwnershipMode(byte rawData) {
        this.rawData = rawData;
    }

    public byte getValue() {
        return rawData;
    }

    public static OwnershipMode fromValue(byte rawData) {
        for (OwnershipMode mode : OwnershipMode.values()) {
            if (mode.rawData == rawData) {
                return mode;
            }
        }
        return null;
    }
}
