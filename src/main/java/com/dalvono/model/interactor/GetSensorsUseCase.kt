/*
 * Returns the list of sensors from the sensor repository.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.entity.SensorDomain
import javax.inject.Inject

class GetSensorsUseCase @Inject constructor(
    private val sensorRepository: SensorRepository
) {
    /**
     * The list is returned as it is, and an empty list is also passed through.
     */
    suspend operator fun invoke(): List<SensorDomain> {
        return sensorRepository.getSensors()
    }
}
