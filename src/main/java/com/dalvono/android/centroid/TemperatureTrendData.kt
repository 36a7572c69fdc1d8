package com.dalvono.android.centroid

/** The readings of one trend request, oldest first; times are epoch milliseconds. */
data class TemperatureTrendData(
    val startTime: Long,
    val endTime: Long,
    val dataPoints: List<TemperatureMeasurement>
)
