/*
 * Converts temperature readings between sensor measurements, the domain TemperatureData, and three
 * Room entities for minute, hour and day readings that share one field layout. Each Room mapper
 * stores dateTime via toUTC and createdAt as a zoned DateTime. Each reverse mapper shifts both
 * values back to DateTimeUtil's current zone and drops the zone. A reading flows from a
 * TemperatureMeasurement or TemperatureDomain into TemperatureData, and from there into whichever
 * entity the caller picks.
 */
package com.dalvono.model.data.mappers

import com.dalvono.android.centroid.TemperatureMeasurement
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.TemperatureDomain
import com.dalvono.model.data.room.entity.DayTemperature
import com.dalvono.model.data.room.entity.HourTemperature
import com.dalvono.model.data.room.entity.Temperature
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.toRounded
import com.dalvono.util.toUTC
import org.joda.time.DateTime

fun TemperatureData.toRoomMinuteEntity() = Temperature(
        dateTime = dateTime.toUTC(),
        userId = userId,
        sensorId = sensorId,
        temperature = temperature,
        createdAt = createdAt.toDateTime().withZone(DateTimeUtil.getCurrentZone())
)

fun TemperatureData.toRoomHourEntity() = HourTemperature(
        dateTime = dateTime.toUTC(),
        userId = userId,
        sensorId = sensorId,
        temperature = temperature,
        createdAt = createdAt.toDateTime().withZone(DateTimeUtil.getCurrentZone())
)

fun TemperatureData.toRoomDayEntity() = DayTemperature(
        dateTime = dateTime.toUTC(),
        userId = userId,
        sensorId = sensorId,
        temperature = temperature,
        createdAt = createdAt.toDateTime().withZone(DateTimeUtil.getCurrentZone())
)

fun Temperature.toDomain(): TemperatureData = TemperatureData(
        userId = userId,
        sensorId = sensorId,
        dateTime = dateTime.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
        temperature = temperature,
        createdAt = createdAt.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime()
)

fun HourTemperature.toDomain(): TemperatureData = TemperatureData(
        userId = userId,
        sensorId = sensorId,
        dateTime = dateTime.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
        temperature = temperature,
        createdAt = createdAt.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime()
)

fun DayTemperature.toDomain(): TemperatureData = TemperatureData(
        userId = userId,
        sensorId = sensorId,
        dateTime = dateTime.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
        temperature = temperature,
        createdAt = createdAt.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime()
)

fun TemperatureDomain.toTemperatureData(userId: String, sensorId: String): TemperatureData = TemperatureData(
        userId = userId,
        sensorId = sensorId,
        dateTime = dateTime.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
        temperature = temperature,
        createdAt = createdAt.withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime()
)

/**
 * createdAt is not passed, so it takes the TemperatureData default. The temperature is rounded by
 * toRounded before it is kept.
 */
fun TemperatureMeasurement.toDomain(sensorId: String, userId: String): TemperatureData = TemperatureData(
        sensorId = sensorId,
        userId = userId,
        dateTime = DateTime(this.timeStamp).withZone(DateTimeUtil.getCurrentZone()).toLocalDateTime(),
        temperature = this.temperatureMeasurementResponse.temperature.toRounded()
)
