/*
 * Fetches one user's day temperature data between a start and end LocalDateTime by passing the
 * range and user id to the repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository

import javax.inject.Inject

import org.joda.time.LocalDateTime

class GetDayTemperatureBetweenTimestampsUseCase @Inject constructor(
        private val temperatureDataRepository: TemperatureDataRepository
) {
    suspend operator fun invoke(startDateTime: LocalDateTime, endDateTime: LocalDateTime, userId: String): List<TemperatureData> {
        // The range comes first and the user id last, in the same order the repository method
        // takes them.
        return temperatureDataRepository.getDayTemperatureDataByUserIdAndDateTimeRange(startDateTime, endDateTime, userId)
    }
}
