/*
 * Records one sensor exception as a numeric type code; createdDate's default is computed for each
 * instance built without one.
 */
package com.dalvono.model.data.entity

import com.dalvono.util.DateTimeUtil
import org.joda.time.LocalDateTime

data class SensorExceptionDomain(
    var sensorId: String = "",
    val type: Int = 0,
    val createdDate: LocalDateTime = DateTimeUtil.getLocalDateTime()
)
