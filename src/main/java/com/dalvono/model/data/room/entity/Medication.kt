/*
 * Room table of medications with a name, a free-text dosage and an updated time; the default id of
 * 0 lets autoGenerate assign a new key on insert.
 */
package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

const val DEFAULT_MEDICATION_ID = 0L

@Entity(tableName = "medications")
data class Medication(
    @PrimaryKey(autoGenerate = true) val id: Long = DEFAULT_MEDICATION_ID,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "dosage") val dosage: String,
    @ColumnInfo(name = "updated") val updated: DateTime,
)
