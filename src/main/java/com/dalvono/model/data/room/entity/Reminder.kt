/*
 * Room entity for the reminders table, one row per medication reminder of a user; its columns
 * match the reminders statement in createMissingTables, where repeat and duration may be NULL.
 */
package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Zero leaves the key unset, so Room's autoGenerate assigns a new reminderId on insert.
 */
private const val DEFAULT_REMINDER_ID = 0L

@Entity(tableName = "reminders")
data class Reminder(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "reminderId") val id: Long = DEFAULT_REMINDER_ID,
    @ColumnInfo(name = "medicationName") val medicationName: String,
    @ColumnInfo(name = "medicationDosage") val medicationDosage: String,
    @ColumnInfo(name = "startTime") val startTime: DateTime,
    @ColumnInfo(name = "recurring") val recurring: Boolean,
    @ColumnInfo(name = "repeat") val repeat: Int?,
    @ColumnInfo(name = "duration") val duration: Int?,
    @ColumnInfo(name = "userId") val userId: String,
)
