/*
 * Looks up one sensor by its string id in the sensor repository.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.entity.SensorDomain
import javax.inject.Inject

class GetSensorByIdUseCase @Inject constructor(
    private val sensorRepository: SensorRepository
) {
    /**
     * A null result is returned unchanged when the repository yields none.
     */
    suspend operator fun invoke(sensorId: String): SensorDomain? {
        return sensorRepository.getSensorById(sensorId)
    }
}
