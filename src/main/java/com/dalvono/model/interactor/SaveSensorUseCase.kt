package com.dalvono.model.interactor

import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.repository.UserRepository

import javax.inject.Inject

class SaveSensorUseCase @Inject constructor(private val sensorRepository: SensorRepository,
                        private val userRepository: UserRepository) {

    /**
     * The sensor is stored first; if no current user exists, only that step happens.
     */
    suspend operator fun invoke(sensor: SensorDomain) {
        sensorRepository.addSensors(sensor)

        val user = userRepository.getCurrentUser()
        user?.let {
            // Adds the sensor id to the set (a known id is kept once), then overwrites the
            // firmware version.
            it.sessions = it.sessions + sensor.id
            it.sensorFirmwareVersion = sensor.firmwareVersion
            userRepository.updateUser(it)
        }
    }
}
