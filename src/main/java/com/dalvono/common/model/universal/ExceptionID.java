package com.dalvono.common.model.universal;

/**
 * The system exceptions a device reports. The temperature sensor names its own exceptions
 * (TemperatureException); none is listed here.
 */
public enum ExceptionID {
}
