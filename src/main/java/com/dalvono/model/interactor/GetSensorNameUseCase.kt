/*
 * Looks up a sensor's name by its id in the sensor repository.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.SensorRepository
import javax.inject.Inject

class GetSensorNameUseCase @Inject constructor(
    private val sensorRepository: SensorRepository
) {
    /**
     * The name is nullable and is returned without change.
     */
    suspend operator fun invoke(sensorId: String): String? {
        return sensorRepository.getSensorNameById(sensorId)
    }
}
