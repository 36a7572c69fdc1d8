package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.toDomain
import com.dalvono.model.data.room.entity.Event
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.toUTC

fun EventDomain.toRoomEntity(): Event = Event(
        id = id,
        description = description,
        category = category.toRoomEntity(),
        reminderId = reminderId,
        eventDateTime = dateTime.toUTC(),
        medicationId = medicationId,
        userId = userId
)

/**
 * The stored UTC instant is shown as local wall-clock time in the zone current at read time, so a
 * zone change shifts the displayed time.
 */
fun Event.toDomain(): EventDomain = EventDomain(
        id = id,
        description = description,
        category = category.toDomain(),
        dateTime = eventDateTime.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
        medicationId = medicationId,
        userId = userId,
        reminderId = reminderId
)
