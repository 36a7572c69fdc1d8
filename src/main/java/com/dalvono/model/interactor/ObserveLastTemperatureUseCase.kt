/*
 * Exposes the repository's stream of the latest temperature reading for one user and sensor,
 * passing both ids through unchanged.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveLastTemperatureUseCase @Inject constructor(private val temperatureDataRepository: TemperatureDataRepository) {

    /**
     * Callers must handle null elements, which the return type allows.
     */
    operator fun invoke(userId: String, sensorId: String): Flow<TemperatureData?> =
        temperatureDataRepository.observeLastTemperature(userId, sensorId)
}
