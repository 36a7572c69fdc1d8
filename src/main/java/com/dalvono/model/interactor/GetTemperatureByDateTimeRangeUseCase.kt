/*
 * Fetches a user's temperature records in a local date-time range with the same repository query
 * as GetTemperatureBetweenTimestampsUseCase, but in a different parameter order.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.repository.TemperatureDataRepository
import javax.inject.Inject
import org.joda.time.LocalDateTime

class GetTemperatureByDateTimeRangeUseCase @Inject constructor(
    private val repository: TemperatureDataRepository
) {
    /**
     * userId comes first here but last in the repository call.
     */
    suspend operator fun invoke(userId: String, startDateTime: LocalDateTime, endDateTime: LocalDateTime): List<TemperatureData> {
        // The two date-times have the same type, so if they were swapped here the compiler would
        // accept it and the range would silently invert.
        return repository.getTemperatureDataByUserIdAndDateTimeRange(startDateTime, endDateTime, userId)
    }
}
