/*
 * Maps medications between domain and Room forms, copying every field except updated, which is
 * stored via toUTC and read back as a local date-time in the current zone.
 */
package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.data.room.entity.Medication
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.toUTC

fun MedicationDomain.toRoomEntity() = Medication(
        id = id,
        name = name,
        dosage = dosage,
        updated = updated.toUTC()
)

fun Medication.toDomain() = MedicationDomain(
        id = id,
        name = name,
        dosage = dosage,
        updated = updated.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime()
)
