package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.DateTime

private const val DEFAULT_EVENT_ID = 0L

/**
 * Only one event may exist per exact date-time, and each medication links to at most one event;
 * null medication_id values do not collide in SQLite unique indexes.
 */
@Entity(
    tableName = "events",
    indices = [
        Index(value = ["event_date_time"], unique = true),
        Index(value = ["medication_id"], unique = true),
    ])
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long = DEFAULT_EVENT_ID,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "category") val category: EventCategory,
    @ColumnInfo(name = "reminder_id") val reminderId: Long?,
    @ColumnInfo(name = "event_date_time") val eventDateTime: DateTime,
    @ColumnInfo(name = "medication_id") val medicationId: Long? = null,
    @ColumnInfo(name = "user_id") val userId: String,
) {
    /**
     * Stored by Room as the constant name, so renaming a value breaks reading rows already saved
     * under the old name.
     */
    enum class EventCategory {
        Medication,
        Food,
        Shower,
        Other,
        Undefined
    }
}
