/*
 * Converts users between the Room row type and the domain type, field by field, in both
 * directions. Going to the domain, the gender text is turned back into a Gender constant by name,
 * firstConnected is moved into the current zone and reduced to a local date-time, and sessions are
 * copied into a mutable set. Going to Room, gender is stored by its constant name and
 * firstConnected is passed through toUTC.
 */
package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.Gender
import com.dalvono.model.data.room.entity.User
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.toUTC

/**
 * Gender.valueOf throws IllegalArgumentException when the stored text is not an exact constant
 * name.
 */
fun User.toDomain(): com.dalvono.model.data.entity.User = com.dalvono.model.data.entity.User(
    id = id,
    name = name,
    gender = Gender.valueOf(gender),
    birthday = birthday,
    photo = photo,
    sensorId = sensorId,
    sensorAlive = sensorAlive,
    debugMode = debugMode,
    connected = connected,
    showFeverAlerts = showFeverAlerts,
    temperatureHigh = temperatureHigh,
    temperatureModerate = temperatureModerate,
    temperatureType = temperatureType,
    sensorFirmwareVersion = sensorFirmwareVersion,
    firstConnected = firstConnected?.withZone(DateTimeUtil.getCurrentZone())?.toLocalDateTime(),
    sessions = sessions.toMutableSet(),
    deleted = deleted,
    temperatureCondition = temperatureCondition,
    isConnectionUser = isConnectionUser
)

fun com.dalvono.model.data.entity.User.toRoomEntity(): User = User(
    id = id,
    name = name,
    gender = gender.name,
    photo = photo,
    birthday = birthday,
    temperatureHigh = temperatureHigh,
    temperatureModerate = temperatureModerate,
    temperatureType = temperatureType,
    showFeverAlerts = showFeverAlerts,
    sensorId = sensorId,
    sensorFirmwareVersion = sensorFirmwareVersion,
    sensorAlive = sensorAlive,
    debugMode = debugMode,
    connected = connected,
    firstConnected = firstConnected?.toUTC(),
    sessions = sessions,
    deleted = deleted,
    temperatureCondition = temperatureCondition,
    isConnectionUser = isConnectionUser
)
