/*
 * Returns the repository's flow of temperature readings for one user's sensor, where each emission
 * is a whole list rather than a single reading.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveTemperatureDataUseCase @Inject constructor(private val repository: TemperatureDataRepository) {

    operator fun invoke(userId: String, sensorId: String): Flow<List<TemperatureData>> =
        repository.observeTemperatureData(userId, sensorId)
}
