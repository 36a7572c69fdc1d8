/*
 * Hands a timestamp to the repository's future-measurement check and returns the Temperature it
 * yields, or null.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.room.entity.Temperature
import com.dalvono.model.repository.TemperatureDataRepository
import javax.inject.Inject
import org.joda.time.DateTime

class IsFutureDataExistsUseCase @Inject constructor(
    private val temperatureDataRepository: TemperatureDataRepository
) {
    suspend operator fun invoke(timestamp: DateTime): Temperature? {
        return temperatureDataRepository.isFutureMeasurementsExists(timestamp)
    }
}
