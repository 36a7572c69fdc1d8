/*
 * One temperature reading from a sensor, timed with LocalDateTime; only sensorId and temperature
 * have no default, so both must always be given.
 */
package com.dalvono.model.data.entity

import com.dalvono.util.DateTimeUtil
import org.joda.time.LocalDateTime

data class TemperatureData(
    val sensorId: String,
    val userId: String = "",
    var dateTime: LocalDateTime = DateTimeUtil.getLocalDateTime(),
    var temperature: Float,
    var createdAt: LocalDateTime = DateTimeUtil.getLocalDateTime()
)
