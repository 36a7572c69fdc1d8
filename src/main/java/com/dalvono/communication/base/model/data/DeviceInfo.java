/*
 * Wraps a single device type code. The constants give the codes 0 to 4, but the constructor
 * accepts any int without checking it against them.
 */
package com.dalvono.communication.base.model.data;

public class DeviceInfo {
    public static final int DEVICE_INFO_TALON = 0;
    public static final int DEVICE_INFO_MS = 1;
    public static final int DEVICE_INFO_AIR = 2;
    public static final int DEVICE_INFO_HUB = 3;
    public static final int DEVICE_INFO_HUB_CLOUD = 4;

    private final int deviceInfoType;

    public DeviceInfo(int deviceInfoType) {
        this.deviceInfoType = deviceInfoType;
    }

    public int getDeviceInfoType() {
        return deviceInfoType;
    }
}
