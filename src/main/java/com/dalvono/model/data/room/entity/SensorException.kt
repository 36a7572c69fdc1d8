/*
 * Room entity for the sensor_exceptions table, one row per sensor exception with its numeric type
 * and time.
 */
package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Zero lets autoGenerate assign the next sensorExceptionId on insert.
 */
private const val DEFAULT_SENSOR_EXCEPTION_ID = 0L

@Entity(tableName = "sensor_exceptions")
data class SensorException(
    @PrimaryKey(autoGenerate = true) val sensorExceptionId: Long = DEFAULT_SENSOR_EXCEPTION_ID,
    @ColumnInfo(name = "sensorId") val sensorId: String,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "dateTime") val dateTime: DateTime,
)
