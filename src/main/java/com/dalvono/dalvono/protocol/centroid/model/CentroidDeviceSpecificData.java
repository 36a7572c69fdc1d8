/*
 * Holds a device's status flags byte and motion bytes, and decodes the flags once in the
 * constructor into three enums. Bit 0 is battery, bit 1 ownership and bit 2 expiration, each 0 for
 * the first state, so flags 0x05 give LOW, FREE and EXPIRED. Other bits stay in the raw byte but
 * are not decoded.
 */
package com.dalvono.dalvono.protocol.centroid.model;

public class CentroidDeviceSpecificData {

    public byte getRawDataStatusFlags() {
        return rawDataStatusFlags;
    }

    public byte[] getRawDataInertialInstantMotionData() {
        return rawDataInertialInstantMotionData;
    }

    public BatteryStatus getBatteryStatus() {
        return batteryStatus;
    }

    public OwnershipStatus getOwnershipStatus() {
        return ownershipStatus;
    }

    public ExpirationStatus getExpirationStatus() { return expirationStatus; }

    private byte rawDataStatusFlags;

    /**
     * Stored and returned as the same array reference, so the caller's later changes to that array
     * show through.
     */
    private byte[] rawDataInertialInstantMotionData;

    private BatteryStatus batteryStatus;

    private OwnershipStatus ownershipStatus;

    private ExpirationStatus expirationStatus;


    public CentroidDeviceSpecificData(byte rawDataStatusFlags, byte[] rawDataInertialInstantMotionData) {
        this.rawDataStatusFlags = rawDataStatusFlags;
        this.rawDataInertialInstantMotionData = rawDataInertialInstantMotionData;

        parseRawDataStatusFlags(rawDataStatusFlags);
    }

    private void parseRawDataStatusFlags(byte rawDataStatusFlags) {
        this.batteryStatus = BatteryStatus.of(rawDataStatusFlags);
        this.ownershipStatus = OwnershipStatus.of(rawDataStatusFlags);
        this.expirationStatus = ExpirationStatus.of(rawDataStatusFlags);
    }

    public enum BatteryStatus {
        GOOD, LOW;

        public static BatteryStatus of(byte data) {
            // Shifting a negative byte sign-extends it, but & 1 keeps only the tested bit, so 0x81
            // still reads bit 0 as 1.
            int rawData = (data >> 0) & 1;
            if (rawData == 0) {
                return GOOD;
            }
            return LOW;
        }
    }

    public enum OwnershipStatus {
        FREE, OWNED;

        public static OwnershipStatus of(byte data) {
            int rawData = (data >> 1) & 1;
            if (rawData == 0) {
                return FREE;
            }
            return OWNED;
        }
    }

    public enum ExpirationStatus {
        USABLE,
        EXPIRED;

        public static ExpirationStatus of(byte data) {
            int rawData = (data >> 2) & 1;
            if (rawData == 0) {
                return USABLE;
            }
            return EXPIRED;
        }
    }

}
