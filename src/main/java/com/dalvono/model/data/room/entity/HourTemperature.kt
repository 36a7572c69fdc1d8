package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dalvono.util.DateTimeUtil
import org.joda.time.DateTime

private const val DEFAULT_TEMPERATURE_ID = 0L

@Entity(
    tableName = "hours_temperature",
    indices = [
        Index(value = ["device_uuid", "dayTime"], unique = true)
    ]
)
/**
 * One row per sensor and dayTime; a duplicate pair violates the unique index unless the insert
 * replaces or ignores conflicts.
 */
data class HourTemperature(
    @PrimaryKey(autoGenerate = true) val id: Long = DEFAULT_TEMPERATURE_ID,
    @ColumnInfo(name = "device_uuid") val sensorId: String,
    @ColumnInfo(name = "userId") val userId: String = "",
    @ColumnInfo(name = "dayTime") val dateTime: DateTime = DateTimeUtil.getDateTime(),
    @ColumnInfo(name = "temperature") val temperature: Float = 0F,
    @ColumnInfo(name = "created_at") val createdAt: DateTime = DateTimeUtil.getDateTime(),
)
