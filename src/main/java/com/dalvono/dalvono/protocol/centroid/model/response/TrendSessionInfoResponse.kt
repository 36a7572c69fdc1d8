/*
 * Carries one trend session's duration, end timestamp, first page index and page count, typed as
 * TREND_SESSION_INFO.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType

class TrendSessionInfoResponse(
    val sessionDuration: Int,
    val endTimeStamp: Int,
    val startPageIndex: Short,
    val totalPageCount: Short
): CentroidResponse(CentroidResponseType.TREND_SESSION_INFO) {
}
