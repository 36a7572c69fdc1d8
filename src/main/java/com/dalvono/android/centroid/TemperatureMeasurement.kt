package com.dalvono.android.centroid

import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse

/** One reading; [timeStamp] is epoch milliseconds. */
data class TemperatureMeasurement(
    val timeStamp: Long,
    val temperatureMeasurementResponse: TemperatureMeasurementResponse
)

/** The readings of one trend request, oldest first; times are epoch milliseconds. */
data class TemperatureTrendData(
    val startTime: Long,
    val endTime: Long,
    val dataPoints: List<TemperatureMeasurement>
)
