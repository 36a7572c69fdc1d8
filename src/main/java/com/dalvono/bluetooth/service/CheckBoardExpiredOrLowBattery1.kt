package com.dalvono.bluetooth.service

import com.dalvono.model.data.entity.SensorExceptionDomain

suspend fun DalvonoTempCommunicationService.addSensorExceptionType1() {
    // With no current connection user, the exception is recorded under an empty sensor id.
    val userId = getCurrentConnectionUserUseCase()?.sensorId ?: ""
    sensorExceptionRepository.addSensorException(
        SensorExceptionDomain(userId, 1)
    )
}
