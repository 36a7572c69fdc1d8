/*
 * Copies sensor records field for field between the domain model and the Room entity, with no
 * conversion either way, so a field added to one side must be added to both mappers.
 */
package com.dalvono.model.data.mappers

import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.room.entity.Sensor

fun SensorDomain.toRoomEntity() = Sensor(
        id = id,
        type = type,
        variant = variant,
        manufacturerName = manufacturerName,
        firmwareVersion = firmwareVersion,
        serialNumber = serialNumber,
        advertisedName = advertisedName,
        address = address
)

fun Sensor.toDomain() = SensorDomain(
        id = id,
        type = type,
        variant = variant,
        manufacturerName = manufacturerName,
        firmwareVersion = firmwareVersion,
        serialNumber = serialNumber,
        advertisedName = advertisedName,
        address = address
)
