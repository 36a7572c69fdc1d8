/*
 * Maps an event with an optional medication by handing each part to its own mapper, so a null
 * medication stays null on the way into Room.
 */
package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.EventMedicationDomain
import com.dalvono.model.data.room.entity.EventMedication

fun EventMedicationDomain.toRoomEntity() = EventMedication(
        event = event.toRoomEntity(),
        medication = medication?.toRoomEntity()
)

/**
 * Mirrors toRoomEntity; a null medication passes through unchanged.
 */
fun EventMedication.toDomain() = EventMedicationDomain(
        event = event.toDomain(),
        medication = medication?.toDomain()
)
