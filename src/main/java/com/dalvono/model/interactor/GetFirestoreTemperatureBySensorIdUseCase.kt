/*
 * Wraps the sensor sync repository so that a caller can fetch the temperature readings for one
 * sensor id with a single suspend call.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.SensorSyncRepository
import com.dalvono.model.data.entity.TemperatureDomain
import javax.inject.Inject

class GetFirestoreTemperatureBySensorIdUseCase @Inject constructor(
    private val sensorRepository: SensorSyncRepository
) {
    /**
     * The list comes back from the repository unchanged, with no filtering or sorting here.
     */
    suspend operator fun invoke(sensorId: String): List<TemperatureDomain> {
        return sensorRepository.getTemperatureBySensorId(sensorId)
    }
}
