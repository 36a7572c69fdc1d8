/*
 * Wraps one parsed TrendPage as a reply of the TREND_PAGE_DATA response type.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType

class TrendPageDataResponse(
    val trendPage: TrendPage
) : CentroidResponse(CentroidResponseType.TREND_PAGE_DATA) {
}
