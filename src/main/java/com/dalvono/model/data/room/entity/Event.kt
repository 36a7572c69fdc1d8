/*
 * Room table of user events, each with a description, a category from the nested enum, a scheduled
 * DateTime, an optional reminder id and an optional medication row id.
 */
package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.DateTime

private const val DEFAULT_EVENT_ID = 0L

/**
 * A second event with the same dayTime or the same medication_id fails a unique index, but null
 * medication_ids never collide in SQLite.
 */
@Entity(
    tableName = "events",
    indices = [
        Index(value = ["dayTime"], unique = true),
        Index(value = ["medication_id"], unique = true),
    ])
data class Event(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "eventId") val id: Long = DEFAULT_EVENT_ID,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "category") val category: EventCategory,
    @ColumnInfo(name = "reminderId") val reminderId: Long?,
    @ColumnInfo(name = "dayTime") val eventDateTime: DateTime,
    @ColumnInfo(name = "medication_id") val medicationId: Long? = null,
    @ColumnInfo(name = "userId") val userId: String,
) {
    enum class EventCategory {
        Medication,
        Food,
        Shower,
        Other,
        Undefined
    }
}
