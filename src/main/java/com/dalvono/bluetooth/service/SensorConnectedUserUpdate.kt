/*
 * When the repository's current user has the given sensor's id, marks them connected with
 * sensorAlive false and saves them. Otherwise nothing changes.
 */
package com.dalvono.bluetooth.service

import com.dalvono.model.data.entity.SensorDomain

class SensorConnectedUserUpdate(
    private val sensor: SensorDomain,
    private val service: DalvonoTempCommunicationService
) {
    suspend operator fun invoke() {
        service.userRepository.getCurrentUser()?.let {
            if (sensor.id == it.sensorId) {
                it.connected = true
                it.sensorAlive = false
                service.userRepository.updateUser(user = it)
            }
        }
    }
}
