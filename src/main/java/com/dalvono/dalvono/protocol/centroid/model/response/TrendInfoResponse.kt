/*
 * Holds the five single-byte fields of a trend info reply, tagged with the TREND_INFO response
 * type through its base class.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType

class TrendInfoResponse(
    val formatRevision: Byte,
    val startSessionIndex: Byte,
    val totalSessionCount: Byte,
    val sizeOfTrendPage: Byte,
    val maxPagesPerRequest: Byte
): CentroidResponse(CentroidResponseType.TREND_INFO) {
}
