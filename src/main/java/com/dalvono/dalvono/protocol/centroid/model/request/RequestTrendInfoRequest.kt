/*
 * Request carrying the REQUEST_TREND_INFO type and no fields of its own.
 */
package com.dalvono.dalvono.protocol.centroid.model.request

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType

class RequestTrendInfoRequest : CentroidProtocolRequest(CentroidRequestType.REQUEST_TREND_INFO)
