package com.dalvono.bluetooth.service

import com.dalvono.model.data.entity.SensorDomain

class SensorConnectedUserUpdate(
    private val sensor: SensorDomain,
    private val service: DalvonoTempCommunicationService
) {
    suspend operator fun invoke() {
        service.userRepository.getCurrentUser()?.let {
            // Only the user whose sensorId matches this sensor is touched; a missing user or
            // another sensor leaves storage unchanged.
            if (sensor.id == it.sensorId) {
                it.isConnected = true
                // Connecting clears isSensorAlive, so it has to be set again later.
                it.isSensorAlive = false
                service.userRepository.updateUser(entity = it)
            }
        }
    }
}
