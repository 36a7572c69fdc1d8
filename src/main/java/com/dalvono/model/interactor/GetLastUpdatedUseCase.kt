/*
 * Reads the latest temperature record for one user and sensor pair from the temperature
 * repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import javax.inject.Inject

class GetLastUpdatedUseCase @Inject constructor(
    private val repository: TemperatureDataRepository,
) {
    /**
     * Both ids are passed on in the same order, and a null result is returned as it is.
     */
    suspend operator fun invoke(userId: String, sensorId: String): TemperatureData? {
        return repository.getLastUpdated(userId, sensorId)
    }
}
