/*
 * AppLogWriter implements this contract, which has one overloaded write for each kind of record
 * (app events, per-user events, reports, single measurements, trend requests and trend data) plus
 * getCurrentFile. Callers choose the record kind only by argument types, so overloads need
 * distinct parameter lists.
 */
package com.dalvono.logging

import com.dalvono.android.centroid.GetTrendAppRequest
import com.dalvono.android.centroid.TemperatureTrendData
import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse
import com.dalvono.model.data.entity.TemperatureReportItem
import com.dalvono.model.data.entity.User
import com.dalvono.util.TemperatureType
import java.io.File

interface LogWriter {
    fun getCurrentFile(): File

    fun write(event: LogEvent)
    /**
     * onCompletionListener is how report callers learn the outcome of the write.
     */
    fun write(
        sensorName: String,
        temperatureType: TemperatureType,
        withNotes: Boolean,
        items: List<TemperatureReportItem>,
        onCompletionListener: (String) -> Unit,
    )

    fun write(connectedUser: User, event: LogEvent)

    fun write(
        serialNumber: String,
        exceptionBitmask: Short,
        response: TemperatureMeasurementResponse
    )

    fun write(
        serialNumber: String,
        request: GetTrendAppRequest
    )

    fun write(
        serialNumber: String,
        data: TemperatureTrendData
    )
}
