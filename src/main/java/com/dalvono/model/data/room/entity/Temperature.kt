package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvono.util.DateTimeUtil
import org.joda.time.DateTime

/**
 * 0 lets autoGenerate assign the id. day is computed from dateTime only at construction, so
 * copy(dateTime = ...) keeps the old day unless day is passed too.
 */
private const val DEFAULT_TEMPERATURE_ID = 0L

/**
 * One minute reading. day is the start of the reading's day in the device zone, so readings of
 * one calendar day share the same day value.
 */
@Entity(tableName = "temperature")
data class Temperature(
    @PrimaryKey(autoGenerate = true) val id: Long = DEFAULT_TEMPERATURE_ID,
    @ColumnInfo(name = "sensorId") val sensorId: String,
    @ColumnInfo(name = "userId") val userId: String = "",
    @ColumnInfo(name = "dayTime") val dateTime: DateTime = DateTimeUtil.getDateTime(),
    @ColumnInfo(name = "temperature") val temperature: Float = 0F,
    @ColumnInfo(name = "createdAt") val createdAt: DateTime = DateTimeUtil.getDateTime(),
    @ColumnInfo(name = "day") val day: DateTime = dateTime.withZone(DateTimeUtil.getCurrentZone()).withTimeAtStartOfDay(),
)
