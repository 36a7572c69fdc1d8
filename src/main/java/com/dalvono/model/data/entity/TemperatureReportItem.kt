/*
 * Holds one temperature reading as strings in both Celsius and Fahrenheit, with an editable note
 * and a timestamp.
 */
package com.dalvono.model.data.entity

import com.dalvono.util.DateTimeUtil
import org.joda.time.LocalDateTime

data class TemperatureReportItem(
    val dateTimeStr: String = "",
    val temperatureC: String = "",
    val temperatureF: String = "",
    var noteString: String = "",
    val date: LocalDateTime = DateTimeUtil.getLocalDateTime()
)
