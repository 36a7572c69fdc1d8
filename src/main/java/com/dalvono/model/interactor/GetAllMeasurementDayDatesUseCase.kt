/*
 * Fetches the measurement-day dates that the temperature repository holds for one user id, and
 * returns its DateTime list unchanged.
 */
package com.dalvono.model.interactor

import com.dalvono.model.repository.TemperatureDataRepository

import javax.inject.Inject

import org.joda.time.DateTime

class GetAllMeasurementDayDatesUseCase @Inject constructor(
        private val temperatureDataRepository: TemperatureDataRepository
) {
    suspend operator fun invoke(userId: String): List<DateTime> {
        return temperatureDataRepository.getAllMeasurementDays(userId)
    }
}
