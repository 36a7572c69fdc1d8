/*
 * Room loads an Event row together with the Medication whose id equals its medication_id, or null
 * when none matches.
 */
package com.dalvono.model.data.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class EventMedication(
    @Embedded
    val event: Event,
    @Relation(
        parentColumn = "medication_id",
        entityColumn = "id",
        entity = Medication::class
    )
    val medication: Medication?
)
