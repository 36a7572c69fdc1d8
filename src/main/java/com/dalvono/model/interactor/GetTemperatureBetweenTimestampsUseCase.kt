/*
 * Fetches a user's raw temperature records between two local date-times by passing the arguments,
 * in the same order, to the repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import javax.inject.Inject
import org.joda.time.LocalDateTime

class GetTemperatureBetweenTimestampsUseCase @Inject constructor(
    private val temperatureDataRepository: TemperatureDataRepository
) {
    /**
     * Nothing here checks that the start comes before the end, and an empty list is returned as it
     * is.
     */
    suspend operator fun invoke(startDateTime: LocalDateTime, endDateTime: LocalDateTime, userId: String): List<TemperatureData> {
        return temperatureDataRepository.getTemperatureDataByUserIdAndDateTimeRange(startDateTime, endDateTime, userId)
    }
}
