/*
 * Maps reminders between domain and Room forms. startTime is stored via toUTC and read back as a
 * local date-time in DateTimeUtil's current zone, and the other fields are copied.
 */
package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.data.room.entity.Reminder
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.toUTC

fun ReminderDomain.toRoomEntity(): Reminder {
    return Reminder(
            id = id,
            medicationName = medicationName,
            medicationDosage = medicationDosage,
            startTime = startTime.toUTC(),
            recurring = recurring,
            repeat = repeat,
            duration = duration,
            userId = userId ?: ""
    )
}

fun Reminder.toDomain(): ReminderDomain {
    return ReminderDomain(
            id = id,
            medicationName = medicationName,
            medicationDosage = medicationDosage,
            startTime = startTime.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
            recurring = recurring,
            repeat = repeat,
            duration = duration,
            userId = userId
    )
}
