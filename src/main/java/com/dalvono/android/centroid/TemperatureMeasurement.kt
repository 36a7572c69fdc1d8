package com.dalvono.android.centroid

import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse

/**
 * One temperature reading from the sensor: the phone's time of the reading in epoch milliseconds
 * and the parsed response frame.
 */
data class TemperatureMeasurement(
    val timeStamp: Long,
    val temperatureMeasurementResponse: TemperatureMeasurementResponse
)
