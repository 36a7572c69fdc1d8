/*
 * Maps sensor exceptions between domain and Room forms, turning the local createdDate into a zoned
 * dateTime and back.
 */
package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.SensorExceptionDomain
import com.dalvono.model.data.room.entity.SensorException
import com.dalvono.util.DateTimeUtil

fun SensorExceptionDomain.toRoomEntity() = SensorException(
        sensorId = sensorId,
        type = type,
        dateTime = createdDate.toDateTime().withZone(DateTimeUtil.getCurrentZone())
)

fun SensorException.toDomain() = SensorExceptionDomain(
        sensorId = sensorId,
        type = type,
        createdDate = dateTime.toLocalDateTime()
)
