/*
 * Stores a low-battery exception for the sensor of the current connection user.
 */
package com.dalvono.bluetooth.service

import com.dalvono.model.data.entity.SensorExceptionDomain
import com.dalvono.util.TYPE_LOW_BATTERY

suspend fun DalvonoTempCommunicationService.addLowBatterySensorException() {
    // If there is no current user or the user has no sensorId, the exception is stored with an
    // empty id.
    val sensorId = getCurrentConnectionUserUseCase()?.sensorId ?: ""
    sensorExceptionRepository.addSensorException(
        SensorExceptionDomain(sensorId, TYPE_LOW_BATTERY)
    )
}
