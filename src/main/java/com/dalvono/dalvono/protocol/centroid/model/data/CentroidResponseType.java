/*
 * Names the response kinds listed as ResponseID bytes, without their byte values.
 */
package com.dalvono.dalvono.protocol.centroid.model.data;

public  enum CentroidResponseType {
    ACK,
    NAK,
    TEMP,
    VERSION,
    TREND_INFO,
    TREND_SESSION_INFO,
    TREND_PAGE_DATA,
    TREND_PAGE_TIME_BASED_DATA
}
