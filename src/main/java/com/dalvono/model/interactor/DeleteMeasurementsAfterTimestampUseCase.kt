package com.dalvono.model.interactor

import com.dalvono.model.repository.TemperatureDataRepository
import javax.inject.Inject
import org.joda.time.DateTime

class DeleteMeasurementsAfterTimestampUseCase @Inject constructor(
    private val temperatureDataRepository: TemperatureDataRepository
) {
    /**
     * Removes minute, hour and day readings stored later than the timestamp.
     */
    suspend operator fun invoke(timestamp: DateTime) {
        // Returns nothing, so callers cannot tell whether any reading was actually removed.
        temperatureDataRepository.deleteMeasurementsAfterTimestamp(timestamp)
    }
}
