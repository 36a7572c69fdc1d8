/*
 * Names the eleven request kinds, one per CommandID code but without the byte; the declaration
 * order differs from code order, so ordinal() is not a command code.
 */
package com.dalvono.dalvono.protocol.centroid.model.data;

public  enum CentroidRequestType {
    REQUEST_FIRMWARE_VERSION,
    SET_OWNERSHIP_STATUS,
    CONFIGURE_PERIODIC_TEMPERATURE_MEASUREMENTS,
    INITIATE_SINGLE_TEMPERATURE,
    CONFIGURE_DEBUG_MODE,
    REQUEST_TREND_INFO,
    REQUEST_TREND_SESSION_INFO,
    REQUEST_TREND_PAGE,
    SET_TREND_TIME_STAMP,
    ERASE_TREND,
    REQUEST_TREND_TIME_BASED_PAGE,
}
