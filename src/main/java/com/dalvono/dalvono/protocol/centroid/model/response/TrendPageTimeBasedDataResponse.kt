/*
 * Wraps one parsed TrendPage as a reply tagged TREND_PAGE_TIME_BASED_DATA, with the same page
 * shape as TrendPageDataResponse.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType

class TrendPageTimeBasedDataResponse(
    val trendPage: TrendPage
) : CentroidResponse(CentroidResponseType.TREND_PAGE_TIME_BASED_DATA) {
}
