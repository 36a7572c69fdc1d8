/*
 * Holds an event's domain fields and maps its category both ways against the Room entity's
 * Event.EventCategory, each case to the case of the same name.
 */
package com.dalvono.model.data.entity

import com.dalvono.model.data.room.entity.Event
import org.joda.time.LocalDateTime

/**
 * id defaults to 0 and medicationId and reminderId to null when not passed; dateTime implements
 * the UpdateDomain property.
 */
data class EventDomain(
    var id: Long = 0,
    var description: String,
    var category: EventCategoryDomain,
    override var dateTime: LocalDateTime,
    var medicationId: Long? = null,
    val userId: String,
    var reminderId: Long? = null
) : UpdateDomain {
    enum class EventCategoryDomain {
        Medication, Food, Shower, Other, Undefined;

        /**
         * The when covers all five cases as an expression, so a new case fails to compile until it
         * is mapped.
         */
        fun toRoomEntity(): Event.EventCategory {
            return when (this) {
                Medication -> Event.EventCategory.Medication
                Food -> Event.EventCategory.Food
                Shower -> Event.EventCategory.Shower
                Other -> Event.EventCategory.Other
                Undefined -> Event.EventCategory.Undefined
            }
        }
    }
}

/**
 * Inverse of toRoomEntity, so a round trip keeps the case, e.g. Shower to
 * Event.EventCategory.Shower and back.
 */
fun Event.EventCategory.toDomain(): EventDomain.EventCategoryDomain {
    return when (this) {
        Event.EventCategory.Medication -> EventDomain.EventCategoryDomain.Medication
        Event.EventCategory.Food -> EventDomain.EventCategoryDomain.Food
        Event.EventCategory.Shower -> EventDomain.EventCategoryDomain.Shower
        Event.EventCategory.Other -> EventDomain.EventCategoryDomain.Other
        Event.EventCategory.Undefined -> EventDomain.EventCategoryDomain.Undefined
    }
}
