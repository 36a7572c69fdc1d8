/*
 * Two listener contracts for the Centroid protocol. The first receives each parsed sensor reply as
 * a typed object. The second is told when the protocol object has been created.
 */
package com.dalvono.android.centroid

import com.dalvono.dalvono.protocol.centroid.model.response.VersionResponse

/** What the parser reports to the app. */
interface CentroidProtocolCallback {
    fun onVersionResponse(versionResponse: VersionResponse)
    fun onTrendTimeStampSet()
    fun onOwnershipSet()
    fun onParameterDataResponse(temperatureMeasurement: TemperatureMeasurement)
    fun onTrendResponse(trendData: TemperatureTrendData)
}

interface CentroidProtocolStateListener {
    fun onProtocolCreated()
}
