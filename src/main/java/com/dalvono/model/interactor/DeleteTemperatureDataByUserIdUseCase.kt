package com.dalvono.model.interactor

import com.dalvono.model.repository.TemperatureDataRepository
import javax.inject.Inject

/**
 * Hour and day readings are left untouched, unlike in DeleteMeasurementsAfterTimestampUseCase.
 */
class DeleteTemperatureDataByUserIdUseCase @Inject constructor(
    private val temperatureDataRepository: TemperatureDataRepository
) {
    /**
     * Removes the user's minute readings; returns how many were removed.
     */
    suspend operator fun invoke(userId: String): Int =
        temperatureDataRepository.deleteTemperatureDataByUserId(userId)
}
