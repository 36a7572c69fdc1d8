/*
 * Fetches a user's temperature readings for one sensor by handing both ids straight to the
 * repository, with no filtering or reordering.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository

import javax.inject.Inject

class GetTemperatureBySensorAndUserIdUseCase @Inject constructor(
    private val repository: TemperatureDataRepository
) {

    suspend operator fun invoke(userId: String, sensorId: String) : List<TemperatureData> {
        return repository.getTemperatureDataBySensorAndUserId(userId, sensorId)
    }

}
